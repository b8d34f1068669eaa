/*
 * Binds the activity_select_template layout by finding 28 child views in field order and passing
 * them, with the CoordinatorLayout root, to a private constructor. The views form four numbered
 * sets of downloadIcon, pdfView, shareIcon, templateNContainer and templateNameNTv. The rest are
 * five Guideline views, a TextView fiveStarTV, an inner ConstraintLayout and a toolbar. Inflation
 * always goes through bind, which fills every field or throws naming only the first ID it could
 * not find.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.velbevel.swiftreceipt.R;

public final class ActivitySelectTemplateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each numbered icon is its own lookup; nothing in this class links views that share a number,
   * so any pairing by number comes only from how callers use them.
   */
  @NonNull
  public final ImageView downloadIcon1;

  @NonNull
  public final ImageView downloadIcon2;

  @NonNull
  public final ImageView downloadIcon3;

  @NonNull
  public final ImageView downloadIcon4;

  @NonNull
  public final TextView fiveStarTV;

  /**
   * Guideline is a ConstraintLayout helper that is not drawn, yet bind still fails if any of the
   * five guidelines is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * parentLayout is found under the root and is a different view from the CoordinatorLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView pdfView1;

  @NonNull
  public final ImageView pdfView2;

  @NonNull
  public final ImageView pdfView3;

  @NonNull
  public final ImageView pdfView4;

  @NonNull
  public final ImageView shareIcon1;

  @NonNull
  public final ImageView shareIcon2;

  @NonNull
  public final ImageView shareIcon3;

  @NonNull
  public final ImageView shareIcon4;

  @NonNull
  public final ConstraintLayout template1Container;

  @NonNull
  public final ConstraintLayout template2Container;

  @NonNull
  public final ConstraintLayout template3Container;

  @NonNull
  public final ConstraintLayout template4Container;

  @NonNull
  public final TextView templateName1Tv;

  @NonNull
  public final TextView templateName2Tv;

  @NonNull
  public final TextView templateName3Tv;

  @NonNull
  public final TextView templateName4Tv;

  /**
   * toolbar is looked up last, so it is reported missing only when every other view was found.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order must match both the field list and the argument list in bind. Many neighbours
   * share a type, such as runs of four ImageViews and five Guidelines, so a swapped argument still
   * compiles and binds the wrong view.
   */
  private ActivitySelectTemplateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView downloadIcon1, @NonNull ImageView downloadIcon2,
      @NonNull ImageView downloadIcon3, @NonNull ImageView downloadIcon4,
      @NonNull TextView fiveStarTV, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageView pdfView1,
      @NonNull ImageView pdfView2, @NonNull ImageView pdfView3, @NonNull ImageView pdfView4,
      @NonNull ImageView shareIcon1, @NonNull ImageView shareIcon2, @NonNull ImageView shareIcon3,
      @NonNull ImageView shareIcon4, @NonNull ConstraintLayout template1Container,
      @NonNull ConstraintLayout template2Container, @NonNull ConstraintLayout template3Container,
      @NonNull ConstraintLayout template4Container, @NonNull TextView templateName1Tv,
      @NonNull TextView templateName2Tv, @NonNull TextView templateName3Tv,
      @NonNull TextView templateName4Tv, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.downloadIcon1 = downloadIcon1;
    this.downloadIcon2 = downloadIcon2;
    this.downloadIcon3 = downloadIcon3;
    this.downloadIcon4 = downloadIcon4;
    this.fiveStarTV = fiveStarTV;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.parentLayout = parentLayout;
    this.pdfView1 = pdfView1;
    this.pdfView2 = pdfView2;
    this.pdfView3 = pdfView3;
    this.pdfView4 = pdfView4;
    this.shareIcon1 = shareIcon1;
    this.shareIcon2 = shareIcon2;
    this.shareIcon3 = shareIcon3;
    this.shareIcon4 = shareIcon4;
    this.template1Container = template1Container;
    this.template2Container = template2Container;
    this.template3Container = template3Container;
    this.template4Container = template4Container;
    this.templateName1Tv = templateName1Tv;
    this.templateName2Tv = templateName2Tv;
    this.templateName3Tv = templateName3Tv;
    this.templateName4Tv = templateName4Tv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value, so bind receives it rather than parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_select_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups stop at the first null with id left on the failing ID. Example: if downloadIcon1 to
    // downloadIcon4 and fiveStarTV exist but guideline is absent, id equals R.id.guideline and the
    // remaining 22 views are never searched.
    missingId: {
      id = R.id.downloadIcon1;
      ImageView downloadIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon1 == null) {
        break missingId;
      }

      id = R.id.downloadIcon2;
      ImageView downloadIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon2 == null) {
        break missingId;
      }

      id = R.id.downloadIcon3;
      ImageView downloadIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon3 == null) {
        break missingId;
      }

      id = R.id.downloadIcon4;
      ImageView downloadIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon4 == null) {
        break missingId;
      }

      id = R.id.fiveStarTV;
      TextView fiveStarTV = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarTV == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The lookup is generic, so if the view under this ID is not a Guideline, the assignment
      // throws ClassCastException instead of the missing-view error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pdfView1;
      ImageView pdfView1 = ViewBindings.findChildViewById(rootView, id);
      if (pdfView1 == null) {
        break missingId;
      }

      id = R.id.pdfView2;
      ImageView pdfView2 = ViewBindings.findChildViewById(rootView, id);
      if (pdfView2 == null) {
        break missingId;
      }

      id = R.id.pdfView3;
      ImageView pdfView3 = ViewBindings.findChildViewById(rootView, id);
      if (pdfView3 == null) {
        break missingId;
      }

      id = R.id.pdfView4;
      ImageView pdfView4 = ViewBindings.findChildViewById(rootView, id);
      if (pdfView4 == null) {
        break missingId;
      }

      id = R.id.shareIcon1;
      ImageView shareIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon1 == null) {
        break missingId;
      }

      id = R.id.shareIcon2;
      ImageView shareIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon2 == null) {
        break missingId;
      }

      id = R.id.shareIcon3;
      ImageView shareIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon3 == null) {
        break missingId;
      }

      id = R.id.shareIcon4;
      ImageView shareIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon4 == null) {
        break missingId;
      }

      id = R.id.template1Container;
      ConstraintLayout template1Container = ViewBindings.findChildViewById(rootView, id);
      if (template1Container == null) {
        break missingId;
      }

      id = R.id.template2Container;
      ConstraintLayout template2Container = ViewBindings.findChildViewById(rootView, id);
      if (template2Container == null) {
        break missingId;
      }

      id = R.id.template3Container;
      ConstraintLayout template3Container = ViewBindings.findChildViewById(rootView, id);
      if (template3Container == null) {
        break missingId;
      }

      id = R.id.template4Container;
      ConstraintLayout template4Container = ViewBindings.findChildViewById(rootView, id);
      if (template4Container == null) {
        break missingId;
      }

      id = R.id.templateName1Tv;
      TextView templateName1Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateName1Tv == null) {
        break missingId;
      }

      id = R.id.templateName2Tv;
      TextView templateName2Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateName2Tv == null) {
        break missingId;
      }

      id = R.id.templateName3Tv;
      TextView templateName3Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateName3Tv == null) {
        break missingId;
      }

      id = R.id.templateName4Tv;
      TextView templateName4Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateName4Tv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. The 28 found views plus the root fill the
      // constructor's 29 parameters in the same order.
      return new ActivitySelectTemplateBinding((CoordinatorLayout) rootView, downloadIcon1,
          downloadIcon2, downloadIcon3, downloadIcon4, fiveStarTV, guideline, guideline1, guideline2,
          guideline3, guideline4, parentLayout, pdfView1, pdfView2, pdfView3, pdfView4, shareIcon1,
          shareIcon2, shareIcon3, shareIcon4, template1Container, template2Container,
          template3Container, template4Container, templateName1Tv, templateName2Tv, templateName3Tv,
          templateName4Tv, toolbar);
    }
    // The message uses the package:type/entry name of the failing ID, so it ends in id/guideline
    // for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
