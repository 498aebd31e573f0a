/*
 * Holds typed references to the folder-list bottom sheet's views, created by inflating the layout
 * and passing its root to bind. bind looks up the list and its title below that root. The
 * bottomSheet field is the root itself, so the root must be a RelativeLayout.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class BottomSheetFragmentFolderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root instead of searching by ID.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final AppCompatTextView folderListTitle;

  private BottomSheetFragmentFolderListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull RecyclerView folderList,
      @NonNull AppCompatTextView folderListTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.folderList = folderList;
    this.folderListTitle = folderListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not parent, is returned. Attaching happens
    // below, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentFolderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // if both children exist.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      id = R.id.folder_list_title;
      AppCompatTextView folderListTitle = ViewBindings.findChildViewById(rootView, id);
      if (folderListTitle == null) {
        break missingId;
      }

      return new BottomSheetFragmentFolderListBinding((RelativeLayout) rootView, bottomSheet,
          folderList, folderListTitle);
    }
    // Reached only when a lookup returned null. id holds folder_list or folder_list_title,
    // whichever failed first, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
