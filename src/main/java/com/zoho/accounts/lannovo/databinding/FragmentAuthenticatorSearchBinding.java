/*
 * Binds the authenticator search screen: a ConstraintLayout root with a result list, a search
 * field, buttons to clear the text and to close, a no-results panel and a translucent overlay
 * view. bind looks up the children in order and throws an exception naming the first ID not found.
 * frameLayout is not looked up, because it is the root itself. The inflate methods inflate
 * detached, attach by hand when asked, and end in bind.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class FragmentAuthenticatorSearchBinding implements ViewBinding {
  /**
   * The same instance as the public frameLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView authenticatorList;

  @NonNull
  public final ImageView clearTxt;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final LinearLayout noResults;

  @NonNull
  public final EditText searchBar;

  /**
   * Declared as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View translucence;

  private FragmentAuthenticatorSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView authenticatorList, @NonNull ImageView clearTxt,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout frameLayout,
      @NonNull LinearLayout noResults, @NonNull EditText searchBar, @NonNull View translucence) {
    this.rootView = rootView;
    this.authenticatorList = authenticatorList;
    this.clearTxt = clearTxt;
    this.closeButton = closeButton;
    this.frameLayout = frameLayout;
    this.noResults = noResults;
    this.searchBar = searchBar;
    this.translucence = translucence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticatorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticatorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand afterwards, so the inflated root is what bind receives. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_authenticator_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticatorSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authenticator_list;
      RecyclerView authenticatorList = ViewBindings.findChildViewById(rootView, id);
      if (authenticatorList == null) {
        break missingId;
      }

      id = R.id.clear_txt;
      ImageView clearTxt = ViewBindings.findChildViewById(rootView, id);
      if (clearTxt == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is used without a lookup. A root of another class throws ClassCastException here,
      // before the remaining views are checked.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.no_results;
      LinearLayout noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      // This ID comes from androidx.appcompat's resource class, not this app's R. The view found
      // must also be an EditText, or the assignment throws ClassCastException.
      id = androidx.appcompat.R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.translucence;
      // Any view class matches, so only absence can fail here.
      View translucence = ViewBindings.findChildViewById(rootView, id);
      if (translucence == null) {
        break missingId;
      }

      // The root fills both rootView and frameLayout.
      return new FragmentAuthenticatorSearchBinding((ConstraintLayout) rootView, authenticatorList,
          clearTxt, closeButton, frameLayout, noResults, searchBar, translucence);
    }
    // For example, a missing no_results gives a message ending in ":id/no_results".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
