/*
 * Binds the views of the stemplate4 receipt layout to typed fields so callers can fill them
 * without repeated id lookups. Callers get an instance from either inflate overload or from bind
 * on a view already inflated; inflate only creates the view tree and then hands it to bind. bind
 * looks up every required id under the root, in a fixed order, and stops at the first missing one
 * with a NullPointerException naming it. Four table rows are held as ExtraTableFieldLayBinding
 * objects, not raw views. All fields are final and set once, so an instance always matches one
 * view tree.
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
 * Each instance wraps exactly one inflated tree; to show the layout again, create a new binding
 * rather than reusing fields that point at detached views.
 */
public final class Stemplate4Binding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which exposes it with the ConstraintLayout type that
   * bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; setting its visibility is applied to the views it references in the
   * layout, so the comments section is shown or hidden through this rather than through each
   * TextView.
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
   * Holds the binding of a nested row layout rather than the raw view, so its inner views are
   * reached through this object; subTotalLay, totalLay and vatLay work the same way.
   */
  @NonNull
  public final ExtraTableFieldLayBinding discountLay;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final TextView emailTV;

  @NonNull
  public final TextView footerTV;

  /**
   * Guidelines and the barrier below only position other views and carry no content, but bind
   * still requires them, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout headerTotalLay;

  @NonNull
  public final TextView headerTotalValueTV;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final ImageView paidStampIV;

  @NonNull
  public final TextView paymentMethodDateTV;

  @NonNull
  public final TextView paymentMethodDateTitleTV;

  /**
   * Like additionalCommentsGroup, its visibility is applied to the payment method views it
   * references.
   */
  @NonNull
  public final Group paymentMethodGroup;

  @NonNull
  public final TextView phoneTV;

  @NonNull
  public final TextView receiptTV;

  /**
   * Only looked up here; no adapter is attached by this binding.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Its position follows the views it references, and it has to be present for bind to succeed
   * even though nothing here reads it.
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
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private Stemplate4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group additionalCommentsGroup, @NonNull TextView additionalCommentsTV,
      @NonNull TextView additionalCommentsTitleTV, @NonNull TextView addressEt,
      @NonNull ConstraintLayout addressLay, @NonNull TextView billAddressTV,
      @NonNull TextView billAddressTitleTV, @NonNull TextView billToEmailTV,
      @NonNull TextView billToNameTV, @NonNull TextView billToPhoneTV, @NonNull View bottomView,
      @NonNull TextView companyNameTV, @NonNull TextView currencyTV,
      @NonNull TextView currencyTitleTV, @NonNull TextView dateTV, @NonNull TextView dateTitleTV,
      @NonNull ExtraTableFieldLayBinding discountLay, @NonNull View dividerLine2,
      @NonNull TextView emailTV, @NonNull TextView footerTV, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull LinearLayout headerTotalLay, @NonNull TextView headerTotalValueTV,
      @NonNull LinearLayout headerView, @NonNull ImageView logoIV, @NonNull ImageView paidStampIV,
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
    this.dividerLine2 = dividerLine2;
    this.emailTV = emailTV;
    this.footerTV = footerTV;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.headerTotalLay = headerTotalLay;
    this.headerTotalValueTV = headerTotalValueTV;
    this.headerView = headerView;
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
   * Returns the same view bind received, cast to ConstraintLayout; this is what a caller adds to
   * the screen or passes to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created without parent layout params and is not attached anywhere;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static Stemplate4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly; with
   * a parent and false, the parent only supplies layout params.
   */
  @NonNull
  public static Stemplate4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent;
    // attaching is done separately below, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.stemplate4, parent, false);
    // addView runs before bind, so if bind then throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, for example a view inflated elsewhere;
   * rootView must itself be a ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static Stemplate4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several ids are absent
      // only the earliest in this order is reported.
      id = R.id.additionalCommentsGroup;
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
      View discountLay = ViewBindings.findChildViewById(rootView, id);
      if (discountLay == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, so the constructor receives bound
      // rows; the same pattern repeats for subTotalLay, totalLay and vatLay.
      ExtraTableFieldLayBinding binding_discountLay = ExtraTableFieldLayBinding.bind(discountLay);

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

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.headerTotalLay;
      LinearLayout headerTotalLay = ViewBindings.findChildViewById(rootView, id);
      if (headerTotalLay == null) {
        break missingId;
      }

      id = R.id.headerTotalValueTV;
      TextView headerTotalValueTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTotalValueTV == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every lookup above succeeded, so all arguments are non-null.
      return new Stemplate4Binding((ConstraintLayout) rootView, additionalCommentsGroup,
          additionalCommentsTV, additionalCommentsTitleTV, addressEt, addressLay, billAddressTV,
          billAddressTitleTV, billToEmailTV, billToNameTV, billToPhoneTV, bottomView, companyNameTV,
          currencyTV, currencyTitleTV, dateTV, dateTitleTV, binding_discountLay, dividerLine2,
          emailTV, footerTV, guideline, guideline2, guideline3, headerTotalLay, headerTotalValueTV,
          headerView, logoIV, paidStampIV, paymentMethodDateTV, paymentMethodDateTitleTV,
          paymentMethodGroup, phoneTV, receiptTV, recycler, recyclerBarrier, refTV, refTitleTV,
          shipAddressTV, shipAddressTitleTV, binding_subTotalLay, threeQuarterGuideline,
          binding_totalLay, binding_vatLay);
    }
    // Runs only on the failure path, turning the numeric id into its resource name so the
    // exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the null lookup that triggered it; callers that want
    // to recover must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
