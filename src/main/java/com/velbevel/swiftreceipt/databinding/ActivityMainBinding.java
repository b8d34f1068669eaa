/*
 * Wraps the main layout, whose root view is itself a ComposeView. For that reason bind does no
 * child lookup, and rootView and composeView refer to the same object. inflate builds
 * R.layout.activity_main and passes the result to bind.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.velbevel.swiftreceipt.R;

public final class ActivityMainBinding implements ViewBinding {
  private final ComposeView rootView;

  public final ComposeView composeView;

  private ActivityMainBinding(ComposeView rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // A null root is the only failure checked here; a root of another type fails with
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    return new ActivityMainBinding((ComposeView) rootView, composeView);
  }
}
