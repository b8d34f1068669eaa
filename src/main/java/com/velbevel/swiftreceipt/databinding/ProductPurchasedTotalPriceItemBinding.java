/*
 * Binds the product_purchased_total_price_item layout, exposing its discount, tax and total rows
 * and the text views inside them as typed fields. inflate builds the tree and optionally attaches
 * it; bind resolves four ids by lookup and takes parentLayout directly from the root. The first
 * missing id causes a NullPointerException naming it. A root that is not a LinearLayout causes a
 * ClassCastException, unless a discount lookup fails first.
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

public final class ProductPurchasedTotalPriceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout discountLay;

  @NonNull
  public final TextView discountTV;

  /**
   * Refers to the same object as rootView; it is not found by id.
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * A LinearLayout row that callers can hide or show as a whole, for example when no tax applies,
   * while vatPercentageTV holds its text.
   */
  @NonNull
  public final LinearLayout taxLay;

  @NonNull
  public final TextView totalTV;

  @NonNull
  public final TextView vatPercentageTV;

  private ProductPurchasedTotalPriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountLay, @NonNull TextView discountTV,
      @NonNull LinearLayout parentLayout, @NonNull LinearLayout taxLay, @NonNull TextView totalTV,
      @NonNull TextView vatPercentageTV) {
    this.rootView = rootView;
    this.discountLay = discountLay;
    this.discountTV = discountTV;
    this.parentLayout = parentLayout;
    this.taxLay = taxLay;
    this.totalTV = totalTV;
    this.vatPercentageTV = vatPercentageTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPurchasedTotalPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPurchasedTotalPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_purchased_total_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPurchasedTotalPriceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Both discount lookups run before the root is cast. A layout that both lacks discountLay
      // and has a non-LinearLayout root therefore reports the missing id, not the cast failure.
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

      // A root of another class throws a ClassCastException here, after the two discount lookups
      // and before the remaining three.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.taxLay;
      LinearLayout taxLay = ViewBindings.findChildViewById(rootView, id);
      if (taxLay == null) {
        break missingId;
      }

      id = R.id.totalTV;
      TextView totalTV = ViewBindings.findChildViewById(rootView, id);
      if (totalTV == null) {
        break missingId;
      }

      id = R.id.vatPercentageTV;
      TextView vatPercentageTV = ViewBindings.findChildViewById(rootView, id);
      if (vatPercentageTV == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the root passed both as root and
      // as parentLayout.
      return new ProductPurchasedTotalPriceItemBinding((LinearLayout) rootView, discountLay,
          discountTV, parentLayout, taxLay, totalTV, vatPercentageTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
