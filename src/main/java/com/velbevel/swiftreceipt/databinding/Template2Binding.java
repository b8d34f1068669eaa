/*
 * Collects typed references to the views of the template2 layout so that callers read them as
 * fields instead of looking up ids again and again. Control enters through either inflate
 * overload, which inflates the layout and passes its root to bind, or directly through bind when a
 * view tree already exists. bind resolves each id beneath the root in a fixed order and wraps the
 * four table-field views in their own ExtraTableFieldLayBinding. Only when every lookup succeeds
 * does it call the private constructor, which just stores the results. Every field is final, so
 * one instance stays tied to the single view tree it was built from.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Implementing ViewBinding lets generic code take getRoot() without knowing the concrete layout,
 * while this class narrows the root's type to ConstraintLayout.
 */
public final class Template2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root is never mixed up with the named
   * child views below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so changing this
   * one field's visibility shows or hides all its members together. Which views it lists is set in
   * the layout resource, not here.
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

  /**
   * A Barrier draws nothing itself. Its position follows the outermost edge of the views it
   * references, so views constrained to it move as those views grow, shrink or disappear.
   */
  @NonNull
  public final Barrier bottomConstraint;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView companyNameTV;

  @NonNull
  public final TextView dateTV;

  /**
   * Holds the nested binding for this row rather than a plain View, so its inner views are reached
   * through discountLay's own fields. subTotalLay, totalLay and vatLay follow the same pattern.
   */
  @NonNull
  public final ExtraTableFieldLayBinding discountLay;

  @NonNull
  public final ImageView emailIconIMG;

  @NonNull
  public final TextView emailTV;

  @NonNull
  public final TextView footerTV;

  /**
   * A Guideline is an invisible anchor at a fixed offset or fraction of its parent. Views
   * constrained to it shift together when it moves, and the same holds for vertGuideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout headerView;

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

  /**
   * No adapter is attached here, so the list shows no rows until a caller sets one on this field.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Like bottomConstraint, this Barrier only positions other views and holds no content.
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

  @NonNull
  public final Guideline vertGuideline;

  /**
   * Private, so bind is the only way to build an instance, and that path checks every argument for
   * null first. Each argument is stored unchanged. Many parameters share the type TextView, so a
   * swapped argument in the call inside bind would still compile but would put the wrong view
   * behind a field.
   */
  private Template2Binding(@NonNull ConstraintLayout rootView, @NonNull Group additionalCommentsGroup,
      @NonNull TextView additionalCommentsTV, @NonNull TextView additionalCommentsTitleTV,
      @NonNull TextView addressEt, @NonNull ImageView addressIconIMG,
      @NonNull ConstraintLayout addressLay, @NonNull TextView billAddressTV,
      @NonNull TextView billAddressTitleTV, @NonNull TextView billToEmailTV,
      @NonNull View billToLine, @NonNull TextView billToNameTV, @NonNull TextView billToPhoneTV,
      @NonNull TextView billToTitleTV, @NonNull Barrier bottomConstraint,
      @NonNull ConstraintLayout bottomView, @NonNull TextView companyNameTV,
      @NonNull TextView dateTV, @NonNull ExtraTableFieldLayBinding discountLay,
      @NonNull ImageView emailIconIMG, @NonNull TextView emailTV, @NonNull TextView footerTV,
      @NonNull Guideline guideline, @NonNull RelativeLayout headerView, @NonNull ImageView logoIV,
      @NonNull ImageView paidStampIV, @NonNull ImageView phoneIconIMG, @NonNull TextView phoneTV,
      @NonNull TextView receiptTV, @NonNull RecyclerView recycler, @NonNull Barrier recyclerBarrier,
      @NonNull LinearLayout refAndDateLinearLay, @NonNull TextView refTV,
      @NonNull TextView shipAddressTV, @NonNull TextView shipAddressTitleTV,
      @NonNull View shipToLine, @NonNull TextView shipToTitleTV,
      @NonNull ExtraTableFieldLayBinding subTotalLay, @NonNull ExtraTableFieldLayBinding totalLay,
      @NonNull ExtraTableFieldLayBinding vatLay, @NonNull Guideline vertGuideline) {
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
    this.bottomConstraint = bottomConstraint;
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
    this.vertGuideline = vertGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, already cast, so callers can attach it to a hierarchy
    // or hand it to an activity as its content.
    return rootView;
  }

  @NonNull
  public static Template2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // unattached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent. That root is what bind needs. A non-null parent is still used to build matching
    // layout params for it.
    View root = inflater.inflate(R.layout.template2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Attaching happens before bind, so the view is already in the parent if bind later
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all lookups to bind, so both inflate overloads and direct bind calls share one
    // validation path.
    return bind(root);
  }

  @NonNull
  public static Template2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in the order written, and each success falls through to the next. Only a run
    // that reaches the return at the end avoids the exception after the block.
    missingId: {
      id = R.id.additionalCommentsGroup;
      // Searches the views beneath rootView for this id and yields null when none matches. That
      // null is the only signal the checks below rely on.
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

      id = R.id.bottomConstraint;
      Barrier bottomConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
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
      View discountLay = ViewBindings.findChildViewById(rootView, id);
      if (discountLay == null) {
        break missingId;
      }
      // The row is wrapped right after it is found, so the constructor receives its binding object
      // rather than the raw view. Any check inside ExtraTableFieldLayBinding.bind runs before the
      // remaining ids here are looked up.
      ExtraTableFieldLayBinding binding_discountLay = ExtraTableFieldLayBinding.bind(discountLay);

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
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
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
      // Wrapped the same way as discountLay, before totalLay is searched.
      ExtraTableFieldLayBinding binding_subTotalLay = ExtraTableFieldLayBinding.bind(subTotalLay);

      id = R.id.totalLay;
      View totalLay = ViewBindings.findChildViewById(rootView, id);
      if (totalLay == null) {
        break missingId;
      }
      // Wrapped the same way, and again before the next lookup.
      ExtraTableFieldLayBinding binding_totalLay = ExtraTableFieldLayBinding.bind(totalLay);

      id = R.id.vatLay;
      View vatLay = ViewBindings.findChildViewById(rootView, id);
      if (vatLay == null) {
        break missingId;
      }
      // The last of the four wrapped rows, and the last lookup before vertGuideline.
      ExtraTableFieldLayBinding binding_vatLay = ExtraTableFieldLayBinding.bind(vatLay);

      id = R.id.vertGuideline;
      Guideline vertGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vertGuideline == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. A root of any other type throws
      // ClassCastException here, even though every child was found. The argument order must match
      // the constructor's parameter list exactly.
      return new Template2Binding((ConstraintLayout) rootView, additionalCommentsGroup,
          additionalCommentsTV, additionalCommentsTitleTV, addressEt, addressIconIMG, addressLay,
          billAddressTV, billAddressTitleTV, billToEmailTV, billToLine, billToNameTV,
          billToPhoneTV, billToTitleTV, bottomConstraint, bottomView, companyNameTV, dateTV,
          binding_discountLay, emailIconIMG, emailTV, footerTV, guideline, headerView, logoIV,
          paidStampIV, phoneIconIMG, phoneTV, receiptTV, recycler, recyclerBarrier,
          refAndDateLinearLay, refTV, shipAddressTV, shipAddressTitleTV, shipToLine,
          shipToTitleTV, binding_subTotalLay, binding_totalLay, binding_vatLay, vertGuideline);
    }
    // getResourceName gives the full name in "package:type/entry" form, so a missing recycler is
    // reported as something like "com.velbevel.swiftreceipt:id/recycler". That is easier to trace
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the block stops at the first null. For
    // example, if billToLine and vatLay were both absent, id would still hold R.id.billToLine when
    // the block exits, so only that name appears in the message. A NullPointerException is thrown
    // instead of returning null, which keeps the @NonNull promise on bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
