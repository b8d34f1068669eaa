/*
 * Wraps one inflated layout in a holder that keeps a typed reference to each of its required child
 * views, so callers can reach them as fields instead of looking them up each time. The inflate
 * methods build the view tree from R.layout.template1, add it to a parent if asked, and then pass
 * the root to bind. bind looks up each required child by id in a fixed order and wraps four
 * included sub-layouts in their own ExtraTableFieldLayBinding. It either builds the holder through
 * the private constructor or throws, naming the first id it could not find. Once built, the holder
 * only stores references and never changes them.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevel.swiftreceipt.R;

/**
 * Each public field is final and is set once in the constructor. The root is private and is
 * reached only through getRoot, which the ViewBinding interface requires.
 */
public final class Template1Binding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to ConstraintLayout. That cast happens only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references. One call on this field can therefore show or hide several views at once.
   */
  @NonNull
  public final Group additionalCommentsGroup;

  @NonNull
  public final TextView additionalCommentsTV;

  @NonNull
  public final TextView additionalCommentsTitleTV;

  @NonNull
  public final TextView addressEt;

  @NonNull
  public final ImageView addressIconIMG;

  @NonNull
  public final ConstraintLayout addressLay;

  @NonNull
  public final TextView billAddressTV;

  @NonNull
  public final TextView billAddressTitleTV;

  @NonNull
  public final TextView billToEmailTV;

  @NonNull
  public final View billToLine;

  @NonNull
  public final TextView billToNameTV;

  @NonNull
  public final TextView billToPhoneTV;

  @NonNull
  public final TextView billToTitleTV;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView companyNameTV;

  @NonNull
  public final TextView dateTV;

  /**
   * discountLay, subTotalLay, totalLay and vatLay each wrap a different included view. Views
   * reached through one of them are separate instances from those reached through the others, even
   * though all four share the same binding type.
   */
  @NonNull
  public final ExtraTableFieldLayBinding discountLay;

  @NonNull
  public final ImageView emailIconIMG;

  @NonNull
  public final TextView emailTV;

  @NonNull
  public final TextView footerTV;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final ImageView paidStampIV;

  @NonNull
  public final ImageView phoneIconIMG;

  @NonNull
  public final TextView phoneTV;

  @NonNull
  public final TextView receiptTV;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A Barrier is positioned from the edges of the views it references. Views constrained to it
   * shift when those views grow or shrink.
   */
  @NonNull
  public final Barrier recyclerBarrier;

  @NonNull
  public final LinearLayout refAndDateLinearLay;

  @NonNull
  public final TextView refTV;

  @NonNull
  public final TextView shipAddressTV;

  @NonNull
  public final TextView shipAddressTitleTV;

  @NonNull
  public final View shipToLine;

  @NonNull
  public final TextView shipToTitleTV;

  @NonNull
  public final ExtraTableFieldLayBinding subTotalLay;

  @NonNull
  public final ExtraTableFieldLayBinding totalLay;

  @NonNull
  public final ExtraTableFieldLayBinding vatLay;

  private Template1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group additionalCommentsGroup, @NonNull TextView additionalCommentsTV,
      @NonNull TextView additionalCommentsTitleTV, @NonNull TextView addressEt,
      @NonNull ImageView addressIconIMG, @NonNull ConstraintLayout addressLay,
      @NonNull TextView billAddressTV, @NonNull TextView billAddressTitleTV,
      @NonNull TextView billToEmailTV, @NonNull View billToLine, @NonNull TextView billToNameTV,
      @NonNull TextView billToPhoneTV, @NonNull TextView billToTitleTV, @NonNull View bottomView,
      @NonNull TextView companyNameTV, @NonNull TextView dateTV,
      @NonNull ExtraTableFieldLayBinding discountLay, @NonNull ImageView emailIconIMG,
      @NonNull TextView emailTV, @NonNull TextView footerTV, @NonNull Guideline guideline,
      @NonNull View headerView, @NonNull ImageView logoIV, @NonNull ImageView paidStampIV,
      @NonNull ImageView phoneIconIMG, @NonNull TextView phoneTV, @NonNull TextView receiptTV,
      @NonNull RecyclerView recycler, @NonNull Barrier recyclerBarrier,
      @NonNull LinearLayout refAndDateLinearLay, @NonNull TextView refTV,
      @NonNull TextView shipAddressTV, @NonNull TextView shipAddressTitleTV,
      @NonNull View shipToLine, @NonNull TextView shipToTitleTV,
      @NonNull ExtraTableFieldLayBinding subTotalLay, @NonNull ExtraTableFieldLayBinding totalLay,
      @NonNull ExtraTableFieldLayBinding vatLay) {
    this.rootView = rootView;
    this.additionalCommentsGroup = additionalCommentsGroup;
    this.additionalCommentsTV = additionalCommentsTV;
    this.additionalCommentsTitleTV = additionalCommentsTitleTV;
    this.addressEt = addressEt;
    this.addressIconIMG = addressIconIMG;
    this.addressLay = addressLay;
    this.billAddressTV = billAddressTV;
    this.billAddressTitleTV = billAddressTitleTV;
    this.billToEmailTV = billToEmailTV;
    this.billToLine = billToLine;
    this.billToNameTV = billToNameTV;
    this.billToPhoneTV = billToPhoneTV;
    this.billToTitleTV = billToTitleTV;
    this.bottomView = bottomView;
    this.companyNameTV = companyNameTV;
    this.dateTV = dateTV;
    this.discountLay = discountLay;
    this.emailIconIMG = emailIconIMG;
    this.emailTV = emailTV;
    this.footerTV = footerTV;
    this.guideline = guideline;
    this.headerView = headerView;
    this.logoIV = logoIV;
    this.paidStampIV = paidStampIV;
    this.phoneIconIMG = phoneIconIMG;
    this.phoneTV = phoneTV;
    this.receiptTV = receiptTV;
    this.recycler = recycler;
    this.recyclerBarrier = recyclerBarrier;
    this.refAndDateLinearLay = refAndDateLinearLay;
    this.refTV = refTV;
    this.shipAddressTV = shipAddressTV;
    this.shipAddressTitleTV = shipAddressTitleTV;
    this.shipToLine = shipToLine;
    this.shipToTitleTV = shipToTitleTV;
    this.subTotalLay = subTotalLay;
    this.totalLay = totalLay;
    this.vatLay = vatLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, so adding it to a parent twice fails like
    // adding any view that already has a parent.
    return rootView;
  }

  @NonNull
  public static Template1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching. The root's layout parameters are then not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching is requested. inflate then returns the
    // layout's own root rather than the parent, and that root is what bind expects. Attaching is
    // done by hand afterwards.
    View root = inflater.inflate(R.layout.template1, parent, false);
    // If attachToParent is true, parent must not be null, or the addView call below fails before
    // bind runs.
    if (attachToParent) {
      // addView appends the root after the parent's existing children.
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw, so this line either yields a
    // fully populated holder or does not return.
    return bind(root);
  }

  @NonNull
  public static Template1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, skipping the
    // constructor. Each step writes id before its lookup, so on a break, id holds the id of the
    // view that was just found missing.
    missingId: {
      // Lookups run in the order written here, and the first miss ends the search. For example, if
      // both dateTV and logoIV are missing, the dateTV check comes first, so the exception names
      // dateTV and logoIV is never looked up.
      id = R.id.additionalCommentsGroup;
      // The lookup's return type is taken from the variable it is assigned to. A view that exists
      // under this id but is not a Group fails with a ClassCastException here, not with the
      // missing-view exception.
      Group additionalCommentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (additionalCommentsGroup == null) {
        break missingId;
      }

      id = R.id.additionalCommentsTV;
      TextView additionalCommentsTV = ViewBindings.findChildViewById(rootView, id);
      if (additionalCommentsTV == null) {
        break missingId;
      }

      id = R.id.additionalCommentsTitleTV;
      TextView additionalCommentsTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (additionalCommentsTitleTV == null) {
        break missingId;
      }

      id = R.id.addressEt;
      TextView addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.addressIconIMG;
      ImageView addressIconIMG = ViewBindings.findChildViewById(rootView, id);
      if (addressIconIMG == null) {
        break missingId;
      }

      id = R.id.addressLay;
      ConstraintLayout addressLay = ViewBindings.findChildViewById(rootView, id);
      if (addressLay == null) {
        break missingId;
      }

      id = R.id.billAddressTV;
      TextView billAddressTV = ViewBindings.findChildViewById(rootView, id);
      if (billAddressTV == null) {
        break missingId;
      }

      id = R.id.billAddressTitleTV;
      TextView billAddressTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (billAddressTitleTV == null) {
        break missingId;
      }

      id = R.id.billToEmailTV;
      TextView billToEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (billToEmailTV == null) {
        break missingId;
      }

      id = R.id.billToLine;
      // Declared as plain View, so any widget class under this id is accepted without a cast
      // failure.
      View billToLine = ViewBindings.findChildViewById(rootView, id);
      if (billToLine == null) {
        break missingId;
      }

      id = R.id.billToNameTV;
      TextView billToNameTV = ViewBindings.findChildViewById(rootView, id);
      if (billToNameTV == null) {
        break missingId;
      }

      id = R.id.billToPhoneTV;
      TextView billToPhoneTV = ViewBindings.findChildViewById(rootView, id);
      if (billToPhoneTV == null) {
        break missingId;
      }

      id = R.id.billToTitleTV;
      TextView billToTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (billToTitleTV == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.companyNameTV;
      TextView companyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTV == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.discountLay;
      // The included layout is looked up as a plain View first. The null check therefore covers
      // only the include's own id, not the views inside it.
      View discountLay = ViewBindings.findChildViewById(rootView, id);
      if (discountLay == null) {
        break missingId;
      }
      // Wrapping happens right after the check and before the next lookup. id is not updated for
      // whatever ExtraTableFieldLayBinding.bind looks up inside the included view.
      ExtraTableFieldLayBinding discountLayBinding = ExtraTableFieldLayBinding.bind(discountLay);

      id = R.id.emailIconIMG;
      ImageView emailIconIMG = ViewBindings.findChildViewById(rootView, id);
      if (emailIconIMG == null) {
        break missingId;
      }

      id = R.id.emailTV;
      TextView emailTV = ViewBindings.findChildViewById(rootView, id);
      if (emailTV == null) {
        break missingId;
      }

      id = R.id.footerTV;
      TextView footerTV = ViewBindings.findChildViewById(rootView, id);
      if (footerTV == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.paidStampIV;
      ImageView paidStampIV = ViewBindings.findChildViewById(rootView, id);
      if (paidStampIV == null) {
        break missingId;
      }

      id = R.id.phoneIconIMG;
      ImageView phoneIconIMG = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconIMG == null) {
        break missingId;
      }

      id = R.id.phoneTV;
      TextView phoneTV = ViewBindings.findChildViewById(rootView, id);
      if (phoneTV == null) {
        break missingId;
      }

      id = R.id.receiptTV;
      TextView receiptTV = ViewBindings.findChildViewById(rootView, id);
      if (receiptTV == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Only the reference is stored. The adapter and layout manager are left as the layout
      // defines them.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerBarrier;
      Barrier recyclerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBarrier == null) {
        break missingId;
      }

      id = R.id.refAndDateLinearLay;
      LinearLayout refAndDateLinearLay = ViewBindings.findChildViewById(rootView, id);
      if (refAndDateLinearLay == null) {
        break missingId;
      }

      id = R.id.refTV;
      TextView refTV = ViewBindings.findChildViewById(rootView, id);
      if (refTV == null) {
        break missingId;
      }

      id = R.id.shipAddressTV;
      TextView shipAddressTV = ViewBindings.findChildViewById(rootView, id);
      if (shipAddressTV == null) {
        break missingId;
      }

      id = R.id.shipAddressTitleTV;
      TextView shipAddressTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (shipAddressTitleTV == null) {
        break missingId;
      }

      id = R.id.shipToLine;
      View shipToLine = ViewBindings.findChildViewById(rootView, id);
      if (shipToLine == null) {
        break missingId;
      }

      id = R.id.shipToTitleTV;
      TextView shipToTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (shipToTitleTV == null) {
        break missingId;
      }

      id = R.id.subTotalLay;
      View subTotalLay = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLay == null) {
        break missingId;
      }
      // Follows the same two-step pattern as discountLay: check the include's id, then wrap it.
      ExtraTableFieldLayBinding subTotalLayBinding = ExtraTableFieldLayBinding.bind(subTotalLay);

      id = R.id.totalLay;
      View totalLay = ViewBindings.findChildViewById(rootView, id);
      if (totalLay == null) {
        break missingId;
      }
      // Follows the same two-step pattern: check the include's id, then wrap it in its own
      // binding.
      ExtraTableFieldLayBinding totalLayBinding = ExtraTableFieldLayBinding.bind(totalLay);

      id = R.id.vatLay;
      View vatLay = ViewBindings.findChildViewById(rootView, id);
      if (vatLay == null) {
        break missingId;
      }
      // This is the last lookup. Reaching the next statement means every required view was found.
      ExtraTableFieldLayBinding vatLayBinding = ExtraTableFieldLayBinding.bind(vatLay);

      // Argument order must match the constructor's parameter order exactly. Several neighbouring
      // parameters share a type, such as the many TextViews and the four ExtraTableFieldLayBinding
      // values. Swapping two of them would still compile, but fields would point at the wrong
      // views.
      return new Template1Binding((ConstraintLayout) rootView, additionalCommentsGroup,
          additionalCommentsTV, additionalCommentsTitleTV, addressEt, addressIconIMG, addressLay,
          billAddressTV, billAddressTitleTV, billToEmailTV, billToLine, billToNameTV,
          billToPhoneTV, billToTitleTV, bottomView, companyNameTV, dateTV, discountLayBinding,
          emailIconIMG, emailTV, footerTV, guideline, headerView, logoIV, paidStampIV,
          phoneIconIMG, phoneTV, receiptTV, recycler, recyclerBarrier, refAndDateLinearLay, refTV,
          shipAddressTV, shipAddressTitleTV, shipToLine, shipToTitleTV, subTotalLayBinding,
          totalLayBinding, vatLayBinding);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message reads "Missing required view with ID: " followed by
    // something like <package>:id/dateTV.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null. Callers receive either a complete holder or
    // this exception, which names one id only, even when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
