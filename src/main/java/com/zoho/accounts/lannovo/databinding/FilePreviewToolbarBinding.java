/*
 * Binds an already inflated file_preview_toolbar view. bind looks up its two children by id and
 * returns a holder with them and the root, or throws naming the first one absent. Only bind is
 * offered, so the view comes from a layout inflated elsewhere.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * View binding of file_preview_toolbar, the file preview's top bar: the back button (secondView)
 * and the file name (second).
 */
public final class FilePreviewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView second;

  @NonNull
  public final AppCompatImageButton secondView;

  private FilePreviewToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView second, @NonNull AppCompatImageButton secondView) {
    this.rootView = rootView;
    this.second = second;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The text view is searched before the button, so if both are missing the message names second.
   */
  @NonNull
  public static FilePreviewToolbarBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.second;
      AppCompatTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondView;
      AppCompatImageButton secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout. Because the lookups run first, a
      // root that also lacks a child reports the missing id rather than a ClassCastException.
      return new FilePreviewToolbarBinding((LinearLayout) rootView, second, secondView);
    }
    // The message carries the full resource name of the id the failed lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
