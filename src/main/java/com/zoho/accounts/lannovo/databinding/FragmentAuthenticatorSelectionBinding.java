/*
 * Inflates or wraps the fragment_authenticator_selection layout and holds typed references to its
 * root ConstraintLayout and six views beneath it. Both inflate overloads end in bind, which
 * resolves every reference before the binding is built, so a returned binding never carries a null
 * field. Callers then reach views through the public fields or getRoot instead of searching by id.
 * Instances come only from these static methods, because the constructor is private.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

public final class FragmentAuthenticatorSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView authenticatorSelectionList;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout authsSelectionPage;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final MaterialButton selectAll;

  @NonNull
  public final AppCompatButton selectedCount;

  private FragmentAuthenticatorSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView authenticatorSelectionList,
      @NonNull ConstraintLayout authsSelectionPage, @NonNull ConstraintLayout bottomBar,
      @NonNull ImageButton closeButton, @NonNull AppCompatButton doneButton,
      @NonNull MaterialButton selectAll, @NonNull AppCompatButton selectedCount) {
    this.rootView = rootView;
    this.authenticatorSelectionList = authenticatorSelectionList;
    this.authsSelectionPage = authsSelectionPage;
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.selectAll = selectAll;
    this.selectedCount = selectedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticatorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticatorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attachment
    // is false here so bind receives the layout's own root; attaching happens on the next step
    // instead. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_authenticator_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticatorSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so if both bottom_bar and
      // close_button were absent the error would name only bottom_bar.
      id = R.id.authenticator_selection_list;
      RecyclerView authenticatorSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (authenticatorSelectionList == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout authsSelectionPage = (ConstraintLayout) rootView;

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.select_all;
      MaterialButton selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selected_count;
      AppCompatButton selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      return new FragmentAuthenticatorSelectionBinding((ConstraintLayout) rootView,
          authenticatorSelectionList, authsSelectionPage, bottomBar, closeButton, doneButton,
          selectAll, selectedCount);
    }
    // Only reached via break, with id holding the resource that was not found; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
