/*
 * Binds the reset_passphrase_summary_positive layout, giving typed access to nine children: a back
 * image button, a checkbox, a done button, an illustration image, and five text views including
 * retry, summary_overview and view_accounts. inflate builds the view tree and passes it to bind,
 * and bind also works on a tree inflated elsewhere. bind looks up the children by id in field
 * order and stops at the first absent one, naming it in the exception; a binding is only
 * constructed when all nine are found.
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

public final class ResetPassphraseSummaryPositiveBinding implements ViewBinding {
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
  public final TextView summaryOverview;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewAccounts;

  private ResetPassphraseSummaryPositiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull CheckBox checkBox, @NonNull AppCompatButton done,
      @NonNull ImageView illustration, @NonNull TextView retry,
      @NonNull TextView summaryOverview, @NonNull TextView summaryTitle, @NonNull TextView title,
      @NonNull TextView viewAccounts) {
    this.rootView = rootView;
    this.back = back;
    this.checkBox = checkBox;
    this.done = done;
    this.illustration = illustration;
    this.retry = retry;
    this.summaryOverview = summaryOverview;
    this.summaryTitle = summaryTitle;
    this.title = title;
    this.viewAccounts = viewAccounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPassphraseSummaryPositiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPassphraseSummaryPositiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent only provides layout parameters for the new
    // root; attaching is done below only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.reset_passphrase_summary_positive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPassphraseSummaryPositiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so a break leaves it holding the identifier that failed.
    // For example, if summary_overview is missing, the first five lookups succeed, id ends as
    // R.id.summary_overview, and summary_title, title and view_accounts are never searched. Moving
    // a lookup ahead of its id assignment would make the message name the wrong view.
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

      id = R.id.summary_overview;
      TextView summaryOverview = ViewBindings.findChildViewById(rootView, id);
      if (summaryOverview == null) {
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

      id = R.id.view_accounts;
      TextView viewAccounts = ViewBindings.findChildViewById(rootView, id);
      if (viewAccounts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ResetPassphraseSummaryPositiveBinding((ConstraintLayout) rootView, back, checkBox,
          done, illustration, retry, summaryOverview, summaryTitle, title, viewAccounts);
    }
    // Every absent child ends here instead of producing a partial binding, so all public fields of
    // a returned instance are non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
