/*
 * Binds the product_purchased_title_item layout, exposing its quantity-title and unit-title text
 * views as typed fields. inflate creates the view tree and optionally adds it to a parent, then
 * bind resolves both ids. A missing id causes a NullPointerException naming it, and a root that is
 * not a LinearLayout causes a ClassCastException.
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

public final class ProductPurchasedTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qtyTitleTV;

  @NonNull
  public final TextView unitTitleTV;

  private ProductPurchasedTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView qtyTitleTV, @NonNull TextView unitTitleTV) {
    this.rootView = rootView;
    this.qtyTitleTV = qtyTitleTV;
    this.unitTitleTV = unitTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPurchasedTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPurchasedTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the inflated root rather than the parent.
    // Attaching happens separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_purchased_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPurchasedTitleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // If both ids are missing, only qtyTitleTV is reported, because it is looked up first.
      id = R.id.qtyTitleTV;
      TextView qtyTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (qtyTitleTV == null) {
        break missingId;
      }

      id = R.id.unitTitleTV;
      TextView unitTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (unitTitleTV == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new ProductPurchasedTitleItemBinding((LinearLayout) rootView, qtyTitleTV, unitTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
