/*
 * Binds the extra_table_field_lay layout, a LinearLayout root with two text views for a title and
 * a value. bind casts the root to serve as parentLayout and then requires titleTV and valueTV
 * below it, throwing for the first one not found.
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

public final class ExtraTableFieldLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView valueTV;

  private ExtraTableFieldLayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull TextView titleTV, @NonNull TextView valueTV) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.titleTV = titleTV;
    this.valueTV = valueTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraTableFieldLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraTableFieldLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; attaching happens afterwards
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.extra_table_field_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraTableFieldLayBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing child can be reported.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // titleTV is checked first, so when both text views are absent the message names titleTV.
      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.valueTV;
      TextView valueTV = ViewBindings.findChildViewById(rootView, id);
      if (valueTV == null) {
        break missingId;
      }

      return new ExtraTableFieldLayBinding((LinearLayout) rootView, parentLayout, titleTV, valueTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
