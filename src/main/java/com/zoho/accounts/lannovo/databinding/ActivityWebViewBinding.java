/*
 * Gives typed access to the activity_web_view layout: a WebView, its progress bar, a toolbar
 * inside an app bar, and a connection-error message with its container. inflate inflates the
 * layout and passes the root to bind. bind looks up all six children by id and returns the binding
 * only when every one exists, otherwise it throws a NullPointerException that names the first
 * missing id. The root must be a FrameLayout, and unlike the RelativeLayout-rooted bindings here,
 * it is not repeated as a separate public field.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.accounts.lannovo.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView connectionError;

  @NonNull
  public final LinearLayout connectionErrorLayout;

  @NonNull
  public final AppBarLayout customActionBar;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView wvWebView;

  private ActivityWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView connectionError, @NonNull LinearLayout connectionErrorLayout,
      @NonNull AppBarLayout customActionBar, @NonNull ProgressBar pbProgress,
      @NonNull Toolbar toolbar, @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.connectionError = connectionError;
    this.connectionErrorLayout = connectionErrorLayout;
    this.customActionBar = customActionBar;
    this.pbProgress = pbProgress;
    this.toolbar = toolbar;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the return value is the inflated root itself. Attaching is
    // done afterwards with addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw with id still set to that view. For example, if
    // toolbar and wvWebView are both absent, toolbar is reported because it is checked first.
    missingId: {
      id = R.id.connection_error;
      AppCompatTextView connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }

      id = R.id.connection_error_layout;
      LinearLayout connectionErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorLayout == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      AppBarLayout customActionBar = ViewBindings.findChildViewById(rootView, id);
      if (customActionBar == null) {
        break missingId;
      }

      // Unlike the other ids here, pbProgress and wvWebView are camel-cased, and the lookups use
      // them exactly as written.
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wvWebView;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws a ClassCastException if the layout's top element is
      // another type, and that happens only after all six lookups have succeeded.
      return new ActivityWebViewBinding((FrameLayout) rootView, connectionError,
          connectionErrorLayout, customActionBar, pbProgress, toolbar, wvWebView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
