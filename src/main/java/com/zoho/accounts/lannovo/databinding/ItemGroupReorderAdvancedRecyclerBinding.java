/*
 * Binds the reorderable group row, a ConstraintLayout with an arrow button, a group name, and a
 * handle image. The inflate overloads build the row and pass it to bind. bind finds the three
 * children, or throws with the first absent ID. layoutBody is the root itself, so it and getRoot
 * return the same object.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * R.layout.item_group_reorder_advanced_recycler
 */
public final class ItemGroupReorderAdvancedRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrow;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ConstraintLayout layoutBody;

  private ItemGroupReorderAdvancedRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrow, @NonNull TextView groupName, @NonNull ImageView handle,
      @NonNull ConstraintLayout layoutBody) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.groupName = groupName;
    this.handle = handle;
    this.layoutBody = layoutBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupReorderAdvancedRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupReorderAdvancedRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row itself, and the parent only sets its layout params. The row is
    // attached below when requested.
    View root = inflater.inflate(R.layout.item_group_reorder_advanced_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupReorderAdvancedRecyclerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // This ID comes from the com.zoho.zennonix.rateus R class, not the app's own, so the layout's
      // arrow ID must resolve to that value.
      id = com.zoho.zennonix.rateus.R.id.arrow;
      ImageButton arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The remaining lookups use this app's own R IDs.
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      // findChildViewById does not match the root, so the field backed by the root is obtained by
      // casting it.
      ConstraintLayout layoutBody = (ConstraintLayout) rootView;

      return new ItemGroupReorderAdvancedRecyclerBinding((ConstraintLayout) rootView, arrow,
          groupName, handle, layoutBody);
    }
    // If the arrow is the view that is missing, the reported name comes from the ID taken from the
    // other R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
