/*
 * Gives typed access to the item_session_categories layout: a LinearLayout root with two image
 * views and three text views. It expects the same child ids and view types as ItemSessionBinding
 * but inflates its own layout resource. inflate delegates to bind, which checks that every child
 * exists before the instance is built.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ItemSessionCategoriesBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView logoutSession;

  @NonNull
  public final AppCompatImageView sessionImage;

  @NonNull
  public final AppCompatTextView sessionInfo;

  @NonNull
  public final AppCompatTextView sessionName;

  @NonNull
  public final AppCompatTextView sessionTime;

  private ItemSessionCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView logoutSession, @NonNull AppCompatImageView sessionImage,
      @NonNull AppCompatTextView sessionInfo, @NonNull AppCompatTextView sessionName,
      @NonNull AppCompatTextView sessionTime) {
    this.rootView = rootView;
    this.logoutSession = logoutSession;
    this.sessionImage = sessionImage;
    this.sessionInfo = sessionInfo;
    this.sessionName = sessionName;
    this.sessionTime = sessionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only after inflation, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_session_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path. At
    // that point id still holds the id of the lookup that returned null.
    missingId: {
      id = R.id.logoutSession;
      AppCompatImageView logoutSession = ViewBindings.findChildViewById(rootView, id);
      if (logoutSession == null) {
        break missingId;
      }

      id = R.id.sessionImage;
      AppCompatImageView sessionImage = ViewBindings.findChildViewById(rootView, id);
      if (sessionImage == null) {
        break missingId;
      }

      id = R.id.sessionInfo;
      AppCompatTextView sessionInfo = ViewBindings.findChildViewById(rootView, id);
      if (sessionInfo == null) {
        break missingId;
      }

      id = R.id.sessionName;
      AppCompatTextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.sessionTime;
      AppCompatTextView sessionTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionTime == null) {
        break missingId;
      }

      // Built only when all five lookups succeeded. The root cast requires the bound view to be a
      // LinearLayout.
      return new ItemSessionCategoriesBinding((LinearLayout) rootView, logoutSession, sessionImage,
          sessionInfo, sessionName, sessionTime);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
