/*
 * Holds typed references to the views of the dialog_fragement_disable_mfa_and_sign_out layout,
 * whose root must be a RelativeLayout. inflate creates the tree and passes its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind resolves nineteen child ids in a
 * fixed order and only then calls the private constructor, so a binding never exists with a null
 * field. The root is reachable both through getRoot and through the public rootLayout field, which
 * hold the same object.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class DialogFragementDisableMfaAndSignOutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same instance as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatTextView disableMfaAccountEmail;

  @NonNull
  public final RelativeLayout disableMfaAndSignOutLayout;

  @NonNull
  public final AppCompatTextView disableMfaAndSignOutLayoutDetail;

  @NonNull
  public final AppCompatTextView disableMfaAndSignOutLayoutDetailOfMfa;

  @NonNull
  public final AppCompatTextView disableMfaAndSignOutLayoutTitle;

  @NonNull
  public final LinearLayout disableMfaLayout;

  @NonNull
  public final ProgressBar disableMfaProgress;

  @NonNull
  public final RelativeLayout disableMfaRootLayout;

  @NonNull
  public final AppCompatTextView disableMfaText;

  @NonNull
  public final SwitchCompat disableMfaToggle;

  /**
   * Not looked up by id: bind fills it with the root view itself by a cast, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatButton signOut;

  @NonNull
  public final AppCompatTextView signOutAccountEmail;

  @NonNull
  public final AppCompatButton signOutCancel;

  @NonNull
  public final AppCompatTextView signOutDetails;

  @NonNull
  public final RelativeLayout signOutLayout;

  @NonNull
  public final AppCompatButton signOutOkay;

  @NonNull
  public final RelativeLayout signOutRootLayout;

  @NonNull
  public final AppCompatTextView signOutTitle;

  /**
   * Private, so instances are created only by bind after every view is found; rootView and
   * rootLayout receive the same argument.
   */
  private DialogFragementDisableMfaAndSignOutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatTextView disableMfaAccountEmail,
      @NonNull RelativeLayout disableMfaAndSignOutLayout,
      @NonNull AppCompatTextView disableMfaAndSignOutLayoutDetail,
      @NonNull AppCompatTextView disableMfaAndSignOutLayoutDetailOfMfa,
      @NonNull AppCompatTextView disableMfaAndSignOutLayoutTitle,
      @NonNull LinearLayout disableMfaLayout, @NonNull ProgressBar disableMfaProgress,
      @NonNull RelativeLayout disableMfaRootLayout, @NonNull AppCompatTextView disableMfaText,
      @NonNull SwitchCompat disableMfaToggle, @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatButton signOut, @NonNull AppCompatTextView signOutAccountEmail,
      @NonNull AppCompatButton signOutCancel, @NonNull AppCompatTextView signOutDetails,
      @NonNull RelativeLayout signOutLayout, @NonNull AppCompatButton signOutOkay,
      @NonNull RelativeLayout signOutRootLayout, @NonNull AppCompatTextView signOutTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.disableMfaAccountEmail = disableMfaAccountEmail;
    this.disableMfaAndSignOutLayout = disableMfaAndSignOutLayout;
    this.disableMfaAndSignOutLayoutDetail = disableMfaAndSignOutLayoutDetail;
    this.disableMfaAndSignOutLayoutDetailOfMfa = disableMfaAndSignOutLayoutDetailOfMfa;
    this.disableMfaAndSignOutLayoutTitle = disableMfaAndSignOutLayoutTitle;
    this.disableMfaLayout = disableMfaLayout;
    this.disableMfaProgress = disableMfaProgress;
    this.disableMfaRootLayout = disableMfaRootLayout;
    this.disableMfaText = disableMfaText;
    this.disableMfaToggle = disableMfaToggle;
    this.rootLayout = rootLayout;
    this.signOut = signOut;
    this.signOutAccountEmail = signOutAccountEmail;
    this.signOutCancel = signOutCancel;
    this.signOutDetails = signOutDetails;
    this.signOutLayout = signOutLayout;
    this.signOutOkay = signOutOkay;
    this.signOutRootLayout = signOutRootLayout;
    this.signOutTitle = signOutTitle;
  }

  /**
   * Returns the root held since construction, which is the view inflate produced or bind was
   * given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is not attached and receives no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogFragementDisableMfaAndSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragementDisableMfaAndSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; with false the inflater returns the layout's
    // own root, which is what bind needs, whereas true would make it return the parent. parent is
    // still supplied so the root's layout parameters can be generated from it.
    View root = inflater.inflate(R.layout.dialog_fragement_disable_mfa_and_sign_out, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that cannot be found, or
   * ClassCastException if a view has an unexpected class or the root is not a RelativeLayout.
   */
  @NonNull
  public static DialogFragementDisableMfaAndSignOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the code after this block; only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.disable_mfa_account_email;
      AppCompatTextView disableMfaAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaAccountEmail == null) {
        break missingId;
      }

      id = R.id.disable_mfa_and_sign_out_layout;
      RelativeLayout disableMfaAndSignOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaAndSignOutLayout == null) {
        break missingId;
      }

      id = R.id.disable_mfa_and_sign_out_layout_detail;
      AppCompatTextView disableMfaAndSignOutLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaAndSignOutLayoutDetail == null) {
        break missingId;
      }

      id = R.id.disable_mfa_and_sign_out_layout_detail_of_mfa;
      AppCompatTextView disableMfaAndSignOutLayoutDetailOfMfa = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaAndSignOutLayoutDetailOfMfa == null) {
        break missingId;
      }

      id = R.id.disable_mfa_and_sign_out_layout_title;
      AppCompatTextView disableMfaAndSignOutLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaAndSignOutLayoutTitle == null) {
        break missingId;
      }

      id = R.id.disable_mfa_layout;
      LinearLayout disableMfaLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaLayout == null) {
        break missingId;
      }

      id = R.id.disable_mfa_progress;
      ProgressBar disableMfaProgress = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaProgress == null) {
        break missingId;
      }

      id = R.id.disable_mfa_root_layout;
      RelativeLayout disableMfaRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaRootLayout == null) {
        break missingId;
      }

      id = R.id.disable_mfa_text;
      AppCompatTextView disableMfaText = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaText == null) {
        break missingId;
      }

      id = R.id.disable_mfa_toggle;
      // SwitchCompat is inferred as the target type, so a view under this id of any incompatible
      // class causes a ClassCastException at this assignment rather than a missing-view error.
      SwitchCompat disableMfaToggle = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaToggle == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. If the root is not a RelativeLayout, the
      // ClassCastException is raised only after the first eleven lookups succeed and before any
      // sign-out view is checked, so a missing view among those eleven is still reported first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sign_out;
      AppCompatButton signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.sign_out_account_email;
      AppCompatTextView signOutAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (signOutAccountEmail == null) {
        break missingId;
      }

      id = R.id.sign_out_cancel;
      AppCompatButton signOutCancel = ViewBindings.findChildViewById(rootView, id);
      if (signOutCancel == null) {
        break missingId;
      }

      id = R.id.sign_out_details;
      // Example: if sign_out_details is absent, this fifteenth lookup breaks out with id equal to
      // R.id.sign_out_details. The remaining four lookups are skipped, and the message names
      // sign_out_details.
      AppCompatTextView signOutDetails = ViewBindings.findChildViewById(rootView, id);
      if (signOutDetails == null) {
        break missingId;
      }

      id = R.id.sign_out_layout;
      RelativeLayout signOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (signOutLayout == null) {
        break missingId;
      }

      id = R.id.sign_out_okay;
      AppCompatButton signOutOkay = ViewBindings.findChildViewById(rootView, id);
      if (signOutOkay == null) {
        break missingId;
      }

      id = R.id.sign_out_root_layout;
      RelativeLayout signOutRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (signOutRootLayout == null) {
        break missingId;
      }

      id = R.id.sign_out_title;
      AppCompatTextView signOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (signOutTitle == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the private root and once as the public field.
      return new DialogFragementDisableMfaAndSignOutBinding(rootLayout, cancel,
          disableMfaAccountEmail, disableMfaAndSignOutLayout, disableMfaAndSignOutLayoutDetail,
          disableMfaAndSignOutLayoutDetailOfMfa, disableMfaAndSignOutLayoutTitle, disableMfaLayout,
          disableMfaProgress, disableMfaRootLayout, disableMfaText, disableMfaToggle, rootLayout,
          signOut, signOutAccountEmail, signOutCancel, signOutDetails, signOutLayout, signOutOkay,
          signOutRootLayout, signOutTitle);
    }
    // id still holds the last identifier tried, the one whose lookup returned null;
    // getResourceName expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so inflate and bind never hand out a partly populated
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
