/*
 * Holds direct references to the child views of the stemplate3 layout, so callers can fill and
 * toggle its parts without repeating ID lookups. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and hand its root to bind, which can also be used on a view that
 * already exists. bind finds each required child by its ID and wraps discountLay, subTotalLay,
 * totalLay and vatLay in nested ExtraTableFieldLayBinding objects. It then builds the instance
 * through the private constructor, or throws if any ID is absent. Once built, the binding only
 * holds references and sets no text, visibility or listeners.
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
 * An instance cannot change once built: every field is final and is set once by the private
 * constructor, which only bind calls. So a binding either holds a full set of non-null views or is
 * never returned at all.
 */
@SuppressWarnings("all")
public final class Stemplate3Binding implements ViewBinding {
    /**
     * This is the top-level view that bind was given, cast to ConstraintLayout. It is kept private
     * and exposed only through the ViewBinding getRoot override.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a ConstraintLayout Group. Visibility set on it is applied to the views it references
     * in the layout, so a whole block can be shown or hidden with one call instead of one call per
     * view.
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
     * This field holds a nested binding, not a raw view. bind looks up the view with this ID and
     * passes it to ExtraTableFieldLayBinding.bind, so that view's own children are reached through
     * this object. subTotalLay, totalLay and vatLay are built the same way.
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
     * Guidelines and barriers are kept like any other child. As ConstraintLayout helpers they only
     * position other views and draw nothing themselves.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView logoIV;

    @NonNull
    public final View middleLineForReceiptTV1;

    @NonNull
    public final View middleLineForReceiptTV2;

    @NonNull
    public final ImageView paidStampIV;

    @NonNull
    public final TextView paymentMethodDateTV;

    @NonNull
    public final TextView paymentMethodDateTitleTV;

    @NonNull
    public final Group paymentMethodGroup;

    @NonNull
    public final TextView phoneTV;

    @NonNull
    public final TextView receiptTV;

    /**
     * A Barrier sits at the outermost edge of the views it references. Views constrained to it
     * therefore move when those referenced views grow, shrink or disappear.
     */
    @NonNull
    public final Barrier receiptTitleBarrier;

    /**
     * Nothing in this class sets an adapter on the RecyclerView, so the rows it shows come
     * entirely from the caller.
     */
    @NonNull
    public final RecyclerView recycler;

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
     * This constructor is only reached from bind, which passes views it has already null-checked.
     * The argument order must match the call in bind exactly. Many parameters share the type
     * TextView, so a swapped pair would still compile but point fields at the wrong views.
     */
    private Stemplate3Binding(@NonNull ConstraintLayout rootView, @NonNull Group additionalCommentsGroup,
            @NonNull TextView additionalCommentsTV, @NonNull TextView additionalCommentsTitleTV,
            @NonNull TextView addressEt, @NonNull ConstraintLayout addressLay,
            @NonNull TextView billAddressTV, @NonNull TextView billAddressTitleTV,
            @NonNull TextView billToEmailTV, @NonNull TextView billToNameTV,
            @NonNull TextView billToPhoneTV, @NonNull View bottomView,
            @NonNull TextView companyNameTV, @NonNull TextView currencyTV,
            @NonNull TextView currencyTitleTV, @NonNull TextView dateTV, @NonNull TextView dateTitleTV,
            @NonNull ExtraTableFieldLayBinding discountLay, @NonNull View dividerLine,
            @NonNull TextView emailTV, @NonNull TextView footerTV, @NonNull Guideline guideline,
            @NonNull ImageView logoIV, @NonNull View middleLineForReceiptTV1,
            @NonNull View middleLineForReceiptTV2, @NonNull ImageView paidStampIV,
            @NonNull TextView paymentMethodDateTV, @NonNull TextView paymentMethodDateTitleTV,
            @NonNull Group paymentMethodGroup, @NonNull TextView phoneTV, @NonNull TextView receiptTV,
            @NonNull Barrier receiptTitleBarrier, @NonNull RecyclerView recycler,
            @NonNull Barrier recyclerBarrier, @NonNull TextView refTV, @NonNull TextView refTitleTV,
            @NonNull TextView shipAddressTV, @NonNull TextView shipAddressTitleTV,
            @NonNull ExtraTableFieldLayBinding subTotalLay, @NonNull Guideline threeQuarterGuideline,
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
        this.middleLineForReceiptTV1 = middleLineForReceiptTV1;
        this.middleLineForReceiptTV2 = middleLineForReceiptTV2;
        this.paidStampIV = paidStampIV;
        this.paymentMethodDateTV = paymentMethodDateTV;
        this.paymentMethodDateTitleTV = paymentMethodDateTitleTV;
        this.paymentMethodGroup = paymentMethodGroup;
        this.phoneTV = phoneTV;
        this.receiptTV = receiptTV;
        this.receiptTitleBarrier = receiptTitleBarrier;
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received. After inflate without attachToParent, the
        // caller is responsible for adding this root to a hierarchy.
        return rootView;
    }

    /**
     * This is shorthand for inflating with no parent and no attachment. Without a parent,
     * LayoutInflater cannot turn the root's layout attributes into LayoutParams, so this overload
     * suits callers that set params or add the view themselves.
     */
    @NonNull
    public static Stemplate3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it. A
     * null parent in that case throws a NullPointerException before bind runs.
     */
    @NonNull
    public static Stemplate3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot set to false even when attaching.
        // LayoutInflater then uses parent only to build LayoutParams and returns the layout's own
        // root rather than parent. That root is what bind must receive for its lookups and cast to
        // succeed.
        View root = inflater.inflate(R.layout.stemplate3, parent, false);
        if (attachToParent) {
            // Adding the view after inflation keeps the returned value as the layout root; the
            // view is appended as parent's last child.
            parent.addView(root);
        }
        // If a child is missing, bind throws after the view has already been added to parent in
        // the attachToParent case. The parent is then left holding the inflated view.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the expected IDs, whether freshly inflated or
     * already on screen. The view itself must be a ConstraintLayout, but the cast happens only
     * after every lookup succeeds. A wrong root type therefore surfaces as a ClassCastException,
     * not the missing-view error.
     */
    @NonNull
    public static Stemplate3Binding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one breaks out and its ID is reported.
        int id;
        // A labeled block handles the early exits. The success path returns from inside the block,
        // so control reaches the code after it only through a break, and at that point id holds
        // the ID that failed.
        missingId: {
            // IDs are checked in ASCII order of their names, so the reported ID is the first
            // absent one in that order. For example, if both dateTV and vatLay are absent, the
            // message names dateTV, and only after that is fixed does the next bind report vatLay.
            id = R.id.additionalCommentsGroup;
            // findChildViewById returns null rather than throwing when no descendant has the ID,
            // and each null check that follows depends on this.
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
            // The view is fetched as a plain View and only then wrapped, so the null check covers
            // the lookup itself. ExtraTableFieldLayBinding.bind then resolves the children beneath
            // it.
            View discountLay = ViewBindings.findChildViewById(rootView, id);
            if (discountLay == null) {
                break missingId;
            }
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

            id = R.id.receiptTitleBarrier;
            Barrier receiptTitleBarrier = ViewBindings.findChildViewById(rootView, id);
            if (receiptTitleBarrier == null) {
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
            // vatLay is the last lookup, so once it is wrapped every ID has been found and the
            // constructor can run.
            ExtraTableFieldLayBinding binding_vatLay = ExtraTableFieldLayBinding.bind(vatLay);

            // The wrapped bindings are passed in place of the raw views for the four wrapped
            // children. The cast to ConstraintLayout here is the only type check made on the root.
            return new Stemplate3Binding((ConstraintLayout) rootView, additionalCommentsGroup,
                    additionalCommentsTV, additionalCommentsTitleTV, addressEt, addressLay,
                    billAddressTV, billAddressTitleTV, billToEmailTV, billToNameTV, billToPhoneTV,
                    bottomView, companyNameTV, currencyTV, currencyTitleTV, dateTV, dateTitleTV,
                    binding_discountLay, dividerLine, emailTV, footerTV, guideline, logoIV,
                    middleLineForReceiptTV1, middleLineForReceiptTV2, paidStampIV, paymentMethodDateTV,
                    paymentMethodDateTitleTV, paymentMethodGroup, phoneTV, receiptTV, receiptTitleBarrier,
                    recycler, recyclerBarrier, refTV, refTitleTV, shipAddressTV, shipAddressTitleTV,
                    binding_subTotalLay, threeQuarterGuideline, binding_totalLay, binding_vatLay);
        }
        // This runs only after a break out of the block above. getResourceName turns the numeric
        // ID into its full resource name, so the message shows a readable name instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a half-filled binding.
        // The message is the fixed prefix followed by the resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
