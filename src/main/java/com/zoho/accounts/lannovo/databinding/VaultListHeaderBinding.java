/*
 * Wraps an included vault_list_header view. bind finds its eight children by id and stores them
 * with the root, so the list screen reaches each header control through a field. The class offers
 * only bind, so the header is bound from a view some other layout already inflated.
 * FragmentVaultPasswordListBinding does this for its header include. A missing child makes bind
 * throw rather than return a partial holder.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * View binding of vault_list_header, the header the tablet password list includes: leading icon,
 * title with its arrow, subtitle, and the secondary, search, add and menu actions.
 */
public final class VaultListHeaderBinding implements ViewBinding {
  /**
   * Root of the header tree, as received by bind. bind casts it, so the include root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView secondaryAction;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView titleArrow;

  @NonNull
  public final AppCompatTextView titleText;

  private VaultListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addIcon, @NonNull AppCompatImageView leadingIcon,
      @NonNull AppCompatImageButton menuButton, @NonNull AppCompatImageView searchIcon,
      @NonNull AppCompatImageView secondaryAction, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView titleArrow, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.leadingIcon = leadingIcon;
    this.menuButton = menuButton;
    this.searchIcon = searchIcon;
    this.secondaryAction = secondaryAction;
    this.subtitleText = subtitleText;
    this.titleArrow = titleArrow;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Children are searched in alphabetical order of their ids, addIcon first and titleText last.
   * The first one absent in that order is the one named in the exception.
   */
  @NonNull
  public static VaultListHeaderBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.addIcon;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.leadingIcon;
      AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.menuButton;
      AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.secondaryAction;
      AppCompatImageView secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleArrow;
      AppCompatImageView titleArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleArrow == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // include root is not a RelativeLayout.
      return new VaultListHeaderBinding((RelativeLayout) rootView, addIcon, leadingIcon,
          menuButton, searchIcon, secondaryAction, subtitleText, titleArrow, titleText);
    }
    // This exception propagates out of the enclosing layout's bind. Its message names the header's
    // own missing child id, not the include's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
