/*
 * Binds the fragment_enter_email_invite_invoice layout, rooted in a ScrollView and holding a
 * banner image, a close button, desc and thanks text, an email edit field with its
 * TextInputLayout, and a submit button. Both inflate methods inflate without attaching and then
 * call bind, which finds the seven children in a fixed order and throws for the first absent one.
 * References stay final, so the binding remains tied to the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velbevel.swiftreceipt.R;

public final class FragmentEnterEmailInviteInvoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView, the type bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView desc;

  /**
   * Typed as TextInputEditText; emailTil below is a separate required view, so the layout must
   * provide both ids.
   */
  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView thanks;

  private FragmentEnterEmailInviteInvoiceBinding(@NonNull ScrollView rootView,
      @NonNull ImageView banner, @NonNull ImageButton close, @NonNull TextView desc,
      @NonNull TextInputEditText emailEt, @NonNull TextInputLayout emailTil, @NonNull Button submit,
      @NonNull TextView thanks) {
    this.rootView = rootView;
    this.banner = banner;
    this.close = close;
    this.desc = desc;
    this.emailEt = emailEt;
    this.emailTil = emailTil;
    this.submit = submit;
    this.thanks = thanks;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterEmailInviteInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterEmailInviteInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ScrollView itself is returned because attachToRoot is false; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_enter_email_invite_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterEmailInviteInvoiceBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // The order is banner, close, desc, emailEt, emailTil, submit, thanks; if close and submit are
    // both missing, only close is reported.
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

      id = R.id.emailEt;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailTil;
      TextInputLayout emailTil = ViewBindings.findChildViewById(rootView, id);
      if (emailTil == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.thanks;
      TextView thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      // Only a ScrollView root passes this cast; any other root type throws ClassCastException
      // after the lookups succeed.
      return new FragmentEnterEmailInviteInvoiceBinding((ScrollView) rootView, banner, close, desc,
          emailEt, emailTil, submit, thanks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
