/*
 * Binds the reorder_accounts_coach_mark layout, giving typed access to an info text, an image, two
 * nested LinearLayouts, and the root LinearLayout exposed again as parent. inflate builds the tree
 * and hands it to bind. bind looks up the children by id in a fixed order and throws at the first
 * one that is absent.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ReorderAccountsCoachMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coachmarkInfo;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout moveThisLayout;

  /**
   * The same object as rootView, since bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final LinearLayout reorderLayout;

  private ReorderAccountsCoachMarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coachmarkInfo, @NonNull ImageView imageView2,
      @NonNull LinearLayout moveThisLayout, @NonNull LinearLayout parent,
      @NonNull LinearLayout reorderLayout) {
    this.rootView = rootView;
    this.coachmarkInfo = coachmarkInfo;
    this.imageView2 = imageView2;
    this.moveThisLayout = moveThisLayout;
    this.parent = parent;
    this.reorderLayout = reorderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderAccountsCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderAccountsCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent only supplies layout parameters; the explicit
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reorder_accounts_coach_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderAccountsCoachMarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the failing identifier. For
    // example, if move_this_layout is absent, the exception names that resource and reorder_layout
    // is never searched.
    missingId: {
      id = R.id.coachmark_info;
      TextView coachmarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (coachmarkInfo == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.move_this_layout;
      LinearLayout moveThisLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveThisLayout == null) {
        break missingId;
      }

      // Reuses the root, so no id check applies; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.reorder_layout;
      LinearLayout reorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reorderLayout == null) {
        break missingId;
      }

      return new ReorderAccountsCoachMarkBinding((LinearLayout) rootView, coachmarkInfo, imageView2,
          moveThisLayout, parent, reorderLayout);
    }
    // Because a missing view throws, any returned instance has all of its public fields non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
