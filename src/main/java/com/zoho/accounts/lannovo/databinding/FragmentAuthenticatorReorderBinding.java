/*
 * Binds the screen for reordering authenticator accounts: a ConstraintLayout root with a close
 * button, a done button, a recycler, a title and a top container. bind looks up these children in
 * order and throws an exception naming the first ID not found. reorderPage is not looked up,
 * because it is the root itself, so reorderPage and getRoot return the same object. Both inflate
 * methods inflate detached and end in bind.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class FragmentAuthenticatorReorderBinding implements ViewBinding {
  /**
   * The same instance as the public reorderPage field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final RecyclerView rearrangeRecycler;

  @NonNull
  public final ConstraintLayout reorderPage;

  @NonNull
  public final TextView titleReorderAccounts;

  @NonNull
  public final ConstraintLayout topOfScreen;

  private FragmentAuthenticatorReorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull AppCompatButton doneButton,
      @NonNull RecyclerView rearrangeRecycler, @NonNull ConstraintLayout reorderPage,
      @NonNull TextView titleReorderAccounts, @NonNull ConstraintLayout topOfScreen) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.rearrangeRecycler = rearrangeRecycler;
    this.reorderPage = reorderPage;
    this.titleReorderAccounts = titleReorderAccounts;
    this.topOfScreen = topOfScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticatorReorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticatorReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation, so the inflated root is returned whether or not it is
    // attached. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_authenticator_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticatorReorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.rearrange_recycler;
      RecyclerView rearrangeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rearrangeRecycler == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up. If the root is not a
      // ConstraintLayout, ClassCastException is thrown here, partway through the checks, rather
      // than the missing-view exception.
      ConstraintLayout reorderPage = (ConstraintLayout) rootView;

      id = R.id.title_reorder_accounts;
      TextView titleReorderAccounts = ViewBindings.findChildViewById(rootView, id);
      if (titleReorderAccounts == null) {
        break missingId;
      }

      id = R.id.top_of_screen;
      // A nested ConstraintLayout found by ID, separate from the root.
      ConstraintLayout topOfScreen = ViewBindings.findChildViewById(rootView, id);
      if (topOfScreen == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as reorderPage.
      return new FragmentAuthenticatorReorderBinding((ConstraintLayout) rootView, closeButton,
          doneButton, rearrangeRecycler, reorderPage, titleReorderAccounts, topOfScreen);
    }
    // For example, a missing done_button gives a message ending in ":id/done_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
