/*
 * Exposes the offline TOTP bottom sheet's views as typed fields. inflate reads the layout, and
 * bind finds seven views below the root and passes them, with the root, to the private
 * constructor. Lookups run in a fixed order and stop at the first missing view, which is reported
 * by its resource name in a NullPointerException. The root is cast to LinearLayout only at the
 * very end, after every lookup has succeeded.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

public final class BottomSheetFragmentOfflineTotpBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Unlike the other fields it is never searched
   * for, so a layout with a different root type fails at the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout otpTimerViewLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final MaterialButton scanQr;

  @NonNull
  public final LinearLayout timeZoneWarning;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView userEmail;

  @NonNull
  public final AppCompatTextView verificationCode;

  /**
   * Copies references that bind has already checked. It is private, so bind is the only source of
   * instances.
   */
  private BottomSheetFragmentOfflineTotpBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout otpTimerViewLayout, @NonNull ProgressBar progressbar,
      @NonNull MaterialButton scanQr, @NonNull LinearLayout timeZoneWarning,
      @NonNull AppCompatTextView txtTime, @NonNull AppCompatTextView userEmail,
      @NonNull AppCompatTextView verificationCode) {
    this.rootView = rootView;
    this.otpTimerViewLayout = otpTimerViewLayout;
    this.progressbar = progressbar;
    this.scanQr = scanQr;
    this.timeZoneWarning = timeZoneWarning;
    this.txtTime = txtTime;
    this.userEmail = userEmail;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentOfflineTotpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentOfflineTotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the layout root. The addView below attaches only
    // on request, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_offline_totp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentOfflineTotpBinding bind(@NonNull View rootView) {
    // Every view is required. A layout missing only verification_code still runs the six earlier
    // lookups and then throws with verification_code in the message.
    int id;
    missingId: {
      id = R.id.otpTimerView_layout;
      RelativeLayout otpTimerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpTimerViewLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.scan_qr;
      MaterialButton scanQr = ViewBindings.findChildViewById(rootView, id);
      if (scanQr == null) {
        break missingId;
      }

      id = R.id.time_zone_warning;
      LinearLayout timeZoneWarning = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneWarning == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.user_email;
      AppCompatTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.verification_code;
      AppCompatTextView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a root that is not a LinearLayout shows up
      // as ClassCastException only when no child ID is missing.
      return new BottomSheetFragmentOfflineTotpBinding((LinearLayout) rootView, otpTimerViewLayout,
          progressbar, scanQr, timeZoneWarning, txtTime, userEmail, verificationCode);
    }
    // id is the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
