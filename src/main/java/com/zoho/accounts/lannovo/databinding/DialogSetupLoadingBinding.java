/*
 * Binds the setup-loading dialog, exposing a check view, a loading container, a progress view and
 * a success message under a RelativeLayout root. bind resolves the four children by id in order
 * and throws with the first missing id's name. inflate only creates the view tree and delegates to
 * bind.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.utils.views.CheckView;
import com.zoho.accounts.lannovo.v2.utils.views.ProgressView;

public final class DialogSetupLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckView check;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Not a separate child: bind fills this with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final AppCompatTextView successMessage;

  private DialogSetupLoadingBinding(@NonNull RelativeLayout rootView, @NonNull CheckView check,
      @NonNull RelativeLayout loadingView, @NonNull RelativeLayout parentLayout,
      @NonNull ProgressView progress, @NonNull AppCompatTextView successMessage) {
    this.rootView = rootView;
    this.check = check;
    this.loadingView = loadingView;
    this.parentLayout = parentLayout;
    this.progress = progress;
    this.successMessage = successMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setup_loading, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetupLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.check;
      CheckView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, after check and loading_view were already found.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // This id comes from the shared module's resource class, not the app's R, so the layout must
      // give the progress view the shared module's id.
      id = com.zoho.accounts.lannovo.sharedmodule.R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.success_message;
      AppCompatTextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      return new DialogSetupLoadingBinding((RelativeLayout) rootView, check, loadingView,
          parentLayout, progress, successMessage);
    }
    // Reached only through a break. The numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
