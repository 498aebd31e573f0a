/*
 * Binds one inflated fragment_vault_password_list tree into typed fields, so the password list
 * screen can reach its views without id lookups. inflate creates the layout and passes its root to
 * bind. bind requires eight views and looks up four more that may be absent. Two of those four are
 * include roots, which it hands to VaultListHeaderBinding.bind and PageStatusBinding.bind. A
 * missing required view throws with its resource name, while a missing optional one leaves its
 * field null. Callers must therefore null-check footerButton, header, loadingOverlay and
 * nestedBinding before use.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.databinding.PageStatusBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

/**
 * View binding of fragment_vault_password_list. The phone layout has the pull-to-refresh
 * loadingOverlay; the tablet layout (layout-sw600dp) has the included header and the footer
 * button instead, so those three are nullable.
 */
public final class FragmentVaultPasswordListBinding implements ViewBinding {
  /**
   * Root of the bound tree, as received by bind. The constructor stores it after bind's cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final LinearLayout emptyFilterLayout;

  @NonNull
  public final AppCompatImageView emptyStateIcon;

  @NonNull
  public final MaterialButton extraView;

  /**
   * Null whenever the inflated layout has no footerButton view, so click wiring must check it
   * first.
   */
  @Nullable
  public final MaterialButton footerButton;

  /**
   * Bound from the included header view. When that include exists, its own bind still requires
   * every child, so a partial header throws instead of yielding null here.
   */
  @Nullable
  public final VaultListHeaderBinding header;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Null whenever the layout has no loadingOverlay, so refresh handling must check it before
   * setting listeners or the refreshing state.
   */
  @Nullable
  public final SwipeRefreshLayout loadingOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * The page-status include of the tablet layout, holding the action row and status icon that the
   * landing activity's header holds on phones; null where the layout has none.
   */
  @Nullable
  public final PageStatusBinding nestedBinding;

  private FragmentVaultPasswordListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView captionText, @NonNull LinearLayout closeButton,
      @NonNull LinearLayout emptyFilterLayout, @NonNull AppCompatImageView emptyStateIcon,
      @NonNull MaterialButton extraView, @Nullable MaterialButton footerButton,
      @Nullable VaultListHeaderBinding header, @NonNull AppCompatTextView labelText,
      @Nullable SwipeRefreshLayout loadingOverlay, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleLabel, @Nullable PageStatusBinding nestedBinding) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.closeButton = closeButton;
    this.emptyFilterLayout = emptyFilterLayout;
    this.emptyStateIcon = emptyStateIcon;
    this.extraView = extraView;
    this.footerButton = footerButton;
    this.header = header;
    this.labelText = labelText;
    this.loadingOverlay = loadingOverlay;
    this.recyclerView = recyclerView;
    this.titleLabel = titleLabel;
    this.nestedBinding = nestedBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaultPasswordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaultPasswordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the fragment's own root for bind. A non-null parent still lets
    // the root's layout_ attributes resolve against it.
    View root = inflater.inflate(R.layout.fragment_vault_password_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaultPasswordListBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.captionText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emptyFilterLayout;
      LinearLayout emptyFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyFilterLayout == null) {
        break missingId;
      }

      id = R.id.emptyStateIcon;
      AppCompatImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.extraView;
      MaterialButton extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // Optional views: present in one configuration only.
      MaterialButton footerButton = ViewBindings.findChildViewById(rootView, R.id.footerButton);

      // The include root is bound only when found. VaultListHeaderBinding.bind throws its own
      // NullPointerException, naming the header's missing child rather than an id of this layout.
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      VaultListHeaderBinding binding_header = header != null
          ? VaultListHeaderBinding.bind(header)
          : null;

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Optional lookups leave id untouched. Each later required lookup resets id before
      // searching, so the error message still names the right view.
      SwipeRefreshLayout loadingOverlay = ViewBindings.findChildViewById(rootView, R.id.loadingOverlay);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      View nested = ViewBindings.findChildViewById(rootView, R.id.nestedBinding);
      // PageStatusBinding.bind runs on the include root only when the root exists; otherwise
      // nestedBinding stays null.
      PageStatusBinding binding_nested = nested != null ? PageStatusBinding.bind(nested) : null;

      // Reached only after all eight required lookups succeed. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentVaultPasswordListBinding((RelativeLayout) rootView, captionText,
          closeButton, emptyFilterLayout, emptyStateIcon, extraView, footerButton, binding_header,
          labelText, loadingOverlay, recyclerView, titleLabel, binding_nested);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
