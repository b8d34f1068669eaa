/*
 * Connects the views of the template3 receipt layout to typed, final fields so callers can fill in
 * a receipt without repeated id lookups. Callers either inflate the layout through an inflate
 * overload or pass an already inflated root to bind, which finds every required child by id and
 * builds the object in one step. Four of the children are included rows that are wrapped in their
 * own ExtraTableFieldLayBinding objects rather than exposed as plain views. If any required child
 * is absent, bind throws instead of returning a partly filled object, so every public field is
 * non-null once construction succeeds.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Has no mutable state: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class Template3Binding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is exposed through getRoot rather than
   * as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility also changes the visibility of the views
   * it references in the layout.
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
  public final ConstraintLayout addressLay;

  @NonNull
  public final TextView billAddressTV;

  @NonNull
  public final TextView billAddressTitleTV;

  @NonNull
  public final TextView billToEmailTV;

  @NonNull
  public final TextView billToNameTV;

  @NonNull
  public final TextView billToPhoneTV;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView companyNameTV;

  @NonNull
  public final TextView dateTV;

  /**
   * A binding for an included row, not a view; the row's own view is reached through that binding.
   */
  @NonNull
  public final ExtraTableFieldLayBinding discountLay;

  @NonNull
  public final TextView emailTV;

  @NonNull
  public final TextView footerTV;

  /**
   * Barriers and the guideline are positioning helpers that draw nothing; they are exposed here so
   * they can be read or adjusted at runtime.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final Guideline midVertGuideline;

  @NonNull
  public final ImageView paidStampIV;

  @NonNull
  public final TextView phoneTV;

  @NonNull
  public final TextView receiptTV;

  /**
   * Binding only finds the list; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Barrier recyclerBarrier;

  @NonNull
  public final TextView refTV;

  @NonNull
  public final TextView shipAddressTV;

  @NonNull
  public final TextView shipAddressTitleTV;

  @NonNull
  public final TextView shippingAddressTV;

  @NonNull
  public final ExtraTableFieldLayBinding subTotalLay;

  @NonNull
  public final ExtraTableFieldLayBinding totalLay;

  @NonNull
  public final ExtraTableFieldLayBinding vatLay;

  /**
   * Stores the views that bind has already looked up and null-checked, so no argument can be null
   * here.
   */
  private Template3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group additionalCommentsGroup, @NonNull TextView additionalCommentsTV,
      @NonNull TextView additionalCommentsTitleTV, @NonNull TextView addressEt,
      @NonNull ConstraintLayout addressLay, @NonNull TextView billAddressTV,
      @NonNull TextView billAddressTitleTV, @NonNull TextView billToEmailTV,
      @NonNull TextView billToNameTV, @NonNull TextView billToPhoneTV, @NonNull View bottomView,
      @NonNull TextView companyNameTV, @NonNull TextView dateTV,
      @NonNull ExtraTableFieldLayBinding discountLay, @NonNull TextView emailTV,
      @NonNull TextView footerTV, @NonNull Barrier headerBarrier, @NonNull View headerView,
      @NonNull ImageView logoIV, @NonNull Guideline midVertGuideline,
      @NonNull ImageView paidStampIV, @NonNull TextView phoneTV, @NonNull TextView receiptTV,
      @NonNull RecyclerView recycler, @NonNull Barrier recyclerBarrier, @NonNull TextView refTV,
      @NonNull TextView shipAddressTV, @NonNull TextView shipAddressTitleTV,
      @NonNull TextView shippingAddressTV, @NonNull ExtraTableFieldLayBinding subTotalLay,
      @NonNull ExtraTableFieldLayBinding totalLay, @NonNull ExtraTableFieldLayBinding vatLay) {
    this.rootView = rootView;
    this.additionalCommentsGroup = additionalCommentsGroup;
    this.additionalCommentsTV = additionalCommentsTV;
    this.additionalCommentsTitleTV = additionalCommentsTitleTV;
    this.addressEt = addressEt;
    this.addressLay = addressLay;
    this.billAddressTV = billAddressTV;
    this.billAddressTitleTV = billAddressTitleTV;
    this.billToEmailTV = billToEmailTV;
    this.billToNameTV = billToNameTV;
    this.billToPhoneTV = billToPhoneTV;
    this.bottomView = bottomView;
    this.companyNameTV = companyNameTV;
    this.dateTV = dateTV;
    this.discountLay = discountLay;
    this.emailTV = emailTV;
    this.footerTV = footerTV;
    this.headerBarrier = headerBarrier;
    this.headerView = headerView;
    this.logoIV = logoIV;
    this.midVertGuideline = midVertGuideline;
    this.paidStampIV = paidStampIV;
    this.phoneTV = phoneTV;
    this.receiptTV = receiptTV;
    this.recycler = recycler;
    this.recyclerBarrier = recyclerBarrier;
    this.refTV = refTV;
    this.shipAddressTV = shipAddressTV;
    this.shipAddressTitleTV = shipAddressTitleTV;
    this.shippingAddressTV = shippingAddressTV;
    this.subTotalLay = subTotalLay;
    this.totalLay = totalLay;
    this.vatLay = vatLay;
  }

  /**
   * Returns the same root that bind was given, which is the inflated layout when an inflate
   * overload was used.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and its layout params are not resolved
   * against a container.
   */
  @NonNull
  public static Template3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.template3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object wraps the same root that was added
    // to the parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is missing. The
   * root must be a ConstraintLayout, or the cast in the final constructor call fails.
   */
  @NonNull
  public static Template3Binding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so that when a lookup fails, the code after the
    // labeled block can name that exact view.
    int id;
    // Any break out of this block skips the constructor call and falls through to the error path,
    // so the block ends normally only by returning.
    missingId: {
      id = R.id.additionalCommentsGroup;
      // ViewBindings.findChildViewById returns null when no descendant of the root carries the id;
      // that null is what triggers the break.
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
      // The included row is found as a plain View because its id sits on the include, and its
      // children are resolved by the nested binding.
      View discountLay = ViewBindings.findChildViewById(rootView, id);
      if (discountLay == null) {
        break missingId;
      }
      // The nested bind runs straight after the lookup, so a row is wrapped only once its include
      // has been found.
      ExtraTableFieldLayBinding binding_discountLay = ExtraTableFieldLayBinding.bind(discountLay);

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

      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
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

      id = R.id.midVertGuideline;
      Guideline midVertGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midVertGuideline == null) {
        break missingId;
      }

      id = R.id.paidStampIV;
      ImageView paidStampIV = ViewBindings.findChildViewById(rootView, id);
      if (paidStampIV == null) {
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

      id = R.id.shippingAddressTV;
      TextView shippingAddressTV = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTV == null) {
        break missingId;
      }

      // The subtotal, total and VAT rows follow the same lookup-then-wrap pattern as the discount
      // row and share the ExtraTableFieldLayBinding type.
      id = R.id.subTotalLay;
      View subTotalLay = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLay == null) {
        break missingId;
      }
      ExtraTableFieldLayBinding binding_subTotalLay = ExtraTableFieldLayBinding.bind(subTotalLay);

      id = R.id.totalLay;
      View totalLay = ViewBindings.findChildViewById(rootView, id);
      if (totalLay == null) {
        break missingId;
      }
      ExtraTableFieldLayBinding binding_totalLay = ExtraTableFieldLayBinding.bind(totalLay);

      id = R.id.vatLay;
      View vatLay = ViewBindings.findChildViewById(rootView, id);
      if (vatLay == null) {
        break missingId;
      }
      ExtraTableFieldLayBinding binding_vatLay = ExtraTableFieldLayBinding.bind(vatLay);

      // Reached only after all thirty-two lookups have succeeded; the binding arguments, not the
      // raw included views, go to the constructor.
      return new Template3Binding((ConstraintLayout) rootView, additionalCommentsGroup,
          additionalCommentsTV, additionalCommentsTitleTV, addressEt, addressLay, billAddressTV,
          billAddressTitleTV, billToEmailTV, billToNameTV, billToPhoneTV, bottomView,
          companyNameTV, dateTV, binding_discountLay, emailTV, footerTV, headerBarrier, headerView,
          logoIV, midVertGuideline, paidStampIV, phoneTV, receiptTV, recycler, recyclerBarrier,
          refTV, shipAddressTV, shipAddressTitleTV, shippingAddressTV, binding_subTotalLay,
          binding_totalLay, binding_vatLay);
    }
    // Reached only through a break, so id still holds the failing lookup. For example, if footerTV
    // is absent, every check up to emailTV passes and id is R.id.footerTV. getResourceName then
    // gives the full package:id/footerTV form, which names the layout problem in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Because checking stops at the first gap, the message reports only the earliest missing view
    // in lookup order, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
