/*
 * Binds the views of the fragment_new_folder_move_tpas layout to typed fields so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which can also be called on a
 * root that was inflated elsewhere. bind searches for each required child by id in a fixed order
 * and throws on the first one that is missing, so a returned instance has every field set.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class FragmentNewFolderMoveTpasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final AppCompatButton doneButton;

  /**
   * Holds the root view itself, not a child: bind fills it by casting rootView instead of
   * searching by id.
   */
  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final TextView groupNameTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView textView13;

  /**
   * Private, so instances only come from bind after every required view has been found.
   */
  private FragmentNewFolderMoveTpasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull AppCompatButton doneButton,
      @NonNull ConstraintLayout frameLayout2, @NonNull TextView groupNameTitle,
      @NonNull RecyclerView recyclerView, @NonNull CheckBox selectAll,
      @NonNull TextView selectedCount, @NonNull TextView skipButton, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.doneButton = doneButton;
    this.frameLayout2 = frameLayout2;
    this.groupNameTitle = groupNameTitle;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.selectedCount = selectedCount;
    this.skipButton = skipButton;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFolderMoveTpasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params. Attaching is
   * then done by hand, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentNewFolderMoveTpasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_folder_move_tpas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFolderMoveTpasBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup under way, so after a break it still names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error below.
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.doneButton;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // any later lookup runs.
      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = R.id.group_name_title;
      TextView groupNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selected_count;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      return new FragmentNewFolderMoveTpasBinding((ConstraintLayout) rootView, bottomBar,
          doneButton, frameLayout2, groupNameTitle, recyclerView, selectAll, selectedCount,
          skipButton, textView13);
    }
    // Example: with bottomBar and doneButton found but group_name_title absent, id still equals
    // R.id.group_name_title, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
