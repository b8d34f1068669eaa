/*
 * Binds the product_purchased_item layout, whose root is a LinearLayout, to typed fields holding
 * one product row's description, quantity, unit and unit price views. inflate builds the view and
 * optionally attaches it; bind then looks up the four text views by id and throws a
 * NullPointerException naming the first one it cannot find. parentLayout is not looked up; it
 * refers to the root itself.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevel.swiftreceipt.R;

public final class ProductPurchasedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so changes made through either field affect the same
   * layout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView productDescTV;

  @NonNull
  public final TextView quantityTV;

  @NonNull
  public final TextView unitPriceTV;

  @NonNull
  public final TextView unitTV;

  private ProductPurchasedItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull TextView productDescTV,
      @NonNull TextView quantityTV, @NonNull TextView unitPriceTV, @NonNull TextView unitTV) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.productDescTV = productDescTV;
    this.quantityTV = quantityTV;
    this.unitPriceTV = unitPriceTV;
    this.unitTV = unitTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPurchasedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflated root, not the parent, reaches bind.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_purchased_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPurchasedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws a ClassCastException before
      // any child lookup runs.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // Lookups run in order, and the first missing id ends the search and becomes the one
      // reported.
      id = R.id.productDescTV;
      TextView productDescTV = ViewBindings.findChildViewById(rootView, id);
      if (productDescTV == null) {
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

      id = R.id.unitTV;
      TextView unitTV = ViewBindings.findChildViewById(rootView, id);
      if (unitTV == null) {
        break missingId;
      }

      // The root appears twice in the argument list: once as the root and once as parentLayout.
      return new ProductPurchasedItemBinding((LinearLayout) rootView, parentLayout, productDescTV,
          quantityTV, unitPriceTV, unitTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
