/*
 * Holds typed references to three image buttons, a text view and an edit field inside one inflated
 * layout whose root is a ConstraintLayout. Both inflate overloads pass the new tree to bind, which
 * checks five child ids in a fixed order and throws with the resource name of the first one
 * missing. All fields are final and set once by the private constructor.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ItemReorderGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteGroup;

  @NonNull
  public final ImageButton doneButton;

  @NonNull
  public final ImageButton editGroup;

  /**
   * Typed as TextView, so any TextView subclass under groupName passes the lookup, while
   * groupNameEdit below must be an EditText.
   */
  @NonNull
  public final TextView groupName;

  @NonNull
  public final EditText groupNameEdit;

  private ItemReorderGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteGroup, @NonNull ImageButton doneButton,
      @NonNull ImageButton editGroup, @NonNull TextView groupName, @NonNull EditText groupNameEdit) {
    this.rootView = rootView;
    this.deleteGroup = deleteGroup;
    this.doneButton = doneButton;
    this.editGroup = editGroup;
    this.groupName = groupName;
    this.groupNameEdit = groupNameEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReorderGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReorderGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params; the separate addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_reorder_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReorderGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.delete_group;
      ImageButton deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      // The ids mix naming styles, with doneButton and groupName beside delete_group. The message
      // for a missing one shows the name exactly as written, such as ":id/doneButton".
      id = R.id.doneButton;
      ImageButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_group;
      ImageButton editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_name_edit;
      EditText groupNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEdit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type passes all five lookups and then
      // fails here with ClassCastException.
      return new ItemReorderGroupBinding((ConstraintLayout) rootView, deleteGroup, doneButton,
          editGroup, groupName, groupNameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
