/*
 * Binds the rearrang_group_fragment layout, giving typed access to a close button, a done button,
 * a RecyclerView and a title, plus the root itself exposed a second time as reorderPage. inflate
 * builds the view tree and hands it to bind. bind resolves each child by id in a fixed order,
 * stops at the first one it cannot find, and reports it by resource name.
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

public final class RearrangGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final RecyclerView rearrangeRecycler;

  /**
   * Refers to the same object as rootView, because bind assigns the root here rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout reorderPage;

  @NonNull
  public final TextView title;

  private RearrangGroupFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull AppCompatButton doneButton,
      @NonNull RecyclerView rearrangeRecycler, @NonNull ConstraintLayout reorderPage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.rearrangeRecycler = rearrangeRecycler;
    this.reorderPage = reorderPage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RearrangGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RearrangGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only contributes layout parameters; attaching
    // happens below when asked, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rearrang_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RearrangGroupFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id holding the identifier that
    // failed. For example, if done_button is absent, the message below names that resource, and
    // the RecyclerView and title are never searched.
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

      // No id check is needed because the root is reused; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout reorderPage = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RearrangGroupFragmentBinding((ConstraintLayout) rootView, closeButton, doneButton,
          rearrangeRecycler, reorderPage, title);
    }
    // Throwing here instead of returning a partial binding means every public field of a returned
    // instance is non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
