/*
 * Inflates or wraps fragment_template_items_list and looks up its two child views once, so callers
 * reach them through fields instead of searching the tree each time. inflate always inflates
 * detached and then adds the root itself when asked, and bind stops at the first view it cannot
 * find.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevel.swiftreceipt.R;

/**
 * Binding for fragment_template_items_list: a title TextView above the template RecyclerView.
 */
public final class FragmentTemplateItemsListBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the given view to LinearLayout, so a root of another
   * type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTV;

  @NonNull
  public final RecyclerView list;

  /**
   * Private, so bind is the only way to build one, and it does so only after both views are found.
   */
  private FragmentTemplateItemsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTV, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.actionTV = actionTV;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_template_items_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateItemsListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // actionTV is looked up first, so when both views are missing the error names actionTV.
      id = R.id.actionTV;
      TextView actionTV = ViewBindings.findChildViewById(rootView, id);
      if (actionTV == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentTemplateItemsListBinding((LinearLayout) rootView, actionTV, list);
    }
    // getResourceName gives the full "package:type/entry" name, which goes into the thrown
    // exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
