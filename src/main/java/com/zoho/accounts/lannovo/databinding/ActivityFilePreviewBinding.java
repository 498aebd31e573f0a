/*
 * inflate inflates activity_file_preview without attaching it, adds it to the parent itself when
 * asked, and hands the root to bind. bind looks up the eight required children by id in a fixed
 * order and wraps the included toolbar in its own binding. Only when all are found does it build
 * the instance through the private constructor. The first missing view stops the search and raises
 * a NullPointerException naming its id, so a binding never holds a null view.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

/**
 * View binding of activity_file_preview: the top bar (tag), the loading indicator (header), the
 * image preview (body), the text preview (scrim in messageScroll), the no-preview panel
 * (closeButton), the open-with button (footer) and the delete button.
 */
public final class ActivityFilePreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to LinearLayout, so a layout with another root
   * type would fail with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView body;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final MaterialButton footer;

  @NonNull
  public final ProgressBar header;

  @NonNull
  public final ScrollView messageScroll;

  @NonNull
  public final AppCompatTextView scrim;

  /**
   * Not a view but the binding of the included toolbar, built from the child with this id.
   */
  @NonNull
  public final FilePreviewToolbarBinding tag;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView body, @NonNull LinearLayout closeButton,
      @NonNull AppCompatImageButton deleteButton, @NonNull MaterialButton footer,
      @NonNull ProgressBar header, @NonNull ScrollView messageScroll,
      @NonNull AppCompatTextView scrim, @NonNull FilePreviewToolbarBinding tag) {
    this.rootView = rootView;
    this.body = body;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.footer = footer;
    this.header = header;
    this.messageScroll = messageScroll;
    this.scrim = scrim;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the inflated view, not the parent,
    // is what gets bound.
    View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves the failing one in id: if
    // footer is missing, body, closeButton and deleteButton were found and id is R.id.footer.
    missingId: {
      id = R.id.body;
      AppCompatImageView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.closeButton;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.footer;
      MaterialButton footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ProgressBar header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.messageScroll;
      ScrollView messageScroll = ViewBindings.findChildViewById(rootView, id);
      if (messageScroll == null) {
        break missingId;
      }

      id = R.id.scrim;
      AppCompatTextView scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.tag;
      // Found as a plain View and checked here only for presence; FilePreviewToolbarBinding.bind
      // then builds the toolbar's binding from it.
      View tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }
      FilePreviewToolbarBinding binding_tag = FilePreviewToolbarBinding.bind(tag);

      return new ActivityFilePreviewBinding((LinearLayout) rootView, body, closeButton,
          deleteButton, footer, header, messageScroll, scrim, binding_tag);
    }
    // getResourceName gives the "package:id/name" form, for example ending in ":id/footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
