/*
 * Binds a template list row: a ConstraintLayout root with a name text, a preview image, download
 * and share icons, and a Guideline for positioning. The inflate overloads build the tree from
 * R.layout.receipt_templates_list_item and pass it to bind, which looks up all five children. bind
 * then either returns a binding holding them or throws an exception naming the first one that is
 * absent. The binding stores the views and never replaces them afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevel.swiftreceipt.R;

public final class ReceiptTemplatesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadIcon1;

  /**
   * A Guideline is a ConstraintLayout helper that other children are constrained to and that draws
   * nothing. It is bound like any other child, so it must also be present in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView pdfView1;

  @NonNull
  public final ImageView shareIcon1;

  @NonNull
  public final TextView templateNameTv;

  private ReceiptTemplatesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadIcon1, @NonNull Guideline guideline, @NonNull ImageView pdfView1,
      @NonNull ImageView shareIcon1, @NonNull TextView templateNameTv) {
    this.rootView = rootView;
    this.downloadIcon1 = downloadIcon1;
    this.guideline = guideline;
    this.pdfView1 = pdfView1;
    this.shareIcon1 = shareIcon1;
    this.templateNameTv = templateNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptTemplatesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptTemplatesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receipt_templates_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptTemplatesListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The Guideline check comes second, so a layout missing both the guideline and the preview
    // image is reported as missing the guideline.
    missingId: {
      id = R.id.download_icon1;
      ImageView downloadIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon1 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pdfView1;
      ImageView pdfView1 = ViewBindings.findChildViewById(rootView, id);
      if (pdfView1 == null) {
        break missingId;
      }

      id = R.id.share_icon1;
      ImageView shareIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon1 == null) {
        break missingId;
      }

      id = R.id.templateNameTv;
      TextView templateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (templateNameTv == null) {
        break missingId;
      }

      return new ReceiptTemplatesListItemBinding((ConstraintLayout) rootView, downloadIcon1,
          guideline, pdfView1, shareIcon1, templateNameTv);
    }
    // getResourceName turns the numeric ID back into its package-qualified resource name for the
    // message; this runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
