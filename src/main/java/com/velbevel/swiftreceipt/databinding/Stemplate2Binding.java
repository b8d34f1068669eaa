/*
 * Builds typed references to every view in the stemplate2 receipt layout, so callers reach each
 * view through a field instead of looking it up by id. Data flows one way: inflate turns the
 * layout into a view tree, bind looks up each required child by id, and the private constructor
 * stores the results in final fields. Four included table rows are wrapped in
 * ExtraTableFieldLayBinding objects rather than held as plain views. If any required id is missing
 * from the tree, bind stops at the first gap and throws a NullPointerException naming that
 * resource.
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
 * A binding holds only final fields set once in the private constructor, so it keeps pointing at
 * the view tree it was built from; binding a different tree means calling bind or inflate again.
 */
public final class Stemplate2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the supplied root to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies a visibility change to all of its referenced views, so the
   * comment block can be shown or hidden through this one reference.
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
  public final TextView companyNameTV;

  @NonNull
  public final TextView currencyTV;

  @NonNull
  public final TextView currencyTitleTV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView dateTitleTV;

  /**
   * Wraps an included row in its own binding; the row's inner views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final ExtraTableFieldLayBinding discountLay;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final TextView emailTV;

  @NonNull
  public final TextView footerTV;

  /**
   * Guidelines and barriers draw nothing; they are held as typed references only so their
   * constraint positions can be read or changed in code.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final ImageView paidStampIV;

  @NonNull
  public final TextView paymentMethodDateTV;

  @NonNull
  public final TextView paymentMethodDateTitleTV;

  /**
   * Another Group, so the payment-method views can be shown or hidden together.
   */
  @NonNull
  public final Group paymentMethodGroup;

  @NonNull
  public final TextView phoneTV;

  @NonNull
  public final TextView receiptTV;

  /**
   * No adapter or layout manager is set anywhere in this class; the caller must supply both before
   * the list shows rows.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * A Barrier takes its position from the views it references, so views constrained to it move
   * when the list grows or shrinks.
   */
  @NonNull
  public final Barrier recyclerBarrier;

  @NonNull
  public final TextView refTV;

  @NonNull
  public final TextView refTitleTV;

  @NonNull
  public final TextView shipAddressTV;

  @NonNull
  public final TextView shipAddressTitleTV;

  @NonNull
  public final ExtraTableFieldLayBinding subTotalLay;

  @NonNull
  public final Guideline threeQuarterGuideline;

  @NonNull
  public final ExtraTableFieldLayBinding totalLay;

  @NonNull
  public final ExtraTableFieldLayBinding vatLay;

  /**
   * Only bind calls this constructor, after it has checked each argument for null; the arguments
   * follow the same order as the field declarations.
   */
  private Stemplate2Binding(@NonNull ConstraintLayout rootView, @NonNull Group additionalCommentsGroup,
      @NonNull TextView additionalCommentsTV, @NonNull TextView additionalCommentsTitleTV,
      @NonNull TextView addressEt, @NonNull ConstraintLayout addressLay,
      @NonNull TextView billAddressTV, @NonNull TextView billAddressTitleTV,
      @NonNull TextView billToEmailTV, @NonNull TextView billToNameTV,
      @NonNull TextView billToPhoneTV, @NonNull TextView companyNameTV,
      @NonNull TextView currencyTV, @NonNull TextView currencyTitleTV, @NonNull TextView dateTV,
      @NonNull TextView dateTitleTV, @NonNull ExtraTableFieldLayBinding discountLay,
      @NonNull View dividerLine, @NonNull View dividerLine2, @NonNull TextView emailTV,
      @NonNull TextView footerTV, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull ImageView logoIV, @NonNull ImageView paidStampIV,
      @NonNull TextView paymentMethodDateTV, @NonNull TextView paymentMethodDateTitleTV,
      @NonNull Group paymentMethodGroup, @NonNull TextView phoneTV, @NonNull TextView receiptTV,
      @NonNull RecyclerView recycler, @NonNull Barrier recyclerBarrier, @NonNull TextView refTV,
      @NonNull TextView refTitleTV, @NonNull TextView shipAddressTV,
      @NonNull TextView shipAddressTitleTV, @NonNull ExtraTableFieldLayBinding subTotalLay,
      @NonNull Guideline threeQuarterGuideline, @NonNull ExtraTableFieldLayBinding totalLay,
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
    this.companyNameTV = companyNameTV;
    this.currencyTV = currencyTV;
    this.currencyTitleTV = currencyTitleTV;
    this.dateTV = dateTV;
    this.dateTitleTV = dateTitleTV;
    this.discountLay = discountLay;
    this.dividerLine = dividerLine;
    this.dividerLine2 = dividerLine2;
    this.emailTV = emailTV;
    this.footerTV = footerTV;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.logoIV = logoIV;
    this.paidStampIV = paidStampIV;
    this.paymentMethodDateTV = paymentMethodDateTV;
    this.paymentMethodDateTitleTV = paymentMethodDateTitleTV;
    this.paymentMethodGroup = paymentMethodGroup;
    this.phoneTV = phoneTV;
    this.receiptTV = receiptTV;
    this.recycler = recycler;
    this.recyclerBarrier = recyclerBarrier;
    this.refTV = refTV;
    this.refTitleTV = refTitleTV;
    this.shipAddressTV = shipAddressTV;
    this.shipAddressTitleTV = shipAddressTitleTV;
    this.subTotalLay = subTotalLay;
    this.threeQuarterGuideline = threeQuarterGuideline;
    this.totalLay = totalLay;
    this.vatLay = vatLay;
  }

  /**
   * Returns the same root instance on every call; it is the view to pass to setContentView or to
   * return from a fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means no parent LayoutParams are available for the root, so its layout
   * attributes that depend on a parent are not applied; the three-argument overload avoids this
   * when a parent is known.
   */
  @NonNull
  public static Stemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Stemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams built for that parent, but attachment is
    // left false here and done by hand below, so the root view is always the inflated tree and not
    // the parent.
    View root = inflater.inflate(R.layout.stemplate2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, but it only searches under root, so the result does not
    // depend on whether root was added to the parent.
    return bind(root);
  }

  /**
   * Fails at the first required view that is missing, so a tree lacking several ids reports only
   * the earliest one in the lookup order below.
   */
  @NonNull
  public static Stemplate2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Every break inside this labeled block jumps straight to the error code after it; only a
    // complete run reaches the return at the end of the block.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed and
      // the error message can name it.
      id = R.id.additionalCommentsGroup;
      // The search covers the descendants of rootView rather than rootView itself, so a root that
      // happened to carry this id would not match.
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

      id = R.id.companyNameTV;
      TextView companyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTV == null) {
        break missingId;
      }

      id = R.id.currencyTV;
      TextView currencyTV = ViewBindings.findChildViewById(rootView, id);
      if (currencyTV == null) {
        break missingId;
      }

      id = R.id.currencyTitleTV;
      TextView currencyTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (currencyTitleTV == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.dateTitleTV;
      TextView dateTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTV == null) {
        break missingId;
      }

      // Included rows are first found as plain Views, since only their ids are known in this
      // layout; their inner views are resolved by the nested binding.
      id = R.id.discountLay;
      View discountLay = ViewBindings.findChildViewById(rootView, id);
      if (discountLay == null) {
        break missingId;
      }
      // The nested binding is built right after its row is found, so it runs before any later id
      // in this sequence is checked.
      ExtraTableFieldLayBinding binding_discountLay = ExtraTableFieldLayBinding.bind(discountLay);

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.dividerLine2;
      View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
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

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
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

      id = R.id.paymentMethodDateTV;
      TextView paymentMethodDateTV = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDateTV == null) {
        break missingId;
      }

      id = R.id.paymentMethodDateTitleTV;
      TextView paymentMethodDateTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDateTitleTV == null) {
        break missingId;
      }

      id = R.id.paymentMethodGroup;
      Group paymentMethodGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGroup == null) {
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

      id = R.id.refTitleTV;
      TextView refTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (refTitleTV == null) {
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

      id = R.id.subTotalLay;
      View subTotalLay = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLay == null) {
        break missingId;
      }
      // Built the same way as the discount row; each of the four included rows gets its own
      // ExtraTableFieldLayBinding instance.
      ExtraTableFieldLayBinding binding_subTotalLay = ExtraTableFieldLayBinding.bind(subTotalLay);

      id = R.id.threeQuarterGuideline;
      Guideline threeQuarterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (threeQuarterGuideline == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child id was found.
      return new Stemplate2Binding((ConstraintLayout) rootView, additionalCommentsGroup,
          additionalCommentsTV, additionalCommentsTitleTV, addressEt, addressLay, billAddressTV,
          billAddressTitleTV, billToEmailTV, billToNameTV, billToPhoneTV, companyNameTV,
          currencyTV, currencyTitleTV, dateTV, dateTitleTV, binding_discountLay, dividerLine,
          dividerLine2, emailTV, footerTV, guideline, guideline2, logoIV, paidStampIV,
          paymentMethodDateTV, paymentMethodDateTitleTV, paymentMethodGroup, phoneTV, receiptTV,
          recycler, recyclerBarrier, refTV, refTitleTV, shipAddressTV, shipAddressTitleTV,
          binding_subTotalLay, threeQuarterGuideline, binding_totalLay, binding_vatLay);
    }
    // Runs only after a break. For example, if the first thirteen lookups succeed but dateTV is
    // absent, id holds R.id.dateTV and getResourceName returns its full name in package:type/entry
    // form, which becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing required view, so callers that catch a more
    // specific exception type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
