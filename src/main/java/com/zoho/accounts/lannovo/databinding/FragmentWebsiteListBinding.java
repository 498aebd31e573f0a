/*
 * Binds one inflated fragment_website_list tree. inflate creates the layout and hands its root to
 * bind. bind finds all five child views by id and holds them with the root in final fields, or
 * throws naming the first absent id. Every field is required, so any layout variant lacking one of
 * them cannot be bound.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * View binding of fragment_website_list, the add-password website chooser: the search field, the
 * two close controls, the website grid (inputView) and the suggested websites list (extraView).
 */
public final class FragmentWebsiteListBinding implements ViewBinding {
  /**
   * Root of the bound tree, as received by bind. The constructor stores it after bind's cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editView;

  @NonNull
  public final RecyclerView extraView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageButton imageView;

  @NonNull
  public final RecyclerView inputView;

  private FragmentWebsiteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editView, @NonNull RecyclerView extraView, @NonNull ImageView iconView,
      @NonNull ImageButton imageView, @NonNull RecyclerView inputView) {
    this.rootView = rootView;
    this.editView = editView;
    this.extraView = extraView;
    this.iconView = iconView;
    this.imageView = imageView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebsiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebsiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs. Attaching,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_website_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as editView, extraView, iconView, imageView, inputView. When several views are
   * missing, the earliest in this order is the one reported.
   */
  @NonNull
  public static FragmentWebsiteListBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.editView;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.extraView;
      RecyclerView extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageButton imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.inputView;
      RecyclerView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentWebsiteListBinding((ConstraintLayout) rootView, editView, extraView,
          iconView, imageView, inputView);
    }
    // The full resource name of the missing id goes into the message, rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
