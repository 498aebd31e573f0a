/*
 * Gives typed, final references to the views of the dialog_fragement_add_authenticator layout,
 * whose root is a RelativeLayout. Callers either use inflate, which builds the view tree and hands
 * its root to bind, or call bind directly on a tree inflated elsewhere. bind looks up all
 * twenty-one required child ids below the root and passes the found views to the private
 * constructor. As a result, an instance exists only when every one of those views was found. The
 * fields are the same view objects that live in the tree, and the references never change after
 * construction.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class DialogFragementAddAuthenticatorBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot; bind obtains it by casting
   * the view it was given, not by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the account_name id; like every public field here, it is non-null once the
   * constructor runs, because bind refuses to build the object if any lookup fails.
   */
  @NonNull
  public final AppCompatEditText accountName;

  @NonNull
  public final LinearLayout accountNameLayout;

  @NonNull
  public final ImageView chooseBrandDownArrowIcon;

  @NonNull
  public final AppCompatImageView chooseBrandImage;

  @NonNull
  public final LinearLayout chooseBrandLayout;

  @NonNull
  public final RelativeLayout chooseBrandView;

  @NonNull
  public final ImageView chooseFolderDownArrowIcon;

  @NonNull
  public final LinearLayout chooseFolderLayout;

  @NonNull
  public final ImageView clearAccountName;

  @NonNull
  public final ImageView clearEmail;

  @NonNull
  public final ImageView clearSecretCode;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ImageView createFolder;

  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final AppCompatEditText secretCode;

  @NonNull
  public final LinearLayout secretCodeLayout;

  @NonNull
  public final RelativeLayout selectedFolderLayout;

  @NonNull
  public final AppCompatTextView selectedFolderName;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it just stores the references in the order bind found them.
   */
  private DialogFragementAddAuthenticatorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText accountName, @NonNull LinearLayout accountNameLayout,
      @NonNull ImageView chooseBrandDownArrowIcon, @NonNull AppCompatImageView chooseBrandImage,
      @NonNull LinearLayout chooseBrandLayout, @NonNull RelativeLayout chooseBrandView,
      @NonNull ImageView chooseFolderDownArrowIcon, @NonNull LinearLayout chooseFolderLayout,
      @NonNull ImageView clearAccountName, @NonNull ImageView clearEmail,
      @NonNull ImageView clearSecretCode, @NonNull AppCompatImageView close,
      @NonNull ImageView createFolder, @NonNull AppCompatButton done,
      @NonNull AppCompatEditText email, @NonNull LinearLayout emailLayout,
      @NonNull AppCompatEditText secretCode, @NonNull LinearLayout secretCodeLayout,
      @NonNull RelativeLayout selectedFolderLayout, @NonNull AppCompatTextView selectedFolderName,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNameLayout = accountNameLayout;
    this.chooseBrandDownArrowIcon = chooseBrandDownArrowIcon;
    this.chooseBrandImage = chooseBrandImage;
    this.chooseBrandLayout = chooseBrandLayout;
    this.chooseBrandView = chooseBrandView;
    this.chooseFolderDownArrowIcon = chooseFolderDownArrowIcon;
    this.chooseFolderLayout = chooseFolderLayout;
    this.clearAccountName = clearAccountName;
    this.clearEmail = clearEmail;
    this.clearSecretCode = clearSecretCode;
    this.close = close;
    this.createFolder = createFolder;
    this.done = done;
    this.email = email;
    this.emailLayout = emailLayout;
    this.secretCode = secretCode;
    this.secretCodeLayout = secretCodeLayout;
    this.selectedFolderLayout = selectedFolderLayout;
    this.selectedFolderName = selectedFolderName;
    this.title = title;
  }

  /**
   * Returns the same root that inflate produced or that was handed to bind, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and takes no layout parameters from a
   * container; the caller must place it in a hierarchy or dialog itself.
   */
  @NonNull
  public static DialogFragementAddAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragementAddAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because with
    // true it would return the parent instead of the layout's root, and bind needs the root.
    // Passing parent still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.dialog_fragement_add_authenticator, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a RelativeLayout. It throws
   * NullPointerException naming the first missing required child, or ClassCastException if the
   * root or a child has an unexpected class.
   */
  @NonNull
  public static DialogFragementAddAuthenticatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: any failed lookup breaks out and falls through
    // to the throw after the block, while success returns from inside, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.account_name;
      // findChildViewById infers the view type from the variable, so a view of an incompatible
      // class under this id fails with ClassCastException here rather than being reported as
      // missing.
      AppCompatEditText accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_name_layout;
      LinearLayout accountNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNameLayout == null) {
        break missingId;
      }

      id = R.id.choose_brand_down_arrow_icon;
      ImageView chooseBrandDownArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseBrandDownArrowIcon == null) {
        break missingId;
      }

      id = R.id.choose_brand_image;
      AppCompatImageView chooseBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseBrandImage == null) {
        break missingId;
      }

      id = R.id.choose_brand_layout;
      LinearLayout chooseBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseBrandLayout == null) {
        break missingId;
      }

      id = R.id.choose_brand_view;
      RelativeLayout chooseBrandView = ViewBindings.findChildViewById(rootView, id);
      if (chooseBrandView == null) {
        break missingId;
      }

      id = R.id.choose_folder_down_arrow_icon;
      ImageView chooseFolderDownArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseFolderDownArrowIcon == null) {
        break missingId;
      }

      id = R.id.choose_folder_layout;
      LinearLayout chooseFolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseFolderLayout == null) {
        break missingId;
      }

      id = R.id.clear_account_name;
      ImageView clearAccountName = ViewBindings.findChildViewById(rootView, id);
      if (clearAccountName == null) {
        break missingId;
      }

      id = R.id.clear_email;
      ImageView clearEmail = ViewBindings.findChildViewById(rootView, id);
      if (clearEmail == null) {
        // Example: if clear_email is absent, the nine earlier lookups have succeeded and id still
        // holds R.id.clear_email when the break runs. The remaining lookups are skipped, and the
        // message names clear_email.
        break missingId;
      }

      id = R.id.clear_secret_code;
      ImageView clearSecretCode = ViewBindings.findChildViewById(rootView, id);
      if (clearSecretCode == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.create_folder;
      ImageView createFolder = ViewBindings.findChildViewById(rootView, id);
      if (createFolder == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.secret_code;
      AppCompatEditText secretCode = ViewBindings.findChildViewById(rootView, id);
      if (secretCode == null) {
        break missingId;
      }

      id = R.id.secret_code_layout;
      LinearLayout secretCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secretCodeLayout == null) {
        break missingId;
      }

      id = R.id.selected_folder_layout;
      RelativeLayout selectedFolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedFolderLayout == null) {
        break missingId;
      }

      id = R.id.selected_folder_name;
      AppCompatTextView selectedFolderName = ViewBindings.findChildViewById(rootView, id);
      if (selectedFolderName == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is always reported
      // before a wrong root type would be.
      return new DialogFragementAddAuthenticatorBinding((RelativeLayout) rootView, accountName,
          accountNameLayout, chooseBrandDownArrowIcon, chooseBrandImage, chooseBrandLayout,
          chooseBrandView, chooseFolderDownArrowIcon, chooseFolderLayout, clearAccountName,
          clearEmail, clearSecretCode, close, createFolder, done, email, emailLayout, secretCode,
          secretCodeLayout, selectedFolderLayout, selectedFolderName, title);
    }
    // getResourceName expands the last id tried into its full package:type/entry name for the
    // message. A local may reuse the name missingId because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate get either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
