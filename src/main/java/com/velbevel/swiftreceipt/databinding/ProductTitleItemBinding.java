/*
 * Binds a list-row layout whose LinearLayout root holds three TextViews, for a description, a
 * quantity and a unit price, so callers reach them as typed fields instead of repeated lookups.
 * Either inflate overload creates the view tree from R.layout.product_title_item and passes it to
 * bind, which resolves every child by ID and builds the instance. bind can also be called directly
 * on a view that was inflated elsewhere. The fields are final and set once in the private
 * constructor, so a binding stays tied to one view tree.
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

public final class ProductTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final TextView quantityTV;

  @NonNull
  public final TextView unitPriceTV;

  private ProductTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView descTV,
      @NonNull TextView quantityTV, @NonNull TextView unitPriceTV) {
    this.rootView = rootView;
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
  public static ProductTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left to the next step, so the inflater never attaches here.
    View root = inflater.inflate(R.layout.product_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTitleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a check breaks out of this block, id
    // names the first view that was not found; the order descTV, quantityTV, unitPriceTV decides
    // which one is reported.
    missingId: {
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

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ProductTitleItemBinding((LinearLayout) rootView, descTV, quantityTV,
          unitPriceTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
