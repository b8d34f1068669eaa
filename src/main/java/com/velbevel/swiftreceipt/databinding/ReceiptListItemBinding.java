/*
 * Binds a receipt list card: a CardView root with text views for a name, a contact and products, a
 * divider view, and edit, delete and generate buttons. Inflation and binding follow one path:
 * inflate creates the tree from R.layout.receipt_list_item, adds it to the parent if asked, and
 * then bind resolves all seven children by ID and hands them to the private constructor. Callers
 * reach the card through getRoot and each child through its public final field.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevel.swiftreceipt.R;

public final class ReceiptListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView contactTV;

  @NonNull
  public final Button deleteBtn;

  /**
   * Typed as TextView, so the layout must declare this divider as a TextView or a subclass of it
   * for the binding to hold it.
   */
  @NonNull
  public final TextView dividerView;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final Button generateBtn;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView procuctTV;

  private ReceiptListItemBinding(@NonNull CardView rootView, @NonNull TextView contactTV,
      @NonNull Button deleteBtn, @NonNull TextView dividerView, @NonNull Button editBtn,
      @NonNull Button generateBtn, @NonNull TextView nameTV, @NonNull TextView procuctTV) {
    this.rootView = rootView;
    this.contactTV = contactTV;
    this.deleteBtn = deleteBtn;
    this.dividerView = dividerView;
    this.editBtn = editBtn;
    this.generateBtn = generateBtn;
    this.nameTV = nameTV;
    this.procuctTV = procuctTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; passing the parent still lets the card's layout params
    // be built for that parent, and the addView step below attaches only when asked.
    View root = inflater.inflate(R.layout.receipt_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if contactTV and
    // deleteBtn are found but dividerView is not, id is left at R.id.dividerView, control leaves
    // the block, and the exception names that view; the last four are never searched.
    missingId: {
      id = R.id.contactTV;
      TextView contactTV = ViewBindings.findChildViewById(rootView, id);
      if (contactTV == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.dividerView;
      TextView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.editBtn;
      Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.generateBtn;
      Button generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.procuctTV;
      TextView procuctTV = ViewBindings.findChildViewById(rootView, id);
      if (procuctTV == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; casting the root to CardView throws
      // ClassCastException for any other root type.
      return new ReceiptListItemBinding((CardView) rootView, contactTV, deleteBtn, dividerView,
          editBtn, generateBtn, nameTV, procuctTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
