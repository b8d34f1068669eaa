/*
 * Binds the views of the stemplate1 layout to typed fields so that code can fill in a receipt
 * layout without looking up each view by id itself. Callers get an instance from one of the two
 * inflate methods, which inflate the layout and hand its root to bind, or they call bind directly
 * on a root that is already inflated. bind finds each required child in a fixed order, wraps four
 * included rows in ExtraTableFieldLayBinding, and throws as soon as one view is missing. A
 * complete lookup is passed to the private constructor, and the resulting object only holds the
 * references.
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
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; binding a new tree needs a new call to bind or inflate.
 */
public final class Stemplate1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout,
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references in the layout at once.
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
  public final TextView currencyTV;

  @NonNull
  public final TextView currencyTitleTV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView dateTitleTV;

  /**
   * A nested binding rather than a raw view: bind resolves the included row here and binds its own
   * children, so callers reach the row's inner views through this object.
   */
  @NonNull
  public final ExtraTableFieldLayBinding discountLay;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView emailTV;

  @NonNull
  public final TextView footerTV;

  /**
   * A layout helper that positions other views and shows no content itself; it is still required,
   * so bind fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final ImageView paidStampIV;

  @NonNull
  public final TextView paymentMethodDateTV;

  @NonNull
  public final TextView paymentMethodDateTitleTV;

  /**
   * A second Group, which like additionalCommentsGroup switches the visibility of all the views it
   * references together.
   */
  @NonNull
  public final Group paymentMethodGroup;

  @NonNull
  public final TextView phoneTV;

  @NonNull
  public final TextView receiptTV;

  /**
   * Only the RecyclerView itself is bound here; giving it an adapter and a layout manager is left
   * to the caller.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * A Barrier follows the edge of the views it references, so layout that depends on it moves as
   * the recycler content grows or shrinks.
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

  /**
   * Like discountLay, this is bound through ExtraTableFieldLayBinding, so it exposes the included
   * row's own fields.
   */
  @NonNull
  public final ExtraTableFieldLayBinding subTotalLay;

  @NonNull
  public final Guideline threeQuarterGuideline;

  @NonNull
  public final ExtraTableFieldLayBinding totalLay;

  @NonNull
  public final ExtraTableFieldLayBinding vatLay;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null before the call.
   */
  private Stemplate1Binding(@NonNull ConstraintLayout rootView, @NonNull Group additionalCommentsGroup,
      @NonNull TextView additionalCommentsTV, @NonNull TextView additionalCommentsTitleTV,
      @NonNull TextView addressEt, @NonNull ConstraintLayout addressLay,
      @NonNull TextView billAddressTV, @NonNull TextView billAddressTitleTV,
      @NonNull TextView billToEmailTV, @NonNull TextView billToNameTV,
      @NonNull TextView billToPhoneTV, @NonNull View bottomView, @NonNull TextView companyNameTV,
      @NonNull TextView currencyTV, @NonNull TextView currencyTitleTV, @NonNull TextView dateTV,
      @NonNull TextView dateTitleTV, @NonNull ExtraTableFieldLayBinding discountLay,
      @NonNull View dividerLine, @NonNull TextView emailTV, @NonNull TextView footerTV,
      @NonNull Guideline guideline, @NonNull ImageView logoIV, @NonNull ImageView paidStampIV,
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
    this.bottomView = bottomView;
    this.companyNameTV = companyNameTV;
    this.currencyTV = currencyTV;
    this.currencyTitleTV = currencyTitleTV;
    this.dateTV = dateTV;
    this.dateTitleTV = dateTitleTV;
    this.discountLay = discountLay;
    this.dividerLine = dividerLine;
    this.emailTV = emailTV;
    this.footerTV = footerTV;
    this.guideline = guideline;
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
   * Satisfies ViewBinding, so code that only knows the interface can still reach the layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot to a container
   * itself.
   */
  @NonNull
  public static Stemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static Stemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, even if the caller asked to attach; passing parent here
    // only lets the inflater build layout params from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.stemplate1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups and the null checks all happen in bind, so a layout missing a view fails here
    // even after it has been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id when any required child is absent, and
   * ClassCastException at the constructor call if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static Stemplate1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every check that fails leaves this labeled block with break, so control skips the return and
    // reaches the error path with id still holding the id that was last tried.
    missingId: {
      // id is assigned before each lookup, never after, so that a failed lookup reports the right
      // view. For example, if refTV is missing, id equals R.id.refTV when the break runs, and the
      // message names that resource.
      id = R.id.additionalCommentsGroup;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // never rootView itself, and it returns null when nothing matches; the result is cast to the
      // type of the variable.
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

      id = R.id.discountLay;
      // The include is first found as a plain View and only then passed to
      // ExtraTableFieldLayBinding.bind; if that inner bind finds a child missing, its exception
      // propagates from here instead of using the missingId path.
      View discountLay = ViewBindings.findChildViewById(rootView, id);
      if (discountLay == null) {
        break missingId;
      }
      // Inner binding happens right after the null check, so an incomplete included row fails
      // before any of the later views are looked up.
      ExtraTableFieldLayBinding binding_discountLay = ExtraTableFieldLayBinding.bind(discountLay);

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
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

      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this sequence is reported.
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

      // Reached only if every lookup succeeded; the cast gives getRoot its ConstraintLayout type.
      return new Stemplate1Binding((ConstraintLayout) rootView, additionalCommentsGroup,
          additionalCommentsTV, additionalCommentsTitleTV, addressEt, addressLay, billAddressTV,
          billAddressTitleTV, billToEmailTV, billToNameTV, billToPhoneTV, bottomView, companyNameTV,
          currencyTV, currencyTitleTV, dateTV, dateTitleTV, binding_discountLay, dividerLine,
          emailTV, footerTV, guideline, logoIV, paidStampIV, paymentMethodDateTV,
          paymentMethodDateTitleTV, paymentMethodGroup, phoneTV, receiptTV, recycler,
          recyclerBarrier, refTV, refTitleTV, shipAddressTV, shipAddressTitleTV, binding_subTotalLay,
          threeQuarterGuideline, binding_totalLay, binding_vatLay);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reports the failed required lookup, so any caller that catches it sees
    // the same exception type that a null view would produce.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
