/*
 * Gives typed, final references to the views of the invoice_template3 layout so an invoice screen
 * can be filled in without repeated ID lookups. inflate builds the view tree from the layout and
 * hands its root to bind, which looks up each child by ID and passes every view, with the root, to
 * the private constructor. Callers may also call bind directly on a tree inflated elsewhere, as
 * long as its root is this layout's ConstraintLayout. If any ID is absent, no binding is made and
 * a NullPointerException names the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevel.swiftreceipt.R;

/**
 * Implements ViewBinding, so generic code can reach the top view through getRoot without knowing
 * the concrete field set; instances exist only through bind, because the constructor is private.
 */
public final class InvoiceTemplate3Binding implements ViewBinding {
  /**
   * Private so callers go through getRoot; it is the same object that was passed to bind, already
   * cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to each view it
   * references in the layout, so callers can show or hide the comments section as one unit instead
   * of view by view.
   */
  @NonNull
  public final Group additionalCommentsGroup;

  @NonNull
  public final TextView additionalCommentsTV;

  @NonNull
  public final TextView additionalCommentsTitleTV;

  @NonNull
  public final TextView bankTV;

  @NonNull
  public final TextView bankTitleTV;

  @NonNull
  public final TextView billToAddressTV;

  @NonNull
  public final TextView billToEmailTV;

  @NonNull
  public final TextView billToNameTV;

  @NonNull
  public final TextView billToPhoneTV;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView companyAddrressTV;

  @NonNull
  public final TextView companyEmailTV;

  @NonNull
  public final TextView companyNameTV;

  @NonNull
  public final TextView companyPhoneTV;

  @NonNull
  public final TextView costBreakdownTV;

  @NonNull
  public final TextView currencyTV;

  @NonNull
  public final TextView currencyTitleTV;

  /**
   * Bound separately from discountTV: changing this container's visibility affects every child it
   * holds, while changing discountTV affects only that text.
   */
  @NonNull
  public final LinearLayout discountLay;

  @NonNull
  public final TextView discountTV;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView footerTV;

  /**
   * A Guideline is an invisible position marker that other views in the ConstraintLayout are
   * constrained to; moving it shifts those views, but it never shows content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView invoiceDateTV;

  @NonNull
  public final TextView invoiceDateTitleTV;

  @NonNull
  public final TextView invoiceNoTV;

  @NonNull
  public final TextView invoiceNoTitleTV;

  /**
   * Another Group, so the invoice reference views it lists in the layout can be hidden or shown
   * together with one visibility change.
   */
  @NonNull
  public final Group invoiceRefGroup;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final View middleLineForReceiptTV1;

  @NonNull
  public final View middleLineForReceiptTV2;

  @NonNull
  public final TextView paymentDueDateTV;

  @NonNull
  public final TextView paymentDueDateTitleTV;

  @NonNull
  public final TextView receiptTV;

  /**
   * Shows nothing until the caller sets an adapter and a layout manager on it; this binding only
   * supplies the reference.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested ConstraintLayout found inside the root, not the root itself; views inside it can also
   * be reached through the fields of this binding.
   */
  @NonNull
  public final ConstraintLayout secondLay;

  @NonNull
  public final LinearLayout subTotalLay;

  @NonNull
  public final TextView subTotalTV;

  /**
   * A second Guideline; like guideline, it only positions other views and is never drawn.
   */
  @NonNull
  public final Guideline threeQuarterGuideline;

  @NonNull
  public final LinearLayout totalLay;

  @NonNull
  public final TextView totalTV;

  /**
   * Like discountLay, the container is bound separately from its text so the whole row's
   * visibility can be changed at once.
   */
  @NonNull
  public final LinearLayout vatLay;

  @NonNull
  public final TextView vatTV;

  /**
   * Parameter order must match the argument order in bind exactly; many parameters share the type
   * TextView, so swapping two would still compile but would point fields at the wrong views. Every
   * argument has already passed a null check in bind.
   */
  private InvoiceTemplate3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group additionalCommentsGroup, @NonNull TextView additionalCommentsTV,
      @NonNull TextView additionalCommentsTitleTV, @NonNull TextView bankTV,
      @NonNull TextView bankTitleTV, @NonNull TextView billToAddressTV,
      @NonNull TextView billToEmailTV, @NonNull TextView billToNameTV,
      @NonNull TextView billToPhoneTV, @NonNull View bottomView,
      @NonNull TextView companyAddrressTV, @NonNull TextView companyEmailTV,
      @NonNull TextView companyNameTV, @NonNull TextView companyPhoneTV,
      @NonNull TextView costBreakdownTV, @NonNull TextView currencyTV,
      @NonNull TextView currencyTitleTV, @NonNull LinearLayout discountLay,
      @NonNull TextView discountTV, @NonNull View dividerLine, @NonNull TextView footerTV,
      @NonNull Guideline guideline, @NonNull TextView invoiceDateTV,
      @NonNull TextView invoiceDateTitleTV, @NonNull TextView invoiceNoTV,
      @NonNull TextView invoiceNoTitleTV, @NonNull Group invoiceRefGroup, @NonNull ImageView logoIV,
      @NonNull View middleLineForReceiptTV1, @NonNull View middleLineForReceiptTV2,
      @NonNull TextView paymentDueDateTV, @NonNull TextView paymentDueDateTitleTV,
      @NonNull TextView receiptTV, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout secondLay, @NonNull LinearLayout subTotalLay,
      @NonNull TextView subTotalTV, @NonNull Guideline threeQuarterGuideline,
      @NonNull LinearLayout totalLay, @NonNull TextView totalTV, @NonNull LinearLayout vatLay,
      @NonNull TextView vatTV) {
    this.rootView = rootView;
    this.additionalCommentsGroup = additionalCommentsGroup;
    this.additionalCommentsTV = additionalCommentsTV;
    this.additionalCommentsTitleTV = additionalCommentsTitleTV;
    this.bankTV = bankTV;
    this.bankTitleTV = bankTitleTV;
    this.billToAddressTV = billToAddressTV;
    this.billToEmailTV = billToEmailTV;
    this.billToNameTV = billToNameTV;
    this.billToPhoneTV = billToPhoneTV;
    this.bottomView = bottomView;
    this.companyAddrressTV = companyAddrressTV;
    this.companyEmailTV = companyEmailTV;
    this.companyNameTV = companyNameTV;
    this.companyPhoneTV = companyPhoneTV;
    this.costBreakdownTV = costBreakdownTV;
    this.currencyTV = currencyTV;
    this.currencyTitleTV = currencyTitleTV;
    this.discountLay = discountLay;
    this.discountTV = discountTV;
    this.dividerLine = dividerLine;
    this.footerTV = footerTV;
    this.guideline = guideline;
    this.invoiceDateTV = invoiceDateTV;
    this.invoiceDateTitleTV = invoiceDateTitleTV;
    this.invoiceNoTV = invoiceNoTV;
    this.invoiceNoTitleTV = invoiceNoTitleTV;
    this.invoiceRefGroup = invoiceRefGroup;
    this.logoIV = logoIV;
    this.middleLineForReceiptTV1 = middleLineForReceiptTV1;
    this.middleLineForReceiptTV2 = middleLineForReceiptTV2;
    this.paymentDueDateTV = paymentDueDateTV;
    this.paymentDueDateTitleTV = paymentDueDateTitleTV;
    this.receiptTV = receiptTV;
    this.recycler = recycler;
    this.secondLay = secondLay;
    this.subTotalLay = subTotalLay;
    this.subTotalTV = subTotalTV;
    this.threeQuarterGuideline = threeQuarterGuideline;
    this.totalLay = totalLay;
    this.totalTV = totalTV;
    this.vatLay = vatLay;
    this.vatTV = vatTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceTemplate3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached anywhere and gets no layout
    // params from a parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceTemplate3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because LayoutInflater
    // returns the parent rather than the layout's root when it attaches; parent is used only to
    // build the right layout params for the root.
    View root = inflater.inflate(R.layout.invoice_template3, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on parent directly and
    // a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static InvoiceTemplate3Binding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing is reported by its ID.
    int id;
    // break jumps past the return to the code after this block; since id is set just before each
    // lookup, it then holds exactly the failed ID, e.g. if additionalCommentsGroup and
    // additionalCommentsTV are found but additionalCommentsTitleTV is not, id ends as
    // R.id.additionalCommentsTitleTV.
    missingId: {
      id = R.id.additionalCommentsGroup;
      // The lookup searches rootView's children, not rootView itself, and its result type comes
      // from the assignment target, so a view with this ID but another class throws a
      // ClassCastException here instead of yielding null.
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

      id = R.id.bankTV;
      TextView bankTV = ViewBindings.findChildViewById(rootView, id);
      if (bankTV == null) {
        break missingId;
      }

      id = R.id.bankTitleTV;
      TextView bankTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (bankTitleTV == null) {
        break missingId;
      }

      id = R.id.billToAddressTV;
      TextView billToAddressTV = ViewBindings.findChildViewById(rootView, id);
      if (billToAddressTV == null) {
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

      id = R.id.companyAddrressTV;
      TextView companyAddrressTV = ViewBindings.findChildViewById(rootView, id);
      if (companyAddrressTV == null) {
        break missingId;
      }

      id = R.id.companyEmailTV;
      TextView companyEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (companyEmailTV == null) {
        break missingId;
      }

      id = R.id.companyNameTV;
      TextView companyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTV == null) {
        break missingId;
      }

      id = R.id.companyPhoneTV;
      TextView companyPhoneTV = ViewBindings.findChildViewById(rootView, id);
      if (companyPhoneTV == null) {
        break missingId;
      }

      id = R.id.costBreakdownTV;
      TextView costBreakdownTV = ViewBindings.findChildViewById(rootView, id);
      if (costBreakdownTV == null) {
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

      id = R.id.discountLay;
      LinearLayout discountLay = ViewBindings.findChildViewById(rootView, id);
      if (discountLay == null) {
        break missingId;
      }

      id = R.id.discountTV;
      TextView discountTV = ViewBindings.findChildViewById(rootView, id);
      if (discountTV == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.footerTV;
      TextView footerTV = ViewBindings.findChildViewById(rootView, id);
      if (footerTV == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is still a View with an ID, so it is looked up and null-checked like the
      // visible views.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.invoiceDateTV;
      TextView invoiceDateTV = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateTV == null) {
        break missingId;
      }

      id = R.id.invoiceDateTitleTV;
      TextView invoiceDateTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateTitleTV == null) {
        break missingId;
      }

      id = R.id.invoiceNoTV;
      TextView invoiceNoTV = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNoTV == null) {
        break missingId;
      }

      id = R.id.invoiceNoTitleTV;
      TextView invoiceNoTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNoTitleTV == null) {
        break missingId;
      }

      id = R.id.invoiceRefGroup;
      Group invoiceRefGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRefGroup == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.middleLineForReceiptTV1;
      View middleLineForReceiptTV1 = ViewBindings.findChildViewById(rootView, id);
      if (middleLineForReceiptTV1 == null) {
        break missingId;
      }

      id = R.id.middleLineForReceiptTV2;
      View middleLineForReceiptTV2 = ViewBindings.findChildViewById(rootView, id);
      if (middleLineForReceiptTV2 == null) {
        break missingId;
      }

      id = R.id.paymentDueDateTV;
      TextView paymentDueDateTV = ViewBindings.findChildViewById(rootView, id);
      if (paymentDueDateTV == null) {
        break missingId;
      }

      id = R.id.paymentDueDateTitleTV;
      TextView paymentDueDateTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (paymentDueDateTitleTV == null) {
        break missingId;
      }

      id = R.id.receiptTV;
      TextView receiptTV = ViewBindings.findChildViewById(rootView, id);
      if (receiptTV == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Lookup order follows the field order, so when several views are absent only the earliest
      // in this sequence is reported.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.secondLay;
      // Found as a descendant of rootView, so a nested ConstraintLayout with this ID satisfies the
      // lookup even though rootView is also a ConstraintLayout.
      ConstraintLayout secondLay = ViewBindings.findChildViewById(rootView, id);
      if (secondLay == null) {
        break missingId;
      }

      id = R.id.subTotalLay;
      LinearLayout subTotalLay = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLay == null) {
        break missingId;
      }

      id = R.id.subTotalTV;
      TextView subTotalTV = ViewBindings.findChildViewById(rootView, id);
      if (subTotalTV == null) {
        break missingId;
      }

      id = R.id.threeQuarterGuideline;
      Guideline threeQuarterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (threeQuarterGuideline == null) {
        break missingId;
      }

      id = R.id.totalLay;
      LinearLayout totalLay = ViewBindings.findChildViewById(rootView, id);
      if (totalLay == null) {
        break missingId;
      }

      id = R.id.totalTV;
      TextView totalTV = ViewBindings.findChildViewById(rootView, id);
      if (totalTV == null) {
        break missingId;
      }

      id = R.id.vatLay;
      LinearLayout vatLay = ViewBindings.findChildViewById(rootView, id);
      if (vatLay == null) {
        break missingId;
      }

      id = R.id.vatTV;
      // The last lookup; reaching the return below means all views were found, so no field of the
      // binding is ever null.
      TextView vatTV = ViewBindings.findChildViewById(rootView, id);
      if (vatTV == null) {
        break missingId;
      }

      // The cast is the only check of rootView's own type; the null checks above cover children
      // only.
      return new InvoiceTemplate3Binding((ConstraintLayout) rootView, additionalCommentsGroup,
          additionalCommentsTV, additionalCommentsTitleTV, bankTV, bankTitleTV, billToAddressTV,
          billToEmailTV, billToNameTV, billToPhoneTV, bottomView, companyAddrressTV, companyEmailTV,
          companyNameTV, companyPhoneTV, costBreakdownTV, currencyTV, currencyTitleTV, discountLay,
          discountTV, dividerLine, footerTV, guideline, invoiceDateTV, invoiceDateTitleTV,
          invoiceNoTV, invoiceNoTitleTV, invoiceRefGroup, logoIV, middleLineForReceiptTV1,
          middleLineForReceiptTV2, paymentDueDateTV, paymentDueDateTitleTV, receiptTV, recycler,
          secondLay, subTotalLay, subTotalTV, threeQuarterGuideline, totalLay, totalTV, vatLay,
          vatTV);
    }
    // The ID left in id is the first lookup that failed. For example, a missing bankTV gives
    // "Missing required view with ID: com.velbevel.swiftreceipt:id/bankTV".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not as a resource exception, so callers see one exception
    // type for any absent view; the message carries the full resource name from getResourceName,
    // not the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
