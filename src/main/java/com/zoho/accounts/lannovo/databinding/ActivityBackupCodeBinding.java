/*
 * Gives typed access to the views of the activity_backup_code layout, rooted at a RelativeLayout,
 * with a RecyclerView, a share button, several LinearLayouts and a header included under
 * title_layout. bind finds the six children in order and turns the title_layout view into a
 * CommonHeaderBinding. The object is built only when nothing is missing.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

public final class ActivityBackupCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView backupCodeList;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final LinearLayout errorMassageLayout;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Holds the CommonHeaderBinding built from the title_layout view rather than the view itself.
   */
  @NonNull
  public final CommonHeaderBinding titleLayout;

  @NonNull
  public final LinearLayout userMsgLayout;

  private ActivityBackupCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView backupCodeList, @NonNull MaterialButton btnShare,
      @NonNull LinearLayout errorMassageLayout, @NonNull LinearLayout mainView,
      @NonNull CommonHeaderBinding titleLayout, @NonNull LinearLayout userMsgLayout) {
    this.rootView = rootView;
    this.backupCodeList = backupCodeList;
    this.btnShare = btnShare;
    this.errorMassageLayout = errorMassageLayout;
    this.mainView = mainView;
    this.titleLayout = titleLayout;
    this.userMsgLayout = userMsgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the inflated root that bind needs. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_backup_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each found view is kept in a local until all six are known; one miss discards them and
    // leaves the failing id set. Example: if title_layout is absent, the block exits with id
    // R.id.title_layout, CommonHeaderBinding.bind is never called, and user_msg_layout is not
    // looked up.
    missingId: {
      id = R.id.backup_code_list;
      RecyclerView backupCodeList = ViewBindings.findChildViewById(rootView, id);
      if (backupCodeList == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.error_massage_layout;
      LinearLayout errorMassageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMassageLayout == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before user_msg_layout is checked, so it happens even when that later lookup fails
      // and the binding is dropped.
      CommonHeaderBinding binding_titleLayout = CommonHeaderBinding.bind(titleLayout);

      id = R.id.user_msg_layout;
      LinearLayout userMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMsgLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityBackupCodeBinding((RelativeLayout) rootView, backupCodeList, btnShare,
          errorMassageLayout, mainView, binding_titleLayout, userMsgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
