/*
 * Gives typed access to the views of the activity_security_and_policy layout. Its children fall
 * into three groups, each a LinearLayout, an AppCompatTextView and a SwitchCompat, followed by an
 * included header bound through CommonHeaderBinding. Both inflate overloads inflate the layout and
 * pass the root to bind. bind checks ten ids in order and builds the binding only if all are
 * found; the first one missing ends the checks with a NullPointerException naming it. rootLayout
 * is the root cast to RelativeLayout, so it matches what getRoot returns.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivitySecurityAndPolicyBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout disableMfaLayout;

  @NonNull
  public final AppCompatTextView disableMfaText;

  @NonNull
  public final SwitchCompat disableMfaToggle;

  @NonNull
  public final LinearLayout passcodeLayout;

  @NonNull
  public final AppCompatTextView passcodeText;

  @NonNull
  public final SwitchCompat passcodeToggle;

  @NonNull
  public final LinearLayout restrictSigninLayout;

  @NonNull
  public final AppCompatTextView restrictSigninText;

  @NonNull
  public final SwitchCompat restrictSigninToggle;

  /**
   * Same object as rootView; bind casts the root instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A nested binding for the title_layout child, built by CommonHeaderBinding.bind rather than
   * stored as a raw View.
   */
  @NonNull
  public final CommonHeaderBinding titleLayout;

  /**
   * Private, so bind is the sole creator and every field holds a non-null value that was checked
   * there.
   */
  private ActivitySecurityAndPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout disableMfaLayout, @NonNull AppCompatTextView disableMfaText,
      @NonNull SwitchCompat disableMfaToggle, @NonNull LinearLayout passcodeLayout,
      @NonNull AppCompatTextView passcodeText, @NonNull SwitchCompat passcodeToggle,
      @NonNull LinearLayout restrictSigninLayout, @NonNull AppCompatTextView restrictSigninText,
      @NonNull SwitchCompat restrictSigninToggle, @NonNull RelativeLayout rootLayout,
      @NonNull CommonHeaderBinding titleLayout) {
    this.rootView = rootView;
    this.disableMfaLayout = disableMfaLayout;
    this.disableMfaText = disableMfaText;
    this.disableMfaToggle = disableMfaToggle;
    this.passcodeLayout = passcodeLayout;
    this.passcodeText = passcodeText;
    this.passcodeToggle = passcodeToggle;
    this.restrictSigninLayout = restrictSigninLayout;
    this.restrictSigninText = restrictSigninText;
    this.restrictSigninToggle = restrictSigninToggle;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityAndPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and attach set to false, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater derive the root's layout params
    // from parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_security_and_policy, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityAndPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The nine lookups for the three layout, text and toggle groups run first, then the header.
    // The first null in that order decides which id the error reports.
    missingId: {
      id = R.id.disable_mfa_layout;
      LinearLayout disableMfaLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaLayout == null) {
        break missingId;
      }

      id = R.id.disable_mfa_text;
      AppCompatTextView disableMfaText = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaText == null) {
        break missingId;
      }

      id = R.id.disable_mfa_toggle;
      SwitchCompat disableMfaToggle = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaToggle == null) {
        break missingId;
      }

      id = R.id.passcode_layout;
      LinearLayout passcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (passcodeLayout == null) {
        break missingId;
      }

      id = R.id.passcode_text;
      AppCompatTextView passcodeText = ViewBindings.findChildViewById(rootView, id);
      if (passcodeText == null) {
        break missingId;
      }

      id = R.id.passcode_toggle;
      SwitchCompat passcodeToggle = ViewBindings.findChildViewById(rootView, id);
      if (passcodeToggle == null) {
        break missingId;
      }

      id = R.id.restrict_signin_layout;
      LinearLayout restrictSigninLayout = ViewBindings.findChildViewById(rootView, id);
      if (restrictSigninLayout == null) {
        break missingId;
      }

      id = R.id.restrict_signin_text;
      AppCompatTextView restrictSigninText = ViewBindings.findChildViewById(rootView, id);
      if (restrictSigninText == null) {
        break missingId;
      }

      id = R.id.restrict_signin_toggle;
      SwitchCompat restrictSigninToggle = ViewBindings.findChildViewById(rootView, id);
      if (restrictSigninToggle == null) {
        break missingId;
      }

      // Cast only after all nine group lookups succeed, so a root of another type throws
      // ClassCastException here before the header is looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title_layout;
      // Fetched as a plain View because it is handed to CommonHeaderBinding.bind rather than
      // stored directly.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the header binding is built from a view that was
      // found.
      CommonHeaderBinding binding_titleLayout = CommonHeaderBinding.bind(titleLayout);

      // Every local here passed its null check, and rootView is cast again for the private root
      // field.
      return new ActivitySecurityAndPolicyBinding((RelativeLayout) rootView, disableMfaLayout,
          disableMfaText, disableMfaToggle, passcodeLayout, passcodeText, passcodeToggle,
          restrictSigninLayout, restrictSigninText, restrictSigninToggle, rootLayout,
          binding_titleLayout);
    }
    // Example: if passcode_toggle is missing, the break leaves id equal to R.id.passcode_toggle,
    // so its resource name goes into the message and the six views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
