/*
 * Binds the activity_select_template_v2 layout by finding twelve child views under the
 * CoordinatorLayout root and keeping them in public final fields. Unlike the four-slot template
 * binding, this one holds a single pdfView, a ViewPager with a TabLayout, and downloadIcon,
 * shareIcon, saveImage and sendToEmailTv typed as TextView. A binding is returned only if all
 * twelve are found; otherwise bind throws naming the first missing ID.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.velbevel.swiftreceipt.R;

public final class ActivitySelectTemplateV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a TextView, while ActivitySelectTemplateBinding holds ImageView icons, so code serving
   * both screens cannot treat the two download fields as one type.
   */
  @NonNull
  public final TextView downloadIcon;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline1;

  /**
   * pager and tabLayout are bound independently and nothing here connects them, so any linking has
   * to happen after bind returns.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView pdfView;

  @NonNull
  public final TextView saveImage;

  @NonNull
  public final TextView sendToEmailTv;

  @NonNull
  public final TextView shareIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySelectTemplateV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView downloadIcon, @NonNull FrameLayout frameLayout,
      @NonNull Guideline guideline1, @NonNull ViewPager pager,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageView pdfView,
      @NonNull TextView saveImage, @NonNull TextView sendToEmailTv, @NonNull TextView shareIcon,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTV,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.frameLayout = frameLayout;
    this.guideline1 = guideline1;
    this.pager = pager;
    this.parentLayout = parentLayout;
    this.pdfView = pdfView;
    this.saveImage = saveImage;
    this.sendToEmailTv = sendToEmailTv;
    this.shareIcon = shareIcon;
    this.tabLayout = tabLayout;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTemplateV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTemplateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not parent. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_template_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTemplateV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: with pager missing, downloadIcon, frameLayout and guideline1 are found, id is left
    // as R.id.pager, and the eight later views are not checked.
    missingId: {
      id = R.id.downloadIcon;
      TextView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pdfView;
      ImageView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.saveImage;
      TextView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.sendToEmailTv;
      TextView sendToEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (sendToEmailTv == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      // The view under this ID must be a TextView; a view of another class raises
      // ClassCastException at this assignment instead of the missing-view error.
      TextView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivitySelectTemplateV2Binding((CoordinatorLayout) rootView, downloadIcon,
          frameLayout, guideline1, pager, parentLayout, pdfView, saveImage, sendToEmailTv, shareIcon,
          tabLayout, titleTV, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
