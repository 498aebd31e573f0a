/*
 * Binds the folder-list bottom sheet row layout to typed fields for its name text, its selected
 * and unselected images, and the frame around the selected image. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by ID and returns a filled
 * binding, or throws with the first ID it could not find. The fields are final, so a binding
 * always points at the views found when it was created.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ItemBottomSheetFolderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView folderName;

  @NonNull
  public final AppCompatImageView selectedUserImage;

  @NonNull
  public final FrameLayout selectedUserImageLayout;

  @NonNull
  public final AppCompatImageView unselectedUserImage;

  private ItemBottomSheetFolderListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView folderName, @NonNull AppCompatImageView selectedUserImage,
      @NonNull FrameLayout selectedUserImageLayout,
      @NonNull AppCompatImageView unselectedUserImage) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.selectedUserImage = selectedUserImage;
    this.selectedUserImageLayout = selectedUserImageLayout;
    this.unselectedUserImage = unselectedUserImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it. Attaching is done
    // separately, so the returned view is the row root and not the parent.
    View root = inflater.inflate(R.layout.item_bottom_sheet_folder_list, parent, false);
    // The parent is dereferenced here, so a non-null parent must be given whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetFolderListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.folder_name;
      // findChildViewById searches only below rootView, so each of these IDs must be on a child
      // and not on the root itself.
      AppCompatTextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.selected_user_image;
      AppCompatImageView selectedUserImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedUserImage == null) {
        break missingId;
      }

      id = R.id.selected_user_image_layout;
      FrameLayout selectedUserImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedUserImageLayout == null) {
        break missingId;
      }

      id = R.id.unselected_user_image;
      AppCompatImageView unselectedUserImage = ViewBindings.findChildViewById(rootView, id);
      if (unselectedUserImage == null) {
        break missingId;
      }

      return new ItemBottomSheetFolderListBinding((RelativeLayout) rootView, folderName,
          selectedUserImage, selectedUserImageLayout, unselectedUserImage);
    }
    // id still holds the last ID tried. For example, if folder_name is found but
    // selected_user_image is not, the message names selected_user_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
