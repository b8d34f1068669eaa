/*
 * Binds the fragment_invite_invoice_intro layout, a ScrollView root with a banner image, a close
 * button, hello and desc text, a Guideline and two buttons named yesBtn and noBtn. inflate builds
 * the tree unattached and hands it to bind, which finds the seven children by id and throws for
 * the first one not found. It uses the same R.id.banner, R.id.close and R.id.desc constants as
 * FragmentEnterEmailInviteInvoiceBinding, which works because each bind searches only its own view
 * tree.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevel.swiftreceipt.R;

public final class FragmentInviteInvoiceIntroBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView desc;

  /**
   * A ConstraintLayout Guideline required like any visible view; bind throws if the layout drops
   * it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hello;

  /**
   * noBtn and yesBtn are both plain Buttons, told apart only by their ids.
   */
  @NonNull
  public final Button noBtn;

  @NonNull
  public final Button yesBtn;

  private FragmentInviteInvoiceIntroBinding(@NonNull ScrollView rootView,
      @NonNull ImageView banner, @NonNull ImageButton close, @NonNull TextView desc,
      @NonNull Guideline guideline, @NonNull TextView hello, @NonNull Button noBtn,
      @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.banner = banner;
    this.close = close;
    this.desc = desc;
    this.guideline = guideline;
    this.hello = hello;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteInvoiceIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteInvoiceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ScrollView root is what gets bound; with attachToParent true a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_invite_invoice_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteInvoiceIntroBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // The order is banner, close, desc, guideline, hello, noBtn, yesBtn; with guideline and hello
    // both absent, guideline is the one reported.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hello;
      TextView hello = ViewBindings.findChildViewById(rootView, id);
      if (hello == null) {
        break missingId;
      }

      id = R.id.noBtn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root must be a ScrollView; otherwise ClassCastException is thrown after all seven
      // children were found.
      return new FragmentInviteInvoiceIntroBinding((ScrollView) rootView, banner, close, desc,
          guideline, hello, noBtn, yesBtn);
    }
    // Resource names include package and type, for example "com.velbevel.swiftreceipt:id/yesBtn"
    // when yesBtn is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
