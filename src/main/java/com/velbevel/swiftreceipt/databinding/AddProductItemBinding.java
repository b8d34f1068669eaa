/*
 * Holds typed references to the views of the add_product_item layout, so callers can reach its
 * buttons, edit fields and TextInputLayout views without repeated lookups. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or passes an
 * already inflated root straight to bind. bind resolves ten child views by id in a fixed order and
 * builds the instance only when all of them are found; otherwise it throws. Every field is final
 * and set once in the private constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velbevel.swiftreceipt.R;

public final class AddProductItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as the ConstraintLayout that
   * bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageButton cancelBtn;

  @NonNull
  public final MaterialAutoCompleteTextView descriptionEt;

  @NonNull
  public final TextInputLayout descriptionTil;

  @NonNull
  public final TextInputEditText qtyEt;

  @NonNull
  public final TextInputLayout qtyTil;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextInputEditText unitPriceEt;

  @NonNull
  public final TextInputLayout unitPriceTil;

  /**
   * A ConstraintLayout Guideline; bind requires it like any other view, so removing it from the
   * layout makes bind throw even though it has no content.
   */
  @NonNull
  public final Guideline verticalGuide;

  /**
   * Private, so bind is the only way to create an instance; the constructor checks nothing itself
   * and relies on bind having rejected every null view first.
   */
  private AddProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button addBtn,
      @NonNull ImageButton cancelBtn, @NonNull MaterialAutoCompleteTextView descriptionEt,
      @NonNull TextInputLayout descriptionTil, @NonNull TextInputEditText qtyEt,
      @NonNull TextInputLayout qtyTil, @NonNull TextView titleTv,
      @NonNull TextInputEditText unitPriceEt, @NonNull TextInputLayout unitPriceTil,
      @NonNull Guideline verticalGuide) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cancelBtn = cancelBtn;
    this.descriptionEt = descriptionEt;
    this.descriptionTil = descriptionTil;
    this.qtyEt = qtyEt;
    this.qtyTil = qtyTil;
    this.titleTv = titleTv;
    this.unitPriceEt = unitPriceEt;
    this.unitPriceTil = unitPriceTil;
    this.verticalGuide = verticalGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // the parent; when a parent is given it only supplies layout params, and attaching is done by
    // hand below. With attachToParent true a null parent fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.add_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AddProductItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.addBtn;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view with that id exists there.
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.descriptionEt;
      MaterialAutoCompleteTextView descriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEt == null) {
        break missingId;
      }

      id = R.id.descriptionTil;
      TextInputLayout descriptionTil = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTil == null) {
        break missingId;
      }

      id = R.id.qtyEt;
      TextInputEditText qtyEt = ViewBindings.findChildViewById(rootView, id);
      if (qtyEt == null) {
        break missingId;
      }

      id = R.id.qtyTil;
      TextInputLayout qtyTil = ViewBindings.findChildViewById(rootView, id);
      if (qtyTil == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitPriceEt;
      TextInputEditText unitPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceEt == null) {
        break missingId;
      }

      id = R.id.unitPriceTil;
      TextInputLayout unitPriceTil = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceTil == null) {
        break missingId;
      }

      id = R.id.verticalGuide;
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even after all ten children were found.
      return new AddProductItemBinding((ConstraintLayout) rootView, addBtn, cancelBtn,
          descriptionEt, descriptionTil, qtyEt, qtyTil, titleTv, unitPriceEt, unitPriceTil,
          verticalGuide);
    }
    // getResourceName gives the full name, so the message reads like "Missing required view with
    // ID: com.velbevel.swiftreceipt:id/addBtn". Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
