/*
 * Wraps the activity_saved_receipts layout by inflating it and finding four child views by ID,
 * which it exposes as public final fields next to the NestedScrollView root. Both inflate
 * overloads end in bind, and bind either returns a binding with every field filled or throws, so
 * no field is ever left null.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevel.swiftreceipt.R;

public final class ActivitySavedReceiptsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView emptyStateTV;

  @NonNull
  public final RecyclerView receiptRV;

  @NonNull
  public final TextView receiptTV;

  private ActivitySavedReceiptsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backBtn, @NonNull TextView emptyStateTV,
      @NonNull RecyclerView receiptRV, @NonNull TextView receiptTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyStateTV = emptyStateTV;
    this.receiptRV = receiptRV;
    this.receiptTV = receiptTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; with true it would return parent,
    // and bind would search the wrong view. parent may be null only while attachToParent is false,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_saved_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedReceiptsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed, and no
    // later view is checked. Example: if emptyStateTV and receiptTV are both absent, id stays
    // R.id.emptyStateTV and only that one is reported.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.emptyStateTV;
      TextView emptyStateTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTV == null) {
        break missingId;
      }

      id = R.id.receiptRV;
      RecyclerView receiptRV = ViewBindings.findChildViewById(rootView, id);
      if (receiptRV == null) {
        break missingId;
      }

      id = R.id.receiptTV;
      TextView receiptTV = ViewBindings.findChildViewById(rootView, id);
      if (receiptTV == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView layout root; any other root type throws
      // ClassCastException here.
      return new ActivitySavedReceiptsBinding((NestedScrollView) rootView, backBtn, emptyStateTV,
          receiptRV, receiptTV);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/emptyStateTV
    // for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
