/*
 * Binds the views of the template4 layout to typed final fields so callers can reach each view
 * without their own id lookups. A caller either uses one of the two inflate overloads, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up every required
 * child by id in a fixed order and wraps the four included sub-layouts in
 * ExtraTableFieldLayBinding. It builds the binding only when all lookups succeed; the first absent
 * id stops the process with an exception that names that id. After construction the binding holds
 * no mutable state, since every field is final and set once.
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
 * Implementing ViewBinding lets generic code get the layout root through getRoot. The public final
 * fields give direct access to each child view, and they cannot be reassigned after bind returns.
 */
public final class Template4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Holds the binding of an included layout, not a view, so the row's own child views are reached
   * through this object. subTotalLay, totalLay and vatLay below work the same way.
   */
  @NonNull
  public final ExtraTableFieldLayBinding discountLay;

  @NonNull
  public final TextView emailTV;

  @NonNull
  public final TextView footerTV;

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
   * Only the RecyclerView itself is held here; nothing in this class sets an adapter or layout
   * manager on it.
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
   * Private, so instances come only from bind. bind passes a value only after its null check, so
   * every argument here is non-null.
   */
  private Template4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group additionalCommentsGroup, @NonNull TextView additionalCommentsTV,
      @NonNull TextView additionalCommentsTitleTV, @NonNull TextView addressEt,
      @NonNull ConstraintLayout addressLay, @NonNull TextView billAddressTV,
      @NonNull TextView billAddressTitleTV, @NonNull TextView billToEmailTV,
      @NonNull TextView billToNameTV, @NonNull TextView billToPhoneTV, @NonNull View bottomView,
      @NonNull TextView companyNameTV, @NonNull TextView dateTV,
      @NonNull ExtraTableFieldLayBinding discountLay, @NonNull TextView emailTV,
      @NonNull TextView footerTV, @NonNull View headerView, @NonNull ImageView logoIV,
      @NonNull Guideline midVertGuideline, @NonNull ImageView paidStampIV,
      @NonNull TextView phoneTV, @NonNull TextView receiptTV, @NonNull RecyclerView recycler,
      @NonNull Barrier recyclerBarrier, @NonNull TextView refTV, @NonNull TextView shipAddressTV,
      @NonNull TextView shipAddressTitleTV, @NonNull TextView shippingAddressTV,
      @NonNull ExtraTableFieldLayBinding subTotalLay, @NonNull ExtraTableFieldLayBinding totalLay,
      @NonNull ExtraTableFieldLayBinding vatLay) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static Template4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached, and its XML
    // layout attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root and not the
    // parent. The parent, when given, is used only to build layout params, and attaching is done
    // by hand on the next lines.
    View root = inflater.inflate(R.layout.template4, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws only once the root is already
    // a child of the parent.
    return bind(root);
  }

  @NonNull
  public static Template4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the absent view.
    // For example, if addressLay is missing, the first four lookups succeed, id holds
    // R.id.addressLay at the break, and the thrown message names that resource.
    missingId: {
      id = R.id.additionalCommentsGroup;
      // findChildViewById searches among the descendants of rootView, so only views inside this
      // layout's tree satisfy the lookup.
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
      // Looked up as a plain View because it is the root of an included layout, which is then
      // bound by its own binding class.
      View discountLay = ViewBindings.findChildViewById(rootView, id);
      if (discountLay == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates straight out of this method, so the lookups
      // after it never run, and the labeled break path is not used.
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

      id = R.id.subTotalLay;
      // Same pattern as discountLay: find the included root first, then bind it.
      View subTotalLay = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLay == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding always gets a non-null root.
      ExtraTableFieldLayBinding binding_subTotalLay = ExtraTableFieldLayBinding.bind(subTotalLay);

      id = R.id.totalLay;
      View totalLay = ViewBindings.findChildViewById(rootView, id);
      if (totalLay == null) {
        break missingId;
      }
      // Bound in the same way as subTotalLay. A failure here comes after every earlier lookup has
      // already succeeded.
      ExtraTableFieldLayBinding binding_totalLay = ExtraTableFieldLayBinding.bind(totalLay);

      id = R.id.vatLay;
      View vatLay = ViewBindings.findChildViewById(rootView, id);
      if (vatLay == null) {
        break missingId;
      }
      // vatLay is the last lookup; reaching the next statement means every required id in this
      // layout was found.
      ExtraTableFieldLayBinding binding_vatLay = ExtraTableFieldLayBinding.bind(vatLay);

      // Every local passed here has passed its null check. The cast of rootView is the one point
      // where the root's type is checked.
      return new Template4Binding((ConstraintLayout) rootView, additionalCommentsGroup,
          additionalCommentsTV, additionalCommentsTitleTV, addressEt, addressLay, billAddressTV,
          billAddressTitleTV, billToEmailTV, billToNameTV, billToPhoneTV, bottomView, companyNameTV,
          dateTV, binding_discountLay, emailTV, footerTV, headerView, logoIV, midVertGuideline,
          paidStampIV, phoneTV, receiptTV, recycler, recyclerBarrier, refTV, shipAddressTV,
          shipAddressTitleTV, shippingAddressTV, binding_subTotalLay, binding_totalLay,
          binding_vatLay);
    }
    // getResourceName turns the numeric id into its resource name string, so the message shows a
    // readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller either gets a binding with every field
    // filled, or gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
