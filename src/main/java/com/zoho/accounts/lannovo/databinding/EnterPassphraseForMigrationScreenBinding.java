/*
 * Gives typed access to the passphrase entry screen for migration: a ConstraintLayout root with a
 * back button, a done button, a title, a forgot-passphrase link, and a passphrase field with its
 * input layout. inflate creates the layout and passes the view to bind. bind resolves the six ids
 * in order and throws a NullPointerException naming the first one it cannot find. Unlike the
 * dialog bindings, there is no separate field for the root beyond rootView.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.accounts.lannovo.R;

public final class EnterPassphraseForMigrationScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final TextView forgotPassphrase;

  @NonNull
  public final AppCompatEditText inputPassphrase;

  @NonNull
  public final TextInputLayout passphraseInputLayout;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private EnterPassphraseForMigrationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull AppCompatButton done,
      @NonNull TextView forgotPassphrase, @NonNull AppCompatEditText inputPassphrase,
      @NonNull TextInputLayout passphraseInputLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.forgotPassphrase = forgotPassphrase;
    this.inputPassphrase = inputPassphrase;
    this.passphraseInputLayout = passphraseInputLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static EnterPassphraseForMigrationScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPassphraseForMigrationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so the layout root comes back instead of the parent.
    // Attaching happens below, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.enter_passphrase_for_migration_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * all six lookups pass.
   */
  @NonNull
  public static EnterPassphraseForMigrationScreenBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the missing view. For example, if title is absent, id is R.id.title,
    // the last id checked, and the other five were found.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.forgot_passphrase;
      TextView forgotPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassphrase == null) {
        break missingId;
      }

      id = R.id.input_passphrase;
      AppCompatEditText inputPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (inputPassphrase == null) {
        break missingId;
      }

      id = R.id.passphrase_input_layout;
      TextInputLayout passphraseInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passphraseInputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EnterPassphraseForMigrationScreenBinding((ConstraintLayout) rootView, back, done,
          forgotPassphrase, inputPassphrase, passphraseInputLayout, title);
    }
    // The id is resolved to a name only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked; the message ends with the entry name, for example id/passphrase_input_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
