/*
 * Binds the item_session layout to five typed child views under a LinearLayout root. inflate
 * builds the view tree and passes it to bind. bind checks that every child exists before the
 * private constructor stores them in final fields, so a returned instance never holds a missing
 * view. Callers that already have the inflated view can call bind directly.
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

public final class ItemSessionBinding implements ViewBinding {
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

  private ItemSessionBinding(@NonNull LinearLayout rootView,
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
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the view is inflated without parent
    // layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view. The optional addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: logoutSession, sessionImage, sessionInfo, sessionName,
    // sessionTime. If the first two exist but sessionInfo is missing, the break leaves id set to
    // R.id.sessionInfo, and the error below names that view.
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

      // The root cast throws ClassCastException unless the bound view is a LinearLayout.
      return new ItemSessionBinding((LinearLayout) rootView, logoutSession, sessionImage,
          sessionInfo, sessionName, sessionTime);
    }
    // Converts the failed id to its resource name so the NullPointerException identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
