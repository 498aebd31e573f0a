/*
 * Builds a typed view holder for a dialog layout that contains two passphrase entry cards, two
 * text input wrappers, action buttons, title, description and error texts. inflate creates the
 * tree, optionally attaches it to a parent, and hands it to bind. bind resolves each child by ID
 * in field order and fails on the first one it cannot find. Only a fully resolved set of views
 * reaches the private constructor. Callers then show, hide or fill these views through the final
 * fields, which stay tied to that one inflated tree.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.accounts.lannovo.R;

public final class DialogFragmentAddEditPassphraseBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot; it is filled from the view passed to bind, not from a
   * child lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBarLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextInputLayout confirmPassphraseTextInputLayout;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final MaterialButton mfaLannovoDone;

  @NonNull
  public final MaterialButton mfaLannovoNext;

  @NonNull
  public final CardView mfaLannovoRecoveryLayout;

  @NonNull
  public final AppCompatTextView passphraseAddTitle;

  /**
   * A separate card from mfaLannovoRecoveryLayout; both IDs must exist in the layout even if only
   * one is shown at a time.
   */
  @NonNull
  public final CardView reMfaLannovoRecoveryLayout;

  /**
   * Declared as a plain AppCompatEditText while recoveryPassphrase is a TextInputEditText, so the
   * two entry fields are not interchangeable in code and the layout must keep each ID on a widget
   * of the matching class.
   */
  @NonNull
  public final AppCompatEditText reRecoveryPassphrase;

  @NonNull
  public final TextInputEditText recoveryPassphrase;

  @NonNull
  public final AppCompatTextView recoveryPassphraseDesc;

  @NonNull
  public final AppCompatTextView recoveryPassphraseTitle;

  /**
   * Paired with confirmPassphraseTextInputLayout; both wrappers are required by bind, so a layout
   * variant cannot drop either one.
   */
  @NonNull
  public final TextInputLayout setPassphraseTextInputLayout;

  @NonNull
  public final AppCompatImageView upButton;

  /**
   * Private and called from bind only, after every view was found, so none of these arguments is
   * null.
   */
  private DialogFragmentAddEditPassphraseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarLayout, @NonNull AppCompatImageView closeIcon,
      @NonNull TextInputLayout confirmPassphraseTextInputLayout,
      @NonNull AppCompatTextView errorMsg, @NonNull MaterialButton mfaLannovoDone,
      @NonNull MaterialButton mfaLannovoNext, @NonNull CardView mfaLannovoRecoveryLayout,
      @NonNull AppCompatTextView passphraseAddTitle,
      @NonNull CardView reMfaLannovoRecoveryLayout,
      @NonNull AppCompatEditText reRecoveryPassphrase,
      @NonNull TextInputEditText recoveryPassphrase,
      @NonNull AppCompatTextView recoveryPassphraseDesc,
      @NonNull AppCompatTextView recoveryPassphraseTitle,
      @NonNull TextInputLayout setPassphraseTextInputLayout, @NonNull AppCompatImageView upButton) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.closeIcon = closeIcon;
    this.confirmPassphraseTextInputLayout = confirmPassphraseTextInputLayout;
    this.errorMsg = errorMsg;
    this.mfaLannovoDone = mfaLannovoDone;
    this.mfaLannovoNext = mfaLannovoNext;
    this.mfaLannovoRecoveryLayout = mfaLannovoRecoveryLayout;
    this.passphraseAddTitle = passphraseAddTitle;
    this.reMfaLannovoRecoveryLayout = reMfaLannovoRecoveryLayout;
    this.reRecoveryPassphrase = reRecoveryPassphrase;
    this.recoveryPassphrase = recoveryPassphrase;
    this.recoveryPassphraseDesc = recoveryPassphraseDesc;
    this.recoveryPassphraseTitle = recoveryPassphraseTitle;
    this.setPassphraseTextInputLayout = setPassphraseTextInputLayout;
    this.upButton = upButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddEditPassphraseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container layout params until
    // it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddEditPassphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true the following
    // addView attaches it, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_add_edit_passphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddEditPassphraseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Checks run in the order written, so when both mfa_lannovo_done and up_button are missing
    // only mfa_lannovo_done, the earlier lookup, is reported.
    missingId: {
      id = R.id.action_bar_layout;
      RelativeLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.confirm_passphrase_text_input_layout;
      // The generic lookup casts to the variable's type at this assignment, so a view of a
      // different class under this ID throws a ClassCastException instead of reaching the
      // missing-ID report.
      TextInputLayout confirmPassphraseTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassphraseTextInputLayout == null) {
        break missingId;
      }

      id = R.id.error_msg;
      AppCompatTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.mfa_lannovo_done;
      MaterialButton mfaLannovoDone = ViewBindings.findChildViewById(rootView, id);
      if (mfaLannovoDone == null) {
        break missingId;
      }

      id = R.id.mfa_lannovo_next;
      MaterialButton mfaLannovoNext = ViewBindings.findChildViewById(rootView, id);
      if (mfaLannovoNext == null) {
        break missingId;
      }

      id = R.id.mfa_lannovo_recovery_layout;
      CardView mfaLannovoRecoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (mfaLannovoRecoveryLayout == null) {
        break missingId;
      }

      id = R.id.passphrase_add_title;
      AppCompatTextView passphraseAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (passphraseAddTitle == null) {
        break missingId;
      }

      id = R.id.re_mfa_lannovo_recovery_layout;
      CardView reMfaLannovoRecoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (reMfaLannovoRecoveryLayout == null) {
        break missingId;
      }

      id = R.id.re_recovery_passphrase;
      AppCompatEditText reRecoveryPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (reRecoveryPassphrase == null) {
        break missingId;
      }

      id = R.id.recovery_passphrase;
      // Like the other typed lookups, this only passes if the view under recovery_passphrase is a
      // TextInputEditText or a subclass of it.
      TextInputEditText recoveryPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPassphrase == null) {
        break missingId;
      }

      id = R.id.recovery_passphrase_desc;
      AppCompatTextView recoveryPassphraseDesc = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPassphraseDesc == null) {
        break missingId;
      }

      id = R.id.recovery_passphrase_title;
      AppCompatTextView recoveryPassphraseTitle = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPassphraseTitle == null) {
        break missingId;
      }

      id = R.id.set_passphrase_text_input_layout;
      TextInputLayout setPassphraseTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (setPassphraseTextInputLayout == null) {
        break missingId;
      }

      id = R.id.up_button;
      AppCompatImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; the root cast happens last, so a root of the
      // wrong type fails here after all child checks passed.
      return new DialogFragmentAddEditPassphraseBinding((RelativeLayout) rootView, actionBarLayout,
          closeIcon, confirmPassphraseTextInputLayout, errorMsg, mfaLannovoDone, mfaLannovoNext,
          mfaLannovoRecoveryLayout, passphraseAddTitle, reMfaLannovoRecoveryLayout,
          reRecoveryPassphrase, recoveryPassphrase, recoveryPassphraseDesc, recoveryPassphraseTitle,
          setPassphraseTextInputLayout, upButton);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null; getResourceName
    // gives its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
