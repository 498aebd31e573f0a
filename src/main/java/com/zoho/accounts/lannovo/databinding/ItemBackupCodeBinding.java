/*
 * Binds the item_backup_code layout, a LinearLayout root holding one backup_code text view,
 * without data binding. inflate creates the tree, and bind looks up the child view and throws if
 * it is absent.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ItemBackupCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView backupCode;

  private ItemBackupCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView backupCode) {
    this.rootView = rootView;
    this.backupCode = backupCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind receives the layout root rather than the
    // parent. When attachToParent is true, the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_backup_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackupCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets a failed lookup jump to the shared error code below, with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.backup_code;
      AppCompatTextView backupCode = ViewBindings.findChildViewById(rootView, id);
      if (backupCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemBackupCodeBinding((LinearLayout) rootView, backupCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here with a NullPointerException naming the resource, instead of
    // surfacing later as an unexplained null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
