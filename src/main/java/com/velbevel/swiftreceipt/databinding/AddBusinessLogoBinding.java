/*
 * Binds the add_business_logo layout to a LinearLayout root and nine child views: closeIcon, plus
 * a delete group and an upload group. Each group is a ConstraintLayout with an ImageView, a title
 * TextView and a description TextView. Both inflate overloads go through bind, which either
 * returns all nine views or throws naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevel.swiftreceipt.R;

public final class AddBusinessLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView deleteLogo;

  @NonNull
  public final TextView deleteLogoDescription;

  @NonNull
  public final TextView deleteLogoTitle;

  /**
   * deleteLogoView and the delete group's icon, title and description are separate lookups, so
   * each needs its own ID in the layout.
   */
  @NonNull
  public final ConstraintLayout deleteLogoView;

  @NonNull
  public final ImageView upLoadLogo;

  @NonNull
  public final TextView upLoadLogoDescription;

  @NonNull
  public final TextView upLoadLogoTitle;

  @NonNull
  public final ConstraintLayout upLoadLogoView;

  /**
   * The ImageView, TextView, TextView, ConstraintLayout pattern repeats for both groups, so
   * swapping two same-typed arguments would compile and bind the wrong view.
   */
  private AddBusinessLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView deleteLogo, @NonNull TextView deleteLogoDescription,
      @NonNull TextView deleteLogoTitle, @NonNull ConstraintLayout deleteLogoView,
      @NonNull ImageView upLoadLogo, @NonNull TextView upLoadLogoDescription,
      @NonNull TextView upLoadLogoTitle, @NonNull ConstraintLayout upLoadLogoView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.deleteLogo = deleteLogo;
    this.deleteLogoDescription = deleteLogoDescription;
    this.deleteLogoTitle = deleteLogoTitle;
    this.deleteLogoView = deleteLogoView;
    this.upLoadLogo = upLoadLogo;
    this.upLoadLogoDescription = upLoadLogoDescription;
    this.upLoadLogoTitle = upLoadLogoTitle;
    this.upLoadLogoView = upLoadLogoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBusinessLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBusinessLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false keeps root as the return value. When attachToParent is true, parent must be
    // non-null, and root is added after parent's existing children.
    View root = inflater.inflate(R.layout.add_business_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBusinessLogoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if only upLoadLogoTitle is missing, the first seven lookups succeed, id stays
    // R.id.upLoadLogoTitle, and upLoadLogoView is never searched.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.deleteLogo;
      ImageView deleteLogo = ViewBindings.findChildViewById(rootView, id);
      if (deleteLogo == null) {
        break missingId;
      }

      id = R.id.deleteLogoDescription;
      TextView deleteLogoDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteLogoDescription == null) {
        break missingId;
      }

      id = R.id.deleteLogoTitle;
      TextView deleteLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteLogoTitle == null) {
        break missingId;
      }

      id = R.id.deleteLogoView;
      ConstraintLayout deleteLogoView = ViewBindings.findChildViewById(rootView, id);
      if (deleteLogoView == null) {
        break missingId;
      }

      id = R.id.upLoadLogo;
      ImageView upLoadLogo = ViewBindings.findChildViewById(rootView, id);
      if (upLoadLogo == null) {
        break missingId;
      }

      id = R.id.upLoadLogoDescription;
      TextView upLoadLogoDescription = ViewBindings.findChildViewById(rootView, id);
      if (upLoadLogoDescription == null) {
        break missingId;
      }

      id = R.id.upLoadLogoTitle;
      TextView upLoadLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (upLoadLogoTitle == null) {
        break missingId;
      }

      id = R.id.upLoadLogoView;
      ConstraintLayout upLoadLogoView = ViewBindings.findChildViewById(rootView, id);
      if (upLoadLogoView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new AddBusinessLogoBinding((LinearLayout) rootView, closeIcon, deleteLogo,
          deleteLogoDescription, deleteLogoTitle, deleteLogoView, upLoadLogo, upLoadLogoDescription,
          upLoadLogoTitle, upLoadLogoView);
    }
    // The package:type/entry name from getResourceName lets the message show which ID failed, for
    // example ending in id/upLoadLogoTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
