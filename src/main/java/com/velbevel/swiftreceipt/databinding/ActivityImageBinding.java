/*
 * Gives typed access to the image screen's views: an app bar with its toolbar, two floating action
 * buttons and a TouchImageView from the com.ortiz.touchview library. inflate builds
 * R.layout.activity_image and hands the root to bind. bind looks up the five views in declaration
 * order and either returns a complete binding or throws an error naming the first missing id. The
 * root must be a ConstraintLayout for the final cast to succeed.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ortiz.touchview.TouchImageView;
import com.velbevel.swiftreceipt.R;

public final class ActivityImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  /**
   * Both buttons have the type FloatingActionButton, so only their ids keep them apart in bind;
   * swapping the ids in the layout would swap these fields without any error.
   */
  public final FloatingActionButton downloadButton;

  public final FloatingActionButton fabButton;

  public final TouchImageView imageView;

  public final MaterialToolbar toolbar;

  private ActivityImageBinding(ConstraintLayout rootView, AppBarLayout appBar,
      FloatingActionButton downloadButton, FloatingActionButton fabButton,
      TouchImageView imageView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.downloadButton = downloadButton;
    this.fabButton = fabButton;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout params; attaching happens below, so root stays the
    // inflated layout and not the parent.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageBinding bind(View rootView) {
    // Each lookup records its id so the error below names the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      FloatingActionButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.fabButton;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The layout view must really be a TouchImageView, because the generic result of
      // findChildViewById is cast on assignment and a plain ImageView would throw
      // ClassCastException here.
      TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityImageBinding((ConstraintLayout) rootView, appBar, downloadButton, fabButton,
          imageView, toolbar);
    }
    // getResourceName gives the package:type/entry form of the id that failed, which becomes the
    // end of the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
