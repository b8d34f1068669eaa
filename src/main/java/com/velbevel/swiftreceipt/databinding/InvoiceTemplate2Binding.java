/*
 * Binds the views of the invoice_template2 layout to typed, final fields so callers can reach
 * every invoice field without repeated lookups. Control runs from either inflate overload into
 * bind, which finds each required child by id and only then calls the private constructor. If any
 * id is absent, bind throws instead of returning a partly filled object, so a returned instance
 * holds non-null references for every field. The root passed to bind must be a ConstraintLayout,
 * because bind casts it before storing it.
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
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every view field is final and set once, so a binding stays tied to the one view tree it was
 * built from.
 */
public final class InvoiceTemplate2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root only as the ViewBinding
   * contract returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group only references other views by id, so setting its visibility shows or
   * hides every view it lists together rather than containing them as children.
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

  /**
   * A Barrier positions itself from the edges of the views it references, so it holds no content
   * for callers to fill; it is bound like any other view and its absence makes bind fail too.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextView billToAddressTV;

  @NonNull
  public final TextView billToEmailTV;

  @NonNull
  public final TextView billToNameTV;

  @NonNull
  public final TextView billToPhoneTV;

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

  /**
   * Typed as a plain View because bind asks for nothing more specific, so only base View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final TextView footerTV;

  /**
   * Guidelines are layout anchors with no drawn content, yet each one is still a required id and a
   * missing one makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView invoiceDateTV;

  @NonNull
  public final TextView invoiceDateTitleTV;

  @NonNull
  public final TextView invoiceNoTV;

  /**
   * Like additionalCommentsGroup, this Group toggles the visibility of the views it references as
   * one unit.
   */
  @NonNull
  public final Group invoiceRefGroup;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final TextView paymentDueDateTV;

  @NonNull
  public final TextView paymentDueDateTitleTV;

  @NonNull
  public final TextView receiptTV;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager must be set by
   * whoever uses this binding before it shows any rows.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout secondLay;

  @NonNull
  public final LinearLayout subTotalLay;

  @NonNull
  public final TextView subTotalTV;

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

  /**
   * Stores each argument as given, with no null checks of its own; bind has already rejected
   * nulls. Many parameters share the TextView type, so the order here must match the call in bind
   * exactly, since swapping two of them would still compile and silently bind the wrong view to a
   * field.
   */
  private InvoiceTemplate2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group additionalCommentsGroup, @NonNull TextView additionalCommentsTV,
      @NonNull TextView additionalCommentsTitleTV, @NonNull TextView bankTV,
      @NonNull TextView bankTitleTV, @NonNull Barrier barrier1, @NonNull TextView billToAddressTV,
      @NonNull TextView billToEmailTV, @NonNull TextView billToNameTV,
      @NonNull TextView billToPhoneTV, @NonNull TextView companyAddrressTV,
      @NonNull TextView companyEmailTV, @NonNull TextView companyName1TV,
      @NonNull TextView companyNameTV, @NonNull TextView companyPhoneTV,
      @NonNull TextView currencyTV, @NonNull TextView currencyTitleTV,
      @NonNull LinearLayout discountLay, @NonNull TextView discountTV, @NonNull View dividerLine,
      @NonNull View dividerLine2, @NonNull TextView footerTV, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull TextView invoiceDateTV,
      @NonNull TextView invoiceDateTitleTV, @NonNull TextView invoiceNoTV,
      @NonNull Group invoiceRefGroup, @NonNull ImageView logoIV, @NonNull ConstraintLayout mainLay,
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
    this.barrier1 = barrier1;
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
    this.dividerLine = dividerLine;
    this.dividerLine2 = dividerLine2;
    this.footerTV = footerTV;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.invoiceDateTV = invoiceDateTV;
    this.invoiceDateTitleTV = invoiceDateTitleTV;
    this.invoiceNoTV = invoiceNoTV;
    this.invoiceRefGroup = invoiceRefGroup;
    this.logoIV = logoIV;
    this.mainLay = mainLay;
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

  /**
   * Returns the same object bind received and cast, so it is always the layout root, never the
   * parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes from the XML are not applied until the caller adds the view to a container.
   */
  @NonNull
  public static InvoiceTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true requires a non-null parent, because the view is added through
   * parent.addView and a null parent would fail there.
   */
  @NonNull
  public static InvoiceTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create matching LayoutParams for the root, but
    // attaching is left false so inflate returns the layout root itself; with true it would return
    // the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.invoice_template2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a lookup fails the view has already been added to
    // the parent before the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up every required id beneath rootView in a fixed order and stops at the first one not
   * found. The lookup's generic result is assigned to a typed local, so a view found under an id
   * but of another class fails with ClassCastException at that assignment rather than returning
   * null.
   */
  @NonNull
  public static InvoiceTemplate2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, into the error path
    // below; since id is set before each lookup, it still holds the id that failed. For example,
    // if billToEmailTV is absent, id equals R.id.billToEmailTV when the block exits, and the ids
    // after it are never looked up.
    missingId: {
      id = R.id.additionalCommentsGroup;
      // The search covers the views below rootView, so the root's own id cannot satisfy any of
      // these lookups.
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

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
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

      // Both guideline ids are looked up separately; a layout defining only one of them still
      // fails at the other.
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

      id = R.id.mainLay;
      ConstraintLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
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

      // Only the presence and type of the RecyclerView are checked here; nothing about its adapter
      // or content is examined.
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

      // Checked after subTotalTV and before totalLay, so a missing threeQuarterGuideline is
      // reported only if every id before it was found.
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

      // Reached only when all lookups succeeded; the cast of rootView throws ClassCastException if
      // the layout's root is not a ConstraintLayout, and the argument order must mirror the
      // constructor's parameter list.
      return new InvoiceTemplate2Binding((ConstraintLayout) rootView, additionalCommentsGroup,
          additionalCommentsTV, additionalCommentsTitleTV, bankTV, bankTitleTV, barrier1,
          billToAddressTV, billToEmailTV, billToNameTV, billToPhoneTV, companyAddrressTV,
          companyEmailTV, companyName1TV, companyNameTV, companyPhoneTV, currencyTV,
          currencyTitleTV, discountLay, discountTV, dividerLine, dividerLine2, footerTV, guideline,
          guideline2, invoiceDateTV, invoiceDateTitleTV, invoiceNoTV, invoiceRefGroup, logoIV,
          mainLay, paymentDueDateTV, paymentDueDateTitleTV, receiptTV, recycler, secondLay,
          subTotalLay, subTotalTV, threeQuarterGuideline, totalLay, totalTV, vatLay, vatTV);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name, so the
    // message names the view rather than a raw number; an id unknown to these resources would make
    // this call itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a field declared non-null could not be filled, and no
    // binding object exists when it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
