/*
 * Binds the reset_passphrase_summary_negative layout, giving typed access to nine children: a back
 * image button, a checkbox, a done button, an illustration image, and five text views including
 * retry, view_accounts and a totp count label. inflate builds the view tree and hands it to bind,
 * and bind can also be called on a tree inflated elsewhere. bind looks up the children by id in
 * the order the fields are declared and stops at the first absent one, reporting it by resource
 * name; a binding is only created when all nine are found.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ResetPassphraseSummaryNegativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totpCountText;

  @NonNull
  public final TextView viewAccounts;

  private ResetPassphraseSummaryNegativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull CheckBox checkBox, @NonNull AppCompatButton done,
      @NonNull ImageView illustration, @NonNull TextView retry, @NonNull TextView summaryTitle,
      @NonNull TextView title, @NonNull TextView totpCountText, @NonNull TextView viewAccounts) {
    this.rootView = rootView;
    this.back = back;
    this.checkBox = checkBox;
    this.done = done;
    this.illustration = illustration;
    this.retry = retry;
    this.summaryTitle = summaryTitle;
    this.title = title;
    this.totpCountText = totpCountText;
    this.viewAccounts = viewAccounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPassphraseSummaryNegativeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPassphraseSummaryNegativeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout parameters for the new root;
    // the addView below runs only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.reset_passphrase_summary_negative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPassphraseSummaryNegativeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned immediately before each lookup, so when a break leaves this block it still
    // holds the identifier that was not found. For example, if the layout lacks retry, the first
    // four lookups succeed, id ends as R.id.retry, and summary_title, title, totp_count_text and
    // view_accounts are never searched. Keeping each assignment ahead of its lookup is what makes
    // the error message name the right view.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totp_count_text;
      TextView totpCountText = ViewBindings.findChildViewById(rootView, id);
      if (totpCountText == null) {
        break missingId;
      }

      id = R.id.view_accounts;
      TextView viewAccounts = ViewBindings.findChildViewById(rootView, id);
      if (viewAccounts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ResetPassphraseSummaryNegativeBinding((ConstraintLayout) rootView, back, checkBox,
          done, illustration, retry, summaryTitle, title, totpCountText, viewAccounts);
    }
    // Throwing here rather than returning a partially filled binding is what lets every public
    // field stay non-null for callers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
