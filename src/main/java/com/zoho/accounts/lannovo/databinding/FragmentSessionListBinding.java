/*
 * Binds the views of the fragment_session_list layout, whose root is a LinearLayout, to typed
 * fields: an illustration, a no-session text, an empty-state layout, a session layout and the
 * session RecyclerView. Either inflate overload leads to bind. bind finds the five children by id
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class FragmentSessionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView authIllustration;

  @NonNull
  public final AppCompatTextView noSessionFoundText;

  @NonNull
  public final LinearLayout sessionEmptyLayout;

  @NonNull
  public final RelativeLayout sessionLayout;

  @NonNull
  public final RecyclerView sessionList;

  /**
   * Only bind calls this, and only after all five lookups have returned non-null views.
   */
  private FragmentSessionListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView authIllustration,
      @NonNull AppCompatTextView noSessionFoundText, @NonNull LinearLayout sessionEmptyLayout,
      @NonNull RelativeLayout sessionLayout, @NonNull RecyclerView sessionList) {
    this.rootView = rootView;
    this.authIllustration = authIllustration;
    this.noSessionFoundText = noSessionFoundText;
    this.sessionEmptyLayout = sessionEmptyLayout;
    this.sessionLayout = sessionLayout;
    this.sessionList = sessionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching root. The branch below attaches it instead,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionListBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so on failure it identifies the view that was absent.
    int id;
    // Any null result breaks out here, so the constructor call is reached only when every lookup
    // has succeeded.
    missingId: {
      id = R.id.auth_illustration;
      AppCompatImageView authIllustration = ViewBindings.findChildViewById(rootView, id);
      if (authIllustration == null) {
        break missingId;
      }

      id = R.id.no_session_found_text;
      AppCompatTextView noSessionFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noSessionFoundText == null) {
        break missingId;
      }

      id = R.id.session_empty_layout;
      LinearLayout sessionEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionEmptyLayout == null) {
        break missingId;
      }

      id = R.id.session_layout;
      RelativeLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.session_list;
      RecyclerView sessionList = ViewBindings.findChildViewById(rootView, id);
      if (sessionList == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentSessionListBinding((LinearLayout) rootView, authIllustration,
          noSessionFoundText, sessionEmptyLayout, sessionLayout, sessionList);
    }
    // Example: if auth_illustration is present but no_session_found_text is not, id holds
    // R.id.no_session_found_text and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
