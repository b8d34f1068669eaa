/*
 * Binds one row of the created_product_list_item layout: a LinearLayout root with text views for
 * the description, quantity and unit price and an ImageView named cancelIV. bind looks up four
 * children by id, in the order cancelIV, descTV, quantityTV, unitPriceTV, and reuses the root as
 * the container field. If both descTV and unitPriceTV are absent, only descTV is named in the
 * exception, because lookups stop at the first miss.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevel.swiftreceipt.R;

public final class CreatedProductListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIV;

  /**
   * Same object as rootView; both are kept so callers can use either name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final TextView quantityTV;

  @NonNull
  public final TextView unitPriceTV;

  private CreatedProductListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIV,
      @NonNull LinearLayout container, @NonNull TextView descTV, @NonNull TextView quantityTV,
      @NonNull TextView unitPriceTV) {
    this.rootView = rootView;
    this.cancelIV = cancelIV;
    this.container = container;
    this.descTV = descTV;
    this.quantityTV = quantityTV;
    this.unitPriceTV = unitPriceTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatedProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatedProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row's own root is returned; attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.created_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatedProductListItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancelIV;
      ImageView cancelIV = ViewBindings.findChildViewById(rootView, id);
      if (cancelIV == null) {
        break missingId;
      }

      // container is the root cast directly, not searched for, because findChildViewById only
      // looks below the root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.quantityTV;
      TextView quantityTV = ViewBindings.findChildViewById(rootView, id);
      if (quantityTV == null) {
        break missingId;
      }

      id = R.id.unitPriceTV;
      TextView unitPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceTV == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new CreatedProductListItemBinding((LinearLayout) rootView, cancelIV, container, descTV,
          quantityTV, unitPriceTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
