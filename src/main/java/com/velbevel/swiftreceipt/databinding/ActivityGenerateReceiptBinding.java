/*
 * Wraps the views of the activity_generate_receipt layout in one object, so calling code can reach
 * each of them through a typed public field instead of searching by id. Either inflate overload
 * builds the view tree and hands its root to bind, which looks up 66 required views beneath that
 * root and passes them, with the root, to the private constructor. If any lookup comes back null,
 * bind throws before an instance exists, so no object is ever created with some views missing. The
 * root must be a CoordinatorLayout, because bind casts it to that type without checking first.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velbevel.swiftreceipt.R;

/**
 * Instances are created only through bind, since the constructor is private. Every field is final
 * and set once, so an instance keeps pointing at the same view objects for its whole life.
 * Inflating again gives a new instance with new views and does not update an old one.
 */
public final class ActivityGenerateReceiptBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the CoordinatorLayout that
   * bind cast it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a LinearLayout, not a Button, so only LinearLayout and View methods are available
   * through this field. A click listener must be set with View's setOnClickListener.
   */
  @NonNull
  public final LinearLayout addProductItemsBtn;

  @NonNull
  public final TextInputEditText additionalCommentsEt;

  @NonNull
  public final TextInputLayout additionalCommentsTil;

  @NonNull
  public final MaterialAutoCompleteTextView addressEt;

  @NonNull
  public final TextInputLayout addressTil;

  @NonNull
  public final ImageView blackCheckedOverlay;

  @NonNull
  public final RelativeLayout blackView;

  @NonNull
  public final ImageView brownCheckedOverlay;

  @NonNull
  public final RelativeLayout brownView;

  @NonNull
  public final TextView changeCurrencyTv;

  @NonNull
  public final ImageView collapseIconIV;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies that visibility
   * to every view it references, so hiding it hides all of those views together.
   */
  @NonNull
  public final Group collapsibleOptionalFieldGroup;

  @NonNull
  public final TextView colorDominantTitleTV;

  @NonNull
  public final LinearLayout colorList;

  @NonNull
  public final CardView companyCardView;

  @NonNull
  public final TextView companyEmailTv;

  @NonNull
  public final ShapeableImageView companyLogoIV;

  @NonNull
  public final TextView companyNameTV;

  @NonNull
  public final TextView companyTitleTv;

  @NonNull
  public final TextInputEditText countryCodeEt;

  @NonNull
  public final TextInputLayout countryCodeTil;

  @NonNull
  public final Button createBtn;

  /**
   * A ConstraintLayout Barrier is a layout helper that other views can be constrained to. It is
   * not visible and holds no content.
   */
  @NonNull
  public final Barrier currencyBarrier;

  /**
   * The field type is TextView, so the editable-text methods of the input fields declared beside
   * it cannot be called through this field.
   */
  @NonNull
  public final TextView currencyET;

  @NonNull
  public final TextView currencyTitleTV;

  @NonNull
  public final TextView customerInfoTitleTV;

  @NonNull
  public final MaterialAutoCompleteTextView customerNameTV;

  @NonNull
  public final TextInputLayout customerNameTil;

  @NonNull
  public final ImageView darkBlueCheckedOverlay;

  @NonNull
  public final RelativeLayout darkBlueView;

  @NonNull
  public final TextInputEditText dateEt;

  @NonNull
  public final TextInputLayout dateTil;

  @NonNull
  public final TextInputEditText discountedAmountEt;

  @NonNull
  public final TextInputLayout discountedAmountTil;

  /**
   * Declared as a TextView, so any click handling goes through View's setOnClickListener.
   */
  @NonNull
  public final TextView editCompanyBtn;

  @NonNull
  public final MaterialAutoCompleteTextView emailEt;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final ImageView greenCheckedOverlay;

  @NonNull
  public final RelativeLayout greenView;

  /**
   * A ConstraintLayout Guideline is an invisible positioning reference and takes no user input.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SwitchCompat isPaidSwitch;

  @NonNull
  public final CardView optionalFieldsCardView;

  @NonNull
  public final TextView optionalTitleTV;

  @NonNull
  public final MaterialAutoCompleteTextView phoneEt;

  @NonNull
  public final LinearLayout phoneGroup;

  @NonNull
  public final TextInputLayout phoneTil;

  @NonNull
  public final TextView pickContactTV;

  @NonNull
  public final ImageView pinkCheckedOverlay;

  @NonNull
  public final RelativeLayout pinkView;

  @NonNull
  public final TextView productTitleTV;

  @NonNull
  public final MaterialCardView productsCards;

  /**
   * A RecyclerView shows nothing until it has both a LayoutManager and an adapter. This binding
   * only holds the reference and sets neither.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextInputEditText refNoEt;

  @NonNull
  public final TextInputLayout refNoTil;

  /**
   * Declared as a LinearLayout despite its name, so no text can be set or read through this field.
   */
  @NonNull
  public final LinearLayout setCurrencyEt;

  @NonNull
  public final TextInputEditText shippingAddressEt;

  @NonNull
  public final TextInputLayout shippingAddressTil;

  @NonNull
  public final SwitchCompat shippingInfoSwitch;

  @NonNull
  public final TextView shippingInfoTitleTV;

  @NonNull
  public final SwitchCompat showFooterSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so whatever view class the layout uses under this id is accepted here.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextInputEditText unitEt;

  @NonNull
  public final TextInputLayout unitTil;

  @NonNull
  public final ImageView yellowCheckedOverlay;

  @NonNull
  public final RelativeLayout yellowView;

  /**
   * Each argument is stored exactly as given, with no null checks beyond the annotations. The
   * argument order must match the order of the call in bind, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ActivityGenerateReceiptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addProductItemsBtn, @NonNull TextInputEditText additionalCommentsEt,
      @NonNull TextInputLayout additionalCommentsTil,
      @NonNull MaterialAutoCompleteTextView addressEt, @NonNull TextInputLayout addressTil,
      @NonNull ImageView blackCheckedOverlay, @NonNull RelativeLayout blackView,
      @NonNull ImageView brownCheckedOverlay, @NonNull RelativeLayout brownView,
      @NonNull TextView changeCurrencyTv, @NonNull ImageView collapseIconIV,
      @NonNull Group collapsibleOptionalFieldGroup, @NonNull TextView colorDominantTitleTV,
      @NonNull LinearLayout colorList, @NonNull CardView companyCardView,
      @NonNull TextView companyEmailTv, @NonNull ShapeableImageView companyLogoIV,
      @NonNull TextView companyNameTV, @NonNull TextView companyTitleTv,
      @NonNull TextInputEditText countryCodeEt, @NonNull TextInputLayout countryCodeTil,
      @NonNull Button createBtn, @NonNull Barrier currencyBarrier, @NonNull TextView currencyET,
      @NonNull TextView currencyTitleTV, @NonNull TextView customerInfoTitleTV,
      @NonNull MaterialAutoCompleteTextView customerNameTV,
      @NonNull TextInputLayout customerNameTil, @NonNull ImageView darkBlueCheckedOverlay,
      @NonNull RelativeLayout darkBlueView, @NonNull TextInputEditText dateEt,
      @NonNull TextInputLayout dateTil, @NonNull TextInputEditText discountedAmountEt,
      @NonNull TextInputLayout discountedAmountTil, @NonNull TextView editCompanyBtn,
      @NonNull MaterialAutoCompleteTextView emailEt, @NonNull TextInputLayout emailTil,
      @NonNull ImageView greenCheckedOverlay, @NonNull RelativeLayout greenView,
      @NonNull Guideline guideline, @NonNull SwitchCompat isPaidSwitch,
      @NonNull CardView optionalFieldsCardView, @NonNull TextView optionalTitleTV,
      @NonNull MaterialAutoCompleteTextView phoneEt, @NonNull LinearLayout phoneGroup,
      @NonNull TextInputLayout phoneTil, @NonNull TextView pickContactTV,
      @NonNull ImageView pinkCheckedOverlay, @NonNull RelativeLayout pinkView,
      @NonNull TextView productTitleTV, @NonNull MaterialCardView productsCards,
      @NonNull RecyclerView recycler, @NonNull TextInputEditText refNoEt,
      @NonNull TextInputLayout refNoTil, @NonNull LinearLayout setCurrencyEt,
      @NonNull TextInputEditText shippingAddressEt, @NonNull TextInputLayout shippingAddressTil,
      @NonNull SwitchCompat shippingInfoSwitch, @NonNull TextView shippingInfoTitleTV,
      @NonNull SwitchCompat showFooterSwitch, @NonNull Toolbar toolbar, @NonNull View topDivider,
      @NonNull TextInputEditText unitEt, @NonNull TextInputLayout unitTil,
      @NonNull ImageView yellowCheckedOverlay, @NonNull RelativeLayout yellowView) {
    // This is the same view that was passed to bind, and it serves as the anchor for all the
    // lookups.
    this.rootView = rootView;
    this.addProductItemsBtn = addProductItemsBtn;
    this.additionalCommentsEt = additionalCommentsEt;
    this.additionalCommentsTil = additionalCommentsTil;
    this.addressEt = addressEt;
    this.addressTil = addressTil;
    this.blackCheckedOverlay = blackCheckedOverlay;
    this.blackView = blackView;
    this.brownCheckedOverlay = brownCheckedOverlay;
    this.brownView = brownView;
    this.changeCurrencyTv = changeCurrencyTv;
    this.collapseIconIV = collapseIconIV;
    this.collapsibleOptionalFieldGroup = collapsibleOptionalFieldGroup;
    this.colorDominantTitleTV = colorDominantTitleTV;
    this.colorList = colorList;
    this.companyCardView = companyCardView;
    this.companyEmailTv = companyEmailTv;
    this.companyLogoIV = companyLogoIV;
    this.companyNameTV = companyNameTV;
    this.companyTitleTv = companyTitleTv;
    this.countryCodeEt = countryCodeEt;
    this.countryCodeTil = countryCodeTil;
    this.createBtn = createBtn;
    this.currencyBarrier = currencyBarrier;
    this.currencyET = currencyET;
    this.currencyTitleTV = currencyTitleTV;
    this.customerInfoTitleTV = customerInfoTitleTV;
    this.customerNameTV = customerNameTV;
    this.customerNameTil = customerNameTil;
    this.darkBlueCheckedOverlay = darkBlueCheckedOverlay;
    this.darkBlueView = darkBlueView;
    this.dateEt = dateEt;
    this.dateTil = dateTil;
    this.discountedAmountEt = discountedAmountEt;
    this.discountedAmountTil = discountedAmountTil;
    this.editCompanyBtn = editCompanyBtn;
    this.emailEt = emailEt;
    this.emailTil = emailTil;
    this.greenCheckedOverlay = greenCheckedOverlay;
    this.greenView = greenView;
    this.guideline = guideline;
    this.isPaidSwitch = isPaidSwitch;
    this.optionalFieldsCardView = optionalFieldsCardView;
    this.optionalTitleTV = optionalTitleTV;
    this.phoneEt = phoneEt;
    this.phoneGroup = phoneGroup;
    this.phoneTil = phoneTil;
    this.pickContactTV = pickContactTV;
    this.pinkCheckedOverlay = pinkCheckedOverlay;
    this.pinkView = pinkView;
    this.productTitleTV = productTitleTV;
    this.productsCards = productsCards;
    this.recycler = recycler;
    this.refNoEt = refNoEt;
    this.refNoTil = refNoTil;
    this.setCurrencyEt = setCurrencyEt;
    this.shippingAddressEt = shippingAddressEt;
    this.shippingAddressTil = shippingAddressTil;
    this.shippingInfoSwitch = shippingInfoSwitch;
    this.shippingInfoTitleTV = shippingInfoTitleTV;
    this.showFooterSwitch = showFooterSwitch;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.unitEt = unitEt;
    this.unitTil = unitTil;
    this.yellowCheckedOverlay = yellowCheckedOverlay;
    this.yellowView = yellowView;
  }

  /**
   * Returns the same CoordinatorLayout on every call. Activities usually pass it to setContentView
   * after calling inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and attachToParent false. The root
   * is then built without layout params from any parent and is not added to a view tree.
   */
  @NonNull
  public static ActivityGenerateReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   * When attachToParent is false, parent may be null and is only used to build layout params for
   * the root.
   */
  @NonNull
  public static ActivityGenerateReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed as attachToRoot so that inflate returns the layout's own root rather
    // than the parent. With true, LayoutInflater would return the parent, and bind would search
    // the wrong view and cast the wrong object. A non-null parent still supplies the root's layout
    // params here.
    View root = inflater.inflate(R.layout.activity_generate_receipt, parent, false);
    // Attaching happens only after inflation has finished, and it uses the layout params created
    // in the previous step.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated layout surfaces here as the NullPointerException
    // thrown by bind, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a root that was inflated some other way. The lookups search
   * only beneath rootView. Passing a view whose type is not CoordinatorLayout gets past every
   * lookup and then fails with a ClassCastException at the cast in the return statement.
   */
  @NonNull
  public static ActivityGenerateReceiptBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    // The labeled block has a single exit by break. Falling out of it means a lookup failed,
    // because every successful path ends inside it with the return.
    missingId: {
      // The lookups run in the same order as the fields. If several views are missing, only the
      // first in this order is reported. With both addressEt and toolbar absent, for example, the
      // error names addressEt, because the toolbar lookup is never reached.
      id = R.id.addProductItemsBtn;
      // findChildViewById is generic, so the result is cast to the local variable's type when it
      // is assigned. A view that exists but has an unexpected class fails with a
      // ClassCastException here, not with the missing-view error below.
      LinearLayout addProductItemsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductItemsBtn == null) {
        break missingId;
      }

      id = R.id.additionalCommentsEt;
      TextInputEditText additionalCommentsEt = ViewBindings.findChildViewById(rootView, id);
      if (additionalCommentsEt == null) {
        break missingId;
      }

      id = R.id.additionalCommentsTil;
      TextInputLayout additionalCommentsTil = ViewBindings.findChildViewById(rootView, id);
      if (additionalCommentsTil == null) {
        break missingId;
      }

      id = R.id.addressEt;
      MaterialAutoCompleteTextView addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.addressTil;
      TextInputLayout addressTil = ViewBindings.findChildViewById(rootView, id);
      if (addressTil == null) {
        break missingId;
      }

      id = R.id.blackCheckedOverlay;
      ImageView blackCheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blackCheckedOverlay == null) {
        break missingId;
      }

      id = R.id.blackView;
      RelativeLayout blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.brownCheckedOverlay;
      ImageView brownCheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (brownCheckedOverlay == null) {
        break missingId;
      }

      id = R.id.brownView;
      RelativeLayout brownView = ViewBindings.findChildViewById(rootView, id);
      if (brownView == null) {
        break missingId;
      }

      id = R.id.changeCurrencyTv;
      TextView changeCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (changeCurrencyTv == null) {
        break missingId;
      }

      id = R.id.collapseIconIV;
      ImageView collapseIconIV = ViewBindings.findChildViewById(rootView, id);
      if (collapseIconIV == null) {
        break missingId;
      }

      // The Group is looked up like any other view, so it must be present in the layout for bind
      // to succeed.
      id = R.id.collapsibleOptionalFieldGroup;
      Group collapsibleOptionalFieldGroup = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleOptionalFieldGroup == null) {
        break missingId;
      }

      id = R.id.colorDominantTitleTV;
      TextView colorDominantTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (colorDominantTitleTV == null) {
        break missingId;
      }

      id = R.id.colorList;
      LinearLayout colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.companyCardView;
      CardView companyCardView = ViewBindings.findChildViewById(rootView, id);
      if (companyCardView == null) {
        break missingId;
      }

      id = R.id.companyEmailTv;
      TextView companyEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (companyEmailTv == null) {
        break missingId;
      }

      id = R.id.companyLogoIV;
      ShapeableImageView companyLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoIV == null) {
        break missingId;
      }

      id = R.id.companyNameTV;
      TextView companyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTV == null) {
        break missingId;
      }

      id = R.id.companyTitleTv;
      TextView companyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTitleTv == null) {
        break missingId;
      }

      id = R.id.countryCodeEt;
      TextInputEditText countryCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEt == null) {
        break missingId;
      }

      id = R.id.countryCodeTil;
      TextInputLayout countryCodeTil = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTil == null) {
        break missingId;
      }

      id = R.id.createBtn;
      Button createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      // Layout helpers such as this Barrier are required too. Removing one from the layout makes
      // bind fail even though it shows no content.
      id = R.id.currencyBarrier;
      Barrier currencyBarrier = ViewBindings.findChildViewById(rootView, id);
      if (currencyBarrier == null) {
        break missingId;
      }

      id = R.id.currencyET;
      TextView currencyET = ViewBindings.findChildViewById(rootView, id);
      if (currencyET == null) {
        break missingId;
      }

      id = R.id.currencyTitleTV;
      TextView currencyTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (currencyTitleTV == null) {
        break missingId;
      }

      id = R.id.customerInfoTitleTV;
      TextView customerInfoTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoTitleTV == null) {
        break missingId;
      }

      id = R.id.customerNameTV;
      MaterialAutoCompleteTextView customerNameTV = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTV == null) {
        break missingId;
      }

      id = R.id.customerNameTil;
      TextInputLayout customerNameTil = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTil == null) {
        break missingId;
      }

      id = R.id.darkBlueCheckedOverlay;
      ImageView darkBlueCheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (darkBlueCheckedOverlay == null) {
        break missingId;
      }

      id = R.id.darkBlueView;
      RelativeLayout darkBlueView = ViewBindings.findChildViewById(rootView, id);
      if (darkBlueView == null) {
        break missingId;
      }

      id = R.id.dateEt;
      TextInputEditText dateEt = ViewBindings.findChildViewById(rootView, id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.dateTil;
      TextInputLayout dateTil = ViewBindings.findChildViewById(rootView, id);
      if (dateTil == null) {
        break missingId;
      }

      id = R.id.discountedAmountEt;
      TextInputEditText discountedAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (discountedAmountEt == null) {
        break missingId;
      }

      id = R.id.discountedAmountTil;
      TextInputLayout discountedAmountTil = ViewBindings.findChildViewById(rootView, id);
      if (discountedAmountTil == null) {
        break missingId;
      }

      id = R.id.editCompanyBtn;
      TextView editCompanyBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyBtn == null) {
        break missingId;
      }

      id = R.id.emailEt;
      MaterialAutoCompleteTextView emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailTil;
      TextInputLayout emailTil = ViewBindings.findChildViewById(rootView, id);
      if (emailTil == null) {
        break missingId;
      }

      id = R.id.greenCheckedOverlay;
      ImageView greenCheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (greenCheckedOverlay == null) {
        break missingId;
      }

      id = R.id.greenView;
      RelativeLayout greenView = ViewBindings.findChildViewById(rootView, id);
      if (greenView == null) {
        break missingId;
      }

      // Like the Barrier, the Guideline must exist under this id or binding stops here.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.isPaidSwitch;
      SwitchCompat isPaidSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isPaidSwitch == null) {
        break missingId;
      }

      id = R.id.optionalFieldsCardView;
      CardView optionalFieldsCardView = ViewBindings.findChildViewById(rootView, id);
      if (optionalFieldsCardView == null) {
        break missingId;
      }

      id = R.id.optionalTitleTV;
      TextView optionalTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (optionalTitleTV == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      MaterialAutoCompleteTextView phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneGroup;
      LinearLayout phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.phoneTil;
      TextInputLayout phoneTil = ViewBindings.findChildViewById(rootView, id);
      if (phoneTil == null) {
        break missingId;
      }

      id = R.id.pickContactTV;
      TextView pickContactTV = ViewBindings.findChildViewById(rootView, id);
      if (pickContactTV == null) {
        break missingId;
      }

      id = R.id.pinkCheckedOverlay;
      ImageView pinkCheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pinkCheckedOverlay == null) {
        break missingId;
      }

      id = R.id.pinkView;
      RelativeLayout pinkView = ViewBindings.findChildViewById(rootView, id);
      if (pinkView == null) {
        break missingId;
      }

      id = R.id.productTitleTV;
      TextView productTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTV == null) {
        break missingId;
      }

      id = R.id.productsCards;
      MaterialCardView productsCards = ViewBindings.findChildViewById(rootView, id);
      if (productsCards == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refNoEt;
      TextInputEditText refNoEt = ViewBindings.findChildViewById(rootView, id);
      if (refNoEt == null) {
        break missingId;
      }

      id = R.id.refNoTil;
      TextInputLayout refNoTil = ViewBindings.findChildViewById(rootView, id);
      if (refNoTil == null) {
        break missingId;
      }

      id = R.id.setCurrencyEt;
      LinearLayout setCurrencyEt = ViewBindings.findChildViewById(rootView, id);
      if (setCurrencyEt == null) {
        break missingId;
      }

      id = R.id.shippingAddressEt;
      TextInputEditText shippingAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressEt == null) {
        break missingId;
      }

      id = R.id.shippingAddressTil;
      TextInputLayout shippingAddressTil = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTil == null) {
        break missingId;
      }

      id = R.id.shippingInfoSwitch;
      SwitchCompat shippingInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoSwitch == null) {
        break missingId;
      }

      id = R.id.shippingInfoTitleTV;
      TextView shippingInfoTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoTitleTV == null) {
        break missingId;
      }

      id = R.id.showFooterSwitch;
      SwitchCompat showFooterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showFooterSwitch == null) {
        break missingId;
      }

      // This lookup reads R.id.toolbar, the id named in the example in the comment above
      // getResourceName.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Because the local variable is a plain View, this lookup cannot fail with a
      // ClassCastException. It can only fail when the id is absent.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.unitEt;
      TextInputEditText unitEt = ViewBindings.findChildViewById(rootView, id);
      if (unitEt == null) {
        break missingId;
      }

      id = R.id.unitTil;
      TextInputLayout unitTil = ViewBindings.findChildViewById(rootView, id);
      if (unitTil == null) {
        break missingId;
      }

      id = R.id.yellowCheckedOverlay;
      ImageView yellowCheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (yellowCheckedOverlay == null) {
        break missingId;
      }

      // This is the last of the 66 checks. Once it passes, every local variable in the block holds
      // a non-null view.
      id = R.id.yellowView;
      RelativeLayout yellowView = ViewBindings.findChildViewById(rootView, id);
      if (yellowView == null) {
        break missingId;
      }

      // Reached only when all 66 lookups succeeded. The cast is the single place that checks the
      // root's type.
      return new ActivityGenerateReceiptBinding((CoordinatorLayout) rootView, addProductItemsBtn,
          additionalCommentsEt, additionalCommentsTil, addressEt, addressTil, blackCheckedOverlay,
          blackView, brownCheckedOverlay, brownView, changeCurrencyTv, collapseIconIV,
          collapsibleOptionalFieldGroup, colorDominantTitleTV, colorList, companyCardView,
          companyEmailTv, companyLogoIV, companyNameTV, companyTitleTv, countryCodeEt,
          countryCodeTil, createBtn, currencyBarrier, currencyET, currencyTitleTV,
          customerInfoTitleTV, customerNameTV, customerNameTil, darkBlueCheckedOverlay,
          darkBlueView, dateEt, dateTil, discountedAmountEt, discountedAmountTil, editCompanyBtn,
          emailEt, emailTil, greenCheckedOverlay, greenView, guideline, isPaidSwitch,
          optionalFieldsCardView, optionalTitleTV, phoneEt, phoneGroup, phoneTil, pickContactTV,
          pinkCheckedOverlay, pinkView, productTitleTV, productsCards, recycler, refNoEt, refNoTil,
          setCurrencyEt, shippingAddressEt, shippingAddressTil, shippingInfoSwitch,
          shippingInfoTitleTV, showFooterSwitch, toolbar, topDivider, unitEt, unitTil,
          yellowCheckedOverlay, yellowView);
    }
    // getResourceName returns the full "package:type/entry" form. A missing toolbar, for example,
    // gives "com.velbevel.swiftreceipt:id/toolbar", which is easier to trace than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // At this point id still holds the value assigned just before the failed lookup, because each
    // step writes id before searching. If the lookup for R.id.dateEt fails, for example, id is
    // R.id.dateEt and the message names that entry. No binding is returned, and a root already
    // attached by the three-argument inflate stays in its parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
