/*
 * Gives typed access to the views of the activity_authenticator layout, rooted at a
 * ConstraintLayout, including a scroll container, a RecyclerView, a bottom area and a message
 * layout. inflate produces the tree and passes it to bind, which looks up six children in a fixed
 * order. The constructor runs only when all six are present, and the first absent one is reported
 * by resource name in a NullPointerException.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivityAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView authenticatorLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout errorMassageLayout;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView postList;

  @NonNull
  public final AppCompatTextView syncAuthenticator;

  private ActivityAuthenticatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView authenticatorLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull LinearLayout errorMassageLayout, @NonNull View line,
      @NonNull RecyclerView postList, @NonNull AppCompatTextView syncAuthenticator) {
    this.rootView = rootView;
    this.authenticatorLayout = authenticatorLayout;
    this.bottomLayout = bottomLayout;
    this.errorMassageLayout = errorMassageLayout;
    this.line = line;
    this.postList = postList;
    this.syncAuthenticator = syncAuthenticator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root for bind. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authenticator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block is left early only through break, so the code after it runs just for a
    // missing view. Example: if every view except sync_authenticator is found, id is
    // R.id.sync_authenticator at the break and that name appears in the message.
    missingId: {
      id = R.id.authenticator_layout;
      NestedScrollView authenticatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticatorLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.error_massage_layout;
      LinearLayout errorMassageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMassageLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.post_list;
      RecyclerView postList = ViewBindings.findChildViewById(rootView, id);
      if (postList == null) {
        break missingId;
      }

      id = R.id.sync_authenticator;
      AppCompatTextView syncAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (syncAuthenticator == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another root type throws ClassCastException before any
      // binding exists.
      return new ActivityAuthenticatorBinding((ConstraintLayout) rootView, authenticatorLayout,
          bottomLayout, errorMassageLayout, line, postList, syncAuthenticator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
