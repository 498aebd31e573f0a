/*
 * Gives typed access to the views of the activity_recovery layout: thirteen children found by id,
 * the root, and a nested CommonHeaderBinding for the title_layout child. Both inflate overloads
 * inflate the layout and hand the root to bind. bind performs thirteen lookups in a fixed order
 * and stops at the first one that returns null. Once the title_layout view is found, it is passed
 * to CommonHeaderBinding.bind, and the resulting binding, not the raw view, is stored.
 * parentLayout needs no lookup because it is the root cast to RelativeLayout, so it equals what
 * getRoot returns.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

public final class ActivityRecoveryBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addBackupMobileNum;

  @NonNull
  public final AppCompatTextView backupCodes;

  @NonNull
  public final LinearLayout backupCodesLayout;

  @NonNull
  public final AppCompatTextView backupMobileNumber;

  @NonNull
  public final LinearLayout backupMobileNumberLayout;

  @NonNull
  public final RelativeLayout crashReportLayout;

  @NonNull
  public final MaterialButton disableAddBackupMobileNum;

  @NonNull
  public final MaterialButton editPassphrase;

  @NonNull
  public final MaterialButton generateBackupCode;

  /**
   * Same object as rootView, obtained by casting in bind instead of by id.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final AppCompatTextView passphrase;

  @NonNull
  public final AppCompatTextView passphraseEnable;

  @NonNull
  public final RecyclerView recoveryMobileNumList;

  /**
   * Holds a binding for the included header rather than a View; its own fields reach into the
   * title_layout subtree.
   */
  @NonNull
  public final CommonHeaderBinding titleLayout;

  /**
   * Private, so every instance comes from bind with all fourteen arguments already non-null.
   */
  private ActivityRecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addBackupMobileNum, @NonNull AppCompatTextView backupCodes,
      @NonNull LinearLayout backupCodesLayout, @NonNull AppCompatTextView backupMobileNumber,
      @NonNull LinearLayout backupMobileNumberLayout, @NonNull RelativeLayout crashReportLayout,
      @NonNull MaterialButton disableAddBackupMobileNum, @NonNull MaterialButton editPassphrase,
      @NonNull MaterialButton generateBackupCode, @NonNull RelativeLayout parentLayout,
      @NonNull AppCompatTextView passphrase, @NonNull AppCompatTextView passphraseEnable,
      @NonNull RecyclerView recoveryMobileNumList, @NonNull CommonHeaderBinding titleLayout) {
    this.rootView = rootView;
    this.addBackupMobileNum = addBackupMobileNum;
    this.backupCodes = backupCodes;
    this.backupCodesLayout = backupCodesLayout;
    this.backupMobileNumber = backupMobileNumber;
    this.backupMobileNumberLayout = backupMobileNumberLayout;
    this.crashReportLayout = crashReportLayout;
    this.disableAddBackupMobileNum = disableAddBackupMobileNum;
    this.editPassphrase = editPassphrase;
    this.generateBackupCode = generateBackupCode;
    this.parentLayout = parentLayout;
    this.passphrase = passphrase;
    this.passphraseEnable = passphraseEnable;
    this.recoveryMobileNumList = recoveryMobileNumList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has neither parent layout params nor a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attach is
    // false so that the step below controls adding the root.
    View root = inflater.inflate(R.layout.activity_recovery, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step records its id before the lookup, so the break at the first null leaves id naming
    // that view; lookups after it never run.
    missingId: {
      id = R.id.add_backup_mobile_num;
      MaterialButton addBackupMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (addBackupMobileNum == null) {
        break missingId;
      }

      id = R.id.backup_codes;
      AppCompatTextView backupCodes = ViewBindings.findChildViewById(rootView, id);
      if (backupCodes == null) {
        break missingId;
      }

      id = R.id.backup_codes_layout;
      LinearLayout backupCodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupCodesLayout == null) {
        break missingId;
      }

      id = R.id.backup_mobile_number;
      AppCompatTextView backupMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (backupMobileNumber == null) {
        break missingId;
      }

      id = R.id.backup_mobile_number_layout;
      LinearLayout backupMobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupMobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.crash_report_layout;
      RelativeLayout crashReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (crashReportLayout == null) {
        break missingId;
      }

      id = R.id.disable_add_backup_mobile_num;
      MaterialButton disableAddBackupMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (disableAddBackupMobileNum == null) {
        break missingId;
      }

      id = R.id.edit_passphrase;
      MaterialButton editPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (editPassphrase == null) {
        break missingId;
      }

      id = R.id.generate_backup_code;
      MaterialButton generateBackupCode = ViewBindings.findChildViewById(rootView, id);
      if (generateBackupCode == null) {
        break missingId;
      }

      // The cast comes after nine lookups. A root that is not a RelativeLayout therefore throws
      // ClassCastException only if all nine earlier children were present.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.passphrase;
      AppCompatTextView passphrase = ViewBindings.findChildViewById(rootView, id);
      if (passphrase == null) {
        break missingId;
      }

      id = R.id.passphrase_enable;
      AppCompatTextView passphraseEnable = ViewBindings.findChildViewById(rootView, id);
      if (passphraseEnable == null) {
        break missingId;
      }

      id = R.id.recovery_mobile_num_list;
      RecyclerView recoveryMobileNumList = ViewBindings.findChildViewById(rootView, id);
      if (recoveryMobileNumList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because only CommonHeaderBinding.bind below needs it, and that
      // method takes a View.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so CommonHeaderBinding.bind never receives a null
      // view from this method.
      CommonHeaderBinding binding_titleLayout = CommonHeaderBinding.bind(titleLayout);

      // Passes the nested binding, not the raw title_layout view, so titleLayout exposes the
      // header's typed fields.
      return new ActivityRecoveryBinding((RelativeLayout) rootView, addBackupMobileNum,
          backupCodes, backupCodesLayout, backupMobileNumber, backupMobileNumberLayout,
          crashReportLayout, disableAddBackupMobileNum, editPassphrase, generateBackupCode,
          parentLayout, passphrase, passphraseEnable, recoveryMobileNumList, binding_titleLayout);
    }
    // Example: with backup_codes_layout and edit_passphrase both missing, the break happens at
    // backup_codes_layout, so only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended to the fixed prefix; no
    // partly bound object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
