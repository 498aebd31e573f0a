/*
 * Wraps the back_up_code layout and exposes its seven EditText boxes and its LinearLayout root as
 * typed fields, so callers skip their own view lookups. Either inflate overload inflates the
 * layout and passes the root to bind; bind can also be called directly on a view inflated
 * elsewhere. bind looks up each required child in a fixed order and builds the instance only when
 * every lookup succeeds; otherwise it throws, naming the first missing ID. Every field is final
 * and set once in the private constructor, so a binding stays tied to one view tree.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class BackUpCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText backupEd1;

  @NonNull
  public final EditText backupEd2;

  @NonNull
  public final EditText backupEd3;

  @NonNull
  public final EditText backupEd4;

  @NonNull
  public final EditText backupEd5;

  @NonNull
  public final EditText backupEd6;

  @NonNull
  public final EditText backupEd7;

  /**
   * Same object as the root view: bind gets it by casting rootView, not by a child lookup.
   */
  @NonNull
  public final LinearLayout parent;

  private BackUpCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText backupEd1,
      @NonNull EditText backupEd2, @NonNull EditText backupEd3, @NonNull EditText backupEd4,
      @NonNull EditText backupEd5, @NonNull EditText backupEd6, @NonNull EditText backupEd7,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.backupEd1 = backupEd1;
    this.backupEd2 = backupEd2;
    this.backupEd3 = backupEd3;
    this.backupEd4 = backupEd4;
    this.backupEd5 = backupEd5;
    this.backupEd6 = backupEd6;
    this.backupEd7 = backupEd7;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackUpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackUpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of the
    // parent, while a non-null parent still supplies layout params; parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.back_up_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackUpCodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id holds the first missing view in this
      // order: if boxes 1 and 2 are found but 3 is not, the message names backup_ed_3 and boxes 4
      // to 7 are never searched.
      id = R.id.backup_ed_1;
      EditText backupEd1 = ViewBindings.findChildViewById(rootView, id);
      if (backupEd1 == null) {
        break missingId;
      }

      id = R.id.backup_ed_2;
      EditText backupEd2 = ViewBindings.findChildViewById(rootView, id);
      if (backupEd2 == null) {
        break missingId;
      }

      id = R.id.backup_ed_3;
      EditText backupEd3 = ViewBindings.findChildViewById(rootView, id);
      if (backupEd3 == null) {
        break missingId;
      }

      id = R.id.backup_ed_4;
      EditText backupEd4 = ViewBindings.findChildViewById(rootView, id);
      if (backupEd4 == null) {
        break missingId;
      }

      id = R.id.backup_ed_5;
      EditText backupEd5 = ViewBindings.findChildViewById(rootView, id);
      if (backupEd5 == null) {
        break missingId;
      }

      id = R.id.backup_ed_6;
      EditText backupEd6 = ViewBindings.findChildViewById(rootView, id);
      if (backupEd6 == null) {
        break missingId;
      }

      id = R.id.backup_ed_7;
      EditText backupEd7 = ViewBindings.findChildViewById(rootView, id);
      if (backupEd7 == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view message, if the layout's root is not a
      // LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      return new BackUpCodeBinding((LinearLayout) rootView, backupEd1, backupEd2, backupEd3,
          backupEd4, backupEd5, backupEd6, backupEd7, parent);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // which is more useful in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
