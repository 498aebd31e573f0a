/*
 * Binds the create_folder_coach_mark layout, whose root is a LinearLayout, to typed fields for its
 * info text, icon, image and inner layouts. The inflate methods build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order and stops at the first missing one, naming
 * it in a NullPointerException. The parent field is never looked up: bind takes it from the root
 * itself, so parent and getRoot() return the same object.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class CreateFolderCoachMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coachmarkInfo;

  @NonNull
  public final AppCompatImageView createFolderIcon;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout moveThisLayout;

  /**
   * Same object as rootView; bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final LinearLayout reorderLayout;

  private CreateFolderCoachMarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coachmarkInfo, @NonNull AppCompatImageView createFolderIcon,
      @NonNull ImageView imageView2, @NonNull LinearLayout moveThisLayout,
      @NonNull LinearLayout parent, @NonNull LinearLayout reorderLayout) {
    this.rootView = rootView;
    this.coachmarkInfo = coachmarkInfo;
    this.createFolderIcon = createFolderIcon;
    this.imageView2 = imageView2;
    this.moveThisLayout = moveThisLayout;
    this.parent = parent;
    this.reorderLayout = reorderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateFolderCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateFolderCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is the separate step below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.create_folder_coach_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateFolderCoachMarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // The first null lookup jumps past the constructor with id naming that view. If imageView2 and
    // reorder_layout were both absent, only imageView2 is reported.
    missingId: {
      id = R.id.coachmark_info;
      TextView coachmarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (coachmarkInfo == null) {
        break missingId;
      }

      id = R.id.create_folder_icon;
      AppCompatImageView createFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (createFolderIcon == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.move_this_layout;
      LinearLayout moveThisLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveThisLayout == null) {
        break missingId;
      }

      // This assignment cannot fail on absence and leaves id untouched, so a later missing
      // reorder_layout is still reported under its own id. A non-LinearLayout root throws
      // ClassCastException here instead.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.reorder_layout;
      LinearLayout reorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reorderLayout == null) {
        break missingId;
      }

      return new CreateFolderCoachMarkBinding((LinearLayout) rootView, coachmarkInfo,
          createFolderIcon, imageView2, moveThisLayout, parent, reorderLayout);
    }
    // Converts the recorded id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
