/*
 * Binds the help-and-support layout, whose root is a ConstraintLayout, to typed fields for its
 * back button, its support-channel RecyclerView and its title. inflate creates the view tree from
 * R.layout.activity_help_and_support and passes it to bind. bind resolves the three ids in order
 * and builds the binding only when all of them are present.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevel.swiftreceipt.R;

public final class ActivityHelpAndSupportBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton backBtn;

  public final RecyclerView supportChannels;

  public final TextView title;

  private ActivityHelpAndSupportBinding(ConstraintLayout rootView,
      ImageButton backBtn, RecyclerView supportChannels,
      TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.supportChannels = supportChannels;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHelpAndSupportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHelpAndSupportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root; a given parent
    // only shapes its layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_help_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHelpAndSupportBinding bind(View rootView) {
    // Each lookup records its id so the error below names the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.supportChannels;
      RecyclerView supportChannels = ViewBindings.findChildViewById(rootView, id);
      if (supportChannels == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityHelpAndSupportBinding((ConstraintLayout) rootView, backBtn,
          supportChannels, title);
    }
    // Reached only through a break, so id is the first of backBtn, supportChannels and title that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
