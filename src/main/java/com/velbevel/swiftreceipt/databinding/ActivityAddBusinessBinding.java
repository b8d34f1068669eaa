/*
 * Holds typed references to the views of the add-business layout, whose root is a ScrollView.
 * inflate turns R.layout.activity_add_business into a view tree and passes it to bind. bind looks
 * up each of the twenty-five child views by id in a fixed order and only then calls the private
 * constructor, so a returned binding never has a null field. getRoot returns the ScrollView that
 * was bound.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velbevel.swiftreceipt.R;

public final class ActivityAddBusinessBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed ScrollView because bind casts the
   * inflated root to that type.
   */
  private final ScrollView rootView;

  public final ImageView addLogoBtn;

  /**
   * The Et and Til fields are looked up separately by id, so each of them must carry its own id in
   * the layout or bind fails.
   */
  public final TextInputEditText addressEt;

  public final TextInputLayout addressTil;

  public final ImageButton backBtn;

  public final TextView businessLogoInstructionTv;

  public final ShapeableImageView businessLogoIv;

  public final TextInputEditText businessNameEt;

  public final TextInputLayout businessNameTil;

  public final TextInputEditText countryCodeEt;

  public final TextInputLayout countryCodeTil;

  public final Button createBtn;

  public final ImageView ellipseShapeIv;

  public final TextInputEditText emailEt;

  public final TextInputLayout emailTil;

  public final TextInputEditText footerEt;

  public final TextInputLayout footerTil;

  public final ProgressBar loading;

  public final LinearLayout logoShapeGroup;

  public final TextView logoShapeTv;

  public final TextInputEditText phoneEt;

  public final LinearLayout phoneGroup;

  public final TextInputLayout phoneTil;

  public final TextView receiptTv;

  public final ImageView rectangleShapeIv;

  public final ImageView roundedRectShapeIv;

  /**
   * Private, so instances come only from bind after every view has been found; the argument order
   * matches both the field order and the lookup order in bind.
   */
  private ActivityAddBusinessBinding(ScrollView rootView, ImageView addLogoBtn,
      TextInputEditText addressEt, TextInputLayout addressTil,
      ImageButton backBtn, TextView businessLogoInstructionTv,
      ShapeableImageView businessLogoIv, TextInputEditText businessNameEt,
      TextInputLayout businessNameTil, TextInputEditText countryCodeEt,
      TextInputLayout countryCodeTil, Button createBtn,
      ImageView ellipseShapeIv, TextInputEditText emailEt,
      TextInputLayout emailTil, TextInputEditText footerEt,
      TextInputLayout footerTil, ProgressBar loading,
      LinearLayout logoShapeGroup, TextView logoShapeTv,
      TextInputEditText phoneEt, LinearLayout phoneGroup,
      TextInputLayout phoneTil, TextView receiptTv,
      ImageView rectangleShapeIv, ImageView roundedRectShapeIv) {
    this.rootView = rootView;
    this.addLogoBtn = addLogoBtn;
    this.addressEt = addressEt;
    this.addressTil = addressTil;
    this.backBtn = backBtn;
    this.businessLogoInstructionTv = businessLogoInstructionTv;
    this.businessLogoIv = businessLogoIv;
    this.businessNameEt = businessNameEt;
    this.businessNameTil = businessNameTil;
    this.countryCodeEt = countryCodeEt;
    this.countryCodeTil = countryCodeTil;
    this.createBtn = createBtn;
    this.ellipseShapeIv = ellipseShapeIv;
    this.emailEt = emailEt;
    this.emailTil = emailTil;
    this.footerEt = footerEt;
    this.footerTil = footerTil;
    this.loading = loading;
    this.logoShapeGroup = logoShapeGroup;
    this.logoShapeTv = logoShapeTv;
    this.phoneEt = phoneEt;
    this.phoneGroup = phoneGroup;
    this.phoneTil = phoneTil;
    this.receiptTv = receiptTv;
    this.rectangleShapeIv = rectangleShapeIv;
    this.roundedRectShapeIv = roundedRectShapeIv;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no parent-derived layout params and is never
   * attached to anything.
   */
  public static ActivityAddBusinessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params, because attachToRoot stays false.
   * Attaching is done afterwards with addView, so the inflater returns the layout's own ScrollView
   * rather than the parent, which is what bind needs. With attachToParent true the parent must be
   * non-null, since addView is called on it.
   */
  public static ActivityAddBusinessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent view. For a layout missing both backBtn and createBtn, the backBtn
   * lookup breaks out first, the constructor is skipped, and the exception reports backBtn.
   */
  public static ActivityAddBusinessBinding bind(View rootView) {
    // Each lookup records its id so the error below names the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the id that was not found.
    missingId: {
      id = R.id.addLogoBtn;
      // findChildViewById searches the views below rootView, not rootView itself, so views nested
      // inside the scroll container are found. Its generic result is cast on assignment, so a view
      // of another type throws ClassCastException here.
      ImageView addLogoBtn = ViewBindings.findChildViewById(rootView, id);
      if (addLogoBtn == null) {
        break missingId;
      }

      id = R.id.addressEt;
      TextInputEditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.addressTil;
      TextInputLayout addressTil = ViewBindings.findChildViewById(rootView, id);
      if (addressTil == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.businessLogoInstructionTv;
      TextView businessLogoInstructionTv = ViewBindings.findChildViewById(rootView, id);
      if (businessLogoInstructionTv == null) {
        break missingId;
      }

      id = R.id.businessLogoIv;
      ShapeableImageView businessLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (businessLogoIv == null) {
        break missingId;
      }

      id = R.id.businessNameEt;
      TextInputEditText businessNameEt = ViewBindings.findChildViewById(rootView, id);
      if (businessNameEt == null) {
        break missingId;
      }

      id = R.id.businessNameTil;
      TextInputLayout businessNameTil = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTil == null) {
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

      id = R.id.ellipseShapeIv;
      ImageView ellipseShapeIv = ViewBindings.findChildViewById(rootView, id);
      if (ellipseShapeIv == null) {
        break missingId;
      }

      id = R.id.emailEt;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailTil;
      TextInputLayout emailTil = ViewBindings.findChildViewById(rootView, id);
      if (emailTil == null) {
        break missingId;
      }

      id = R.id.footerEt;
      TextInputEditText footerEt = ViewBindings.findChildViewById(rootView, id);
      if (footerEt == null) {
        break missingId;
      }

      id = R.id.footerTil;
      TextInputLayout footerTil = ViewBindings.findChildViewById(rootView, id);
      if (footerTil == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logoShapeGroup;
      LinearLayout logoShapeGroup = ViewBindings.findChildViewById(rootView, id);
      if (logoShapeGroup == null) {
        break missingId;
      }

      id = R.id.logoShapeTv;
      TextView logoShapeTv = ViewBindings.findChildViewById(rootView, id);
      if (logoShapeTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.receiptTv;
      TextView receiptTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptTv == null) {
        break missingId;
      }

      id = R.id.rectangleShapeIv;
      ImageView rectangleShapeIv = ViewBindings.findChildViewById(rootView, id);
      if (rectangleShapeIv == null) {
        break missingId;
      }

      id = R.id.roundedRectShapeIv;
      ImageView roundedRectShapeIv = ViewBindings.findChildViewById(rootView, id);
      if (roundedRectShapeIv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityAddBusinessBinding((ScrollView) rootView, addLogoBtn, addressEt,
          addressTil, backBtn, businessLogoInstructionTv, businessLogoIv, businessNameEt,
          businessNameTil, countryCodeEt, countryCodeTil, createBtn, ellipseShapeIv, emailEt,
          emailTil, footerEt, footerTil, loading, logoShapeGroup, logoShapeTv, phoneEt, phoneGroup,
          phoneTil, receiptTv, rectangleShapeIv, roundedRectShapeIv);
    }
    // Resolves to the "package:type/entry" form, e.g. "com.velbevel.swiftreceipt:id/emailEt" when
    // emailEt is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding object is ever returned for a layout with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
