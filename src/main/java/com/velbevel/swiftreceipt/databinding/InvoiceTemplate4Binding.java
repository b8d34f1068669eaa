/*
 * Wraps the view tree of the invoice_template4 layout and exposes its named child views as typed
 * public fields, so callers can fill in an invoice without their own findViewById calls. Both
 * inflate overloads inflate the layout unattached, optionally add it to a parent, and then pass
 * the root to bind. bind resolves 40 child ids in a fixed sequence and hands the results, plus the
 * root, to the private constructor. If any id cannot be found, it throws a NullPointerException
 * naming the first missing id. A returned binding therefore holds only non-null references, and
 * its final fields never change afterwards.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.imageview.ShapeableImageView;
import com.velbevel.swiftreceipt.R;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the inflated tree
 * through getRoot alone.
 */
public final class InvoiceTemplate4Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group's visibility is applied to the views it references, so the comments
   * title and text can be shown or hidden together through this one field.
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

  /**
   * The field name matches the R.id constant used in bind, spelling included, so renaming the id
   * in the layout also means changing that lookup.
   */
  @NonNull
  public final TextView companyAddrressTV;

  @NonNull
  public final TextView companyEmailTV;

  @NonNull
  public final TextView companyName1TV;

  @NonNull
  public final TextView companyNameTV;

  @NonNull
  public final TextView companyPhoneTV;

  @NonNull
  public final TextView currencyTV;

  @NonNull
  public final TextView currencyTitleTV;

  @NonNull
  public final LinearLayout discountLay;

  @NonNull
  public final TextView discountTV;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final TextView footerTV;

  /**
   * Guidelines only position other views and are not normally touched in code, but bind still
   * requires them: removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView invoiceDateTV;

  @NonNull
  public final TextView invoiceDateTitleTV;

  @NonNull
  public final TextView invoiceNoTV;

  @NonNull
  public final TextView invoiceNoTitleTV;

  /**
   * Like additionalCommentsGroup, this controls the visibility of all the views it references at
   * once.
   */
  @NonNull
  public final Group invoiceRefGroup;

  @NonNull
  public final ShapeableImageView logoIV;

  @NonNull
  public final TextView paymentDueDateTV;

  @NonNull
  public final TextView paymentDueDateTitleTV;

  @NonNull
  public final TextView receiptTV;

  /**
   * Nothing here sets an adapter or layout manager; the caller must supply both before any rows
   * appear.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested ConstraintLayout found by id among the root's descendants; it is a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout secondLay;

  @NonNull
  public final LinearLayout subTotalLay;

  @NonNull
  public final TextView subTotalTV;

  @NonNull
  public final LinearLayout totalLay;

  @NonNull
  public final TextView totalTV;

  @NonNull
  public final LinearLayout vatLay;

  @NonNull
  public final TextView vatTV;

  /**
   * Private, so bind is the only way to create an instance, and bind only calls it once every
   * lookup has succeeded. Many parameters share the TextView type, so swapping two arguments still
   * compiles but silently binds the wrong views.
   */
  private InvoiceTemplate4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group additionalCommentsGroup, @NonNull TextView additionalCommentsTV,
      @NonNull TextView additionalCommentsTitleTV, @NonNull TextView bankTV,
      @NonNull TextView bankTitleTV, @NonNull TextView billToAddressTV,
      @NonNull TextView billToEmailTV, @NonNull TextView billToNameTV,
      @NonNull TextView billToPhoneTV, @NonNull TextView companyAddrressTV,
      @NonNull TextView companyEmailTV, @NonNull TextView companyName1TV,
      @NonNull TextView companyNameTV, @NonNull TextView companyPhoneTV,
      @NonNull TextView currencyTV, @NonNull TextView currencyTitleTV,
      @NonNull LinearLayout discountLay, @NonNull TextView discountTV, @NonNull View dividerLine2,
      @NonNull TextView footerTV, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull TextView invoiceDateTV,
      @NonNull TextView invoiceDateTitleTV, @NonNull TextView invoiceNoTV,
      @NonNull TextView invoiceNoTitleTV, @NonNull Group invoiceRefGroup,
      @NonNull ShapeableImageView logoIV, @NonNull TextView paymentDueDateTV,
      @NonNull TextView paymentDueDateTitleTV, @NonNull TextView receiptTV,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout secondLay,
      @NonNull LinearLayout subTotalLay, @NonNull TextView subTotalTV,
      @NonNull LinearLayout totalLay, @NonNull TextView totalTV, @NonNull LinearLayout vatLay,
      @NonNull TextView vatTV) {
    // References are stored as given and are not checked again here; their non-null guarantee
    // comes from bind.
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
    this.companyAddrressTV = companyAddrressTV;
    this.companyEmailTV = companyEmailTV;
    this.companyName1TV = companyName1TV;
    this.companyNameTV = companyNameTV;
    this.companyPhoneTV = companyPhoneTV;
    this.currencyTV = currencyTV;
    this.currencyTitleTV = currencyTitleTV;
    this.discountLay = discountLay;
    this.discountTV = discountTV;
    this.dividerLine2 = dividerLine2;
    this.footerTV = footerTV;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.invoiceDateTV = invoiceDateTV;
    this.invoiceDateTitleTV = invoiceDateTitleTV;
    this.invoiceNoTV = invoiceNoTV;
    this.invoiceNoTitleTV = invoiceNoTitleTV;
    this.invoiceRefGroup = invoiceRefGroup;
    this.logoIV = logoIV;
    this.paymentDueDateTV = paymentDueDateTV;
    this.paymentDueDateTitleTV = paymentDueDateTitleTV;
    this.receiptTV = receiptTV;
    this.recycler = recycler;
    this.secondLay = secondLay;
    this.subTotalLay = subTotalLay;
    this.subTotalTV = subTotalTV;
    this.totalLay = totalLay;
    this.totalTV = totalTV;
    this.vatLay = vatLay;
    this.vatTV = vatTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object on every call: the root that bind received.
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root. The root's layout_width
   * and layout_height attributes therefore take effect only once a container adds it.
   */
  @NonNull
  public static InvoiceTemplate4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceTemplate4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true returns the parent rather
    // than the inflated view, and bind needs the inflated root. Passing parent still lets the
    // inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.invoice_template4, parent, false);
    if (attachToParent) {
      // Adds the view before binding, so if bind then throws, the view is already in parent.
      parent.addView(root);
    }
    // Can throw if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one produced by inflate. The root must
   * be a ConstraintLayout, and every one of the 40 ids must be present below it.
   */
  @NonNull
  public static InvoiceTemplate4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break jumps past the return statement to the error path after this block. Only a
    // failed lookup can reach that path.
    missingId: {
      id = R.id.additionalCommentsGroup;
      // findChildViewById searches the root's descendants. Its generic result is cast to the
      // declared type, so a view of a different class under this id raises a ClassCastException
      // rather than the missing-view error.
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

      id = R.id.companyName1TV;
      TextView companyName1TV = ViewBindings.findChildViewById(rootView, id);
      if (companyName1TV == null) {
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

      // Lookups run in a fixed order, and the first failure ends the search. For example, if both
      // discountLay and vatTV are absent, discountLay is the one reported.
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

      id = R.id.dividerLine2;
      View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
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

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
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
      ShapeableImageView logoIV = ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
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

      // The lookup only requires that a RecyclerView exists; it places no checks on the view's
      // contents.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.secondLay;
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
      TextView vatTV = ViewBindings.findChildViewById(rootView, id);
      if (vatTV == null) {
        break missingId;
      }

      // The root is cast only after all 40 lookups succeed, so a root of the wrong class fails
      // here with a ClassCastException. Arguments are positional and must follow the constructor's
      // parameter order exactly.
      return new InvoiceTemplate4Binding((ConstraintLayout) rootView, additionalCommentsGroup,
          additionalCommentsTV, additionalCommentsTitleTV, bankTV, bankTitleTV, billToAddressTV,
          billToEmailTV, billToNameTV, billToPhoneTV, companyAddrressTV, companyEmailTV,
          companyName1TV, companyNameTV, companyPhoneTV, currencyTV, currencyTitleTV, discountLay,
          discountTV, dividerLine2, footerTV, guideline, guideline1, guideline2, invoiceDateTV,
          invoiceDateTitleTV, invoiceNoTV, invoiceNoTitleTV, invoiceRefGroup, logoIV,
          paymentDueDateTV, paymentDueDateTitleTV, receiptTV, recycler, secondLay, subTotalLay,
          subTotalTV, totalLay, totalTV, vatLay, vatTV);
    }
    // id still holds the lookup that failed. getResourceName gives the "package:type/name" form,
    // for example "com.velbevel.swiftreceipt:id/vatTV".
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports a failure with this exception rather than returning null, so callers can treat
    // the result as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
