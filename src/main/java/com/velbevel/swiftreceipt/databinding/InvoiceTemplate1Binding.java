/*
 * Gives typed access to the views of the invoice_template1 layout. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or hand an already
 * inflated root straight to bind. bind resolves each required child id against the root and, once
 * all are found, passes them to the private constructor. The constructor stores them in final
 * fields, so callers read them directly without further lookups. A missing child stops binding
 * with a NullPointerException naming its id, so a returned binding never holds a null view.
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
 * Implements ViewBinding, whose one method is getRoot. Instances come only from bind, because the
 * constructor is private.
 */
public final class InvoiceTemplate1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out by getRoot. bind casts the given root
   * to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once. Callers can
   * show or hide its members through this one field instead of through each view.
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
  public final View billToLine;

  @NonNull
  public final TextView billToNameTV;

  @NonNull
  public final TextView billToPhoneTV;

  @NonNull
  public final TextView billToTitleTV;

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
  public final TextView costBreakdownTV;

  @NonNull
  public final TextView currencyTV;

  @NonNull
  public final TextView currencyTitleTV;

  @NonNull
  public final LinearLayout discountLay;

  @NonNull
  public final TextView discountTV;

  @NonNull
  public final View divider2Line;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView footerTV;

  /**
   * Guideline and threeQuarterGuideline are ConstraintLayout positioning helpers that are never
   * drawn. They are still bound like any other view, so the layout must keep declaring them or
   * bind fails.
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

  @NonNull
  public final Group invoiceRefGroup;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final View paddingView;

  @NonNull
  public final TextView paymentDueDateTV;

  @NonNull
  public final TextView paymentDueDateTitleTV;

  /**
   * A Barrier's position follows the views it references as the layout is measured. Moving it by
   * hand does not stick, but its list of referenced ids can be read or changed through this field.
   */
  @NonNull
  public final Barrier phoneBarrier;

  @NonNull
  public final TextView receiptTV;

  /**
   * This RecyclerView draws no rows until a caller sets both a layout manager and an adapter on
   * it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout secondLay;

  @NonNull
  public final View shipToLine;

  @NonNull
  public final TextView shipToTitleTV;

  @NonNull
  public final LinearLayout subTotalLay;

  @NonNull
  public final TextView subTotalTV;

  @NonNull
  public final ConstraintLayout summaryLay;

  @NonNull
  public final Guideline threeQuarterGuideline;

  @NonNull
  public final LinearLayout totalLay;

  @NonNull
  public final TextView totalTV;

  @NonNull
  public final LinearLayout vatLay;

  @NonNull
  public final TextView vatTV;

  private InvoiceTemplate1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group additionalCommentsGroup, @NonNull TextView additionalCommentsTV,
      @NonNull TextView additionalCommentsTitleTV, @NonNull TextView bankTV,
      @NonNull TextView bankTitleTV, @NonNull TextView billToAddressTV,
      @NonNull TextView billToEmailTV, @NonNull View billToLine, @NonNull TextView billToNameTV,
      @NonNull TextView billToPhoneTV, @NonNull TextView billToTitleTV,
      @NonNull TextView companyAddrressTV, @NonNull TextView companyEmailTV,
      @NonNull TextView companyName1TV, @NonNull TextView companyNameTV,
      @NonNull TextView companyPhoneTV, @NonNull TextView costBreakdownTV,
      @NonNull TextView currencyTV, @NonNull TextView currencyTitleTV,
      @NonNull LinearLayout discountLay, @NonNull TextView discountTV, @NonNull View divider2Line,
      @NonNull View dividerLine, @NonNull TextView footerTV, @NonNull Guideline guideline,
      @NonNull TextView invoiceDateTV, @NonNull TextView invoiceDateTitleTV,
      @NonNull TextView invoiceNoTV, @NonNull TextView invoiceNoTitleTV,
      @NonNull Group invoiceRefGroup, @NonNull ImageView logoIV, @NonNull View paddingView,
      @NonNull TextView paymentDueDateTV, @NonNull TextView paymentDueDateTitleTV,
      @NonNull Barrier phoneBarrier, @NonNull TextView receiptTV, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout secondLay, @NonNull View shipToLine,
      @NonNull TextView shipToTitleTV, @NonNull LinearLayout subTotalLay,
      @NonNull TextView subTotalTV, @NonNull ConstraintLayout summaryLay,
      @NonNull Guideline threeQuarterGuideline, @NonNull LinearLayout totalLay,
      @NonNull TextView totalTV, @NonNull LinearLayout vatLay, @NonNull TextView vatTV) {
    // Plain assignments with no checks. Null safety rests on bind having rejected nulls before
    // this point.
    this.rootView = rootView;
    this.additionalCommentsGroup = additionalCommentsGroup;
    this.additionalCommentsTV = additionalCommentsTV;
    this.additionalCommentsTitleTV = additionalCommentsTitleTV;
    this.bankTV = bankTV;
    this.bankTitleTV = bankTitleTV;
    this.billToAddressTV = billToAddressTV;
    this.billToEmailTV = billToEmailTV;
    this.billToLine = billToLine;
    this.billToNameTV = billToNameTV;
    this.billToPhoneTV = billToPhoneTV;
    this.billToTitleTV = billToTitleTV;
    this.companyAddrressTV = companyAddrressTV;
    this.companyEmailTV = companyEmailTV;
    this.companyName1TV = companyName1TV;
    this.companyNameTV = companyNameTV;
    this.companyPhoneTV = companyPhoneTV;
    this.costBreakdownTV = costBreakdownTV;
    this.currencyTV = currencyTV;
    this.currencyTitleTV = currencyTitleTV;
    this.discountLay = discountLay;
    this.discountTV = discountTV;
    this.divider2Line = divider2Line;
    this.dividerLine = dividerLine;
    this.footerTV = footerTV;
    this.guideline = guideline;
    this.invoiceDateTV = invoiceDateTV;
    this.invoiceDateTitleTV = invoiceDateTitleTV;
    this.invoiceNoTV = invoiceNoTV;
    this.invoiceNoTitleTV = invoiceNoTitleTV;
    this.invoiceRefGroup = invoiceRefGroup;
    this.logoIV = logoIV;
    this.paddingView = paddingView;
    this.paymentDueDateTV = paymentDueDateTV;
    this.paymentDueDateTitleTV = paymentDueDateTitleTV;
    this.phoneBarrier = phoneBarrier;
    this.receiptTV = receiptTV;
    this.recycler = recycler;
    this.secondLay = secondLay;
    this.shipToLine = shipToLine;
    this.shipToTitleTV = shipToTitleTV;
    this.subTotalLay = subTotalLay;
    this.subTotalTV = subTotalTV;
    this.summaryLay = summaryLay;
    this.threeQuarterGuideline = threeQuarterGuideline;
    this.totalLay = totalLay;
    this.totalTV = totalTV;
    this.vatLay = vatLay;
    this.vatTV = vatTV;
  }

  /**
   * Returns the same root instance on every call. This is the view to pass to setContentView or to
   * return from a fragment's onCreateView, since every other field was found below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root tag are not applied until
   * the caller adds the root to a container that supplies its own.
   */
  @NonNull
  public static InvoiceTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters to the inflater. Attaching is done
   * separately, so that the inflated root, not the parent, is what reaches bind. Passing
   * attachToParent as true with a null parent fails at addView with a NullPointerException, so
   * that combination needs a real parent.
   */
  @NonNull
  public static InvoiceTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters. With true, LayoutInflater.inflate returns the parent instead of
    // the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.invoice_template1, parent, false);
    if (attachToParent) {
      // The root already carries layout parameters generated from this parent, and addView keeps
      // them. Adding happens before binding, so if bind then throws, the root stays attached to
      // the parent.
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so neither inflate method ever returns a
    // partial one.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as every listed id is present
   * below the root and the root is a ConstraintLayout. The id lookups come first. The cast of the
   * root is the last check, so a tree that fails both reports the missing id.
   */
  @NonNull
  public static InvoiceTemplate1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // A labelled block rather than a loop. Each break skips the remaining lookups and the return,
    // landing on the exception after the block. Control reaches the code after the block only
    // through a break, because the block ends in a return.
    missingId: {
      // Lookups run in sorted order of id name, so when several views are missing only the first
      // in that order is reported. For example, with both logoIV and vatTV absent, the message
      // names logoIV.
      id = R.id.additionalCommentsGroup;
      // The result is cast to the declared type at this assignment. If the layout's view with this
      // id is of another class, the call fails with ClassCastException instead of taking the null
      // path.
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

      id = R.id.billToLine;
      // Views typed as plain View, such as this one and the divider lines, accept any widget class
      // in the layout. Changing their tag there cannot break bind.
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

      id = R.id.divider2Line;
      View divider2Line = ViewBindings.findChildViewById(rootView, id);
      if (divider2Line == null) {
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

      id = R.id.paddingView;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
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

      id = R.id.phoneBarrier;
      Barrier phoneBarrier = ViewBindings.findChildViewById(rootView, id);
      if (phoneBarrier == null) {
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

      id = R.id.secondLay;
      // A nested layout is found like any other view. The views inside it are still looked up from
      // the root rather than from this layout, so moving a child between containers does not
      // change bind.
      ConstraintLayout secondLay = ViewBindings.findChildViewById(rootView, id);
      if (secondLay == null) {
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
      LinearLayout subTotalLay = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLay == null) {
        break missingId;
      }

      id = R.id.subTotalTV;
      TextView subTotalTV = ViewBindings.findChildViewById(rootView, id);
      if (subTotalTV == null) {
        break missingId;
      }

      id = R.id.summaryLay;
      ConstraintLayout summaryLay = ViewBindings.findChildViewById(rootView, id);
      if (summaryLay == null) {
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
      TextView vatTV = ViewBindings.findChildViewById(rootView, id);
      if (vatTV == null) {
        break missingId;
      }

      // Reached only when all 48 lookups succeeded. The cast to ConstraintLayout is the final
      // check: a tree with every id present but a different root class throws ClassCastException
      // here.
      return new InvoiceTemplate1Binding((ConstraintLayout) rootView, additionalCommentsGroup,
          additionalCommentsTV, additionalCommentsTitleTV, bankTV, bankTitleTV, billToAddressTV,
          billToEmailTV, billToLine, billToNameTV, billToPhoneTV, billToTitleTV, companyAddrressTV,
          companyEmailTV, companyName1TV, companyNameTV, companyPhoneTV, costBreakdownTV,
          currencyTV, currencyTitleTV, discountLay, discountTV, divider2Line, dividerLine, footerTV,
          guideline, invoiceDateTV, invoiceDateTitleTV, invoiceNoTV, invoiceNoTitleTV,
          invoiceRefGroup, logoIV, paddingView, paymentDueDateTV, paymentDueDateTitleTV,
          phoneBarrier, receiptTV, recycler, secondLay, shipToLine, shipToTitleTV, subTotalLay,
          subTotalTV, summaryLay, threeQuarterGuideline, totalLay, totalTV, vatLay, vatTV);
    }
    // getResourceName returns the package:type/entry form. If vatTV were the missing view, the
    // message would end with the package name followed by :id/vatTV, which points straight at the
    // layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate methods pass this exception on unchanged. Callers therefore see a
    // NullPointerException whenever the layout and this class disagree about which ids are
    // required.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
