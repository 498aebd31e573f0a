/*
 * Binds the dialog layout for turning off sync and deleting to typed view references: a switch,
 * several text views, a progress bar, two buttons and the layouts around them. The inflate
 * overloads inflate R.layout.dialog_disable_sync_and_delete and hand the result to bind. bind
 * looks up eleven children in a fixed order and passes them to the private constructor, so an
 * instance exists only when all of them are present. The root view serves as both getRoot and
 * rootLayout. Binding only collects references and sets no text, visibility or checked state, so
 * callers must configure the views after binding.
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

/**
 * Fields are final and assigned once, so one instance always points at the same views for as long
 * as it lives.
 */
public final class DialogDisableSyncAndDeleteBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /** Negative button for the dialog  */
  @NonNull
  public final AppCompatButton cancel;

  /** Positive button for the dialog  */
  @NonNull
  public final AppCompatButton disable;

  /**
   * Bound to disable_mfa_and_sign_out_layout_detail; the field name is that id converted to camel
   * case.
   */
  @NonNull
  public final AppCompatTextView disableMfaAndSignOutLayoutDetail;

  @NonNull
  public final ProgressBar disableMfaProgress;

  @NonNull
  public final AppCompatTextView disableSyncAccountEmail;

  @NonNull
  public final RelativeLayout disableSyncAndDeleteLayout;

  /** Title for the dialog */
  @NonNull
  public final AppCompatTextView disableSyncAndDeleteLayoutTitle;

  @NonNull
  public final LinearLayout disableSyncLayout;

  /**
   * This is a child found by id and is a different view from rootLayout, which is the root itself.
   */
  @NonNull
  public final RelativeLayout disableSyncRootLayout;

  @NonNull
  public final AppCompatTextView disableSyncText;

  /**
   * The toggle is bound as a SwitchCompat, so the view in the layout must be that type or a
   * subclass.
   */
  @NonNull
  public final SwitchCompat disableSyncToggle;

  /** Layout to mask the content background*/
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Reached only from bind, which has already rejected any null view.
   */
  private DialogDisableSyncAndDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatButton disable,
      @NonNull AppCompatTextView disableMfaAndSignOutLayoutDetail,
      @NonNull ProgressBar disableMfaProgress, @NonNull AppCompatTextView disableSyncAccountEmail,
      @NonNull RelativeLayout disableSyncAndDeleteLayout,
      @NonNull AppCompatTextView disableSyncAndDeleteLayoutTitle,
      @NonNull LinearLayout disableSyncLayout, @NonNull RelativeLayout disableSyncRootLayout,
      @NonNull AppCompatTextView disableSyncText, @NonNull SwitchCompat disableSyncToggle,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.disable = disable;
    this.disableMfaAndSignOutLayoutDetail = disableMfaAndSignOutLayoutDetail;
    this.disableMfaProgress = disableMfaProgress;
    this.disableSyncAccountEmail = disableSyncAccountEmail;
    this.disableSyncAndDeleteLayout = disableSyncAndDeleteLayout;
    this.disableSyncAndDeleteLayoutTitle = disableSyncAndDeleteLayoutTitle;
    this.disableSyncLayout = disableSyncLayout;
    this.disableSyncRootLayout = disableSyncRootLayout;
    this.disableSyncText = disableSyncText;
    this.disableSyncToggle = disableSyncToggle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisableSyncAndDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisableSyncAndDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's own root rather than the
    // parent; attaching, when asked for, happens below, and it requires a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.dialog_disable_sync_and_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisableSyncAndDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and goes to the throw, with id still set to the
    // lookup that failed.
    missingId: {
      // The lookups run in this order and stop at the first miss, so when several views are absent
      // only the earliest one here is reported.
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.disable;
      AppCompatButton disable = ViewBindings.findChildViewById(rootView, id);
      if (disable == null) {
        break missingId;
      }

      id = R.id.disable_mfa_and_sign_out_layout_detail;
      AppCompatTextView disableMfaAndSignOutLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaAndSignOutLayoutDetail == null) {
        break missingId;
      }

      id = R.id.disable_mfa_progress;
      ProgressBar disableMfaProgress = ViewBindings.findChildViewById(rootView, id);
      if (disableMfaProgress == null) {
        break missingId;
      }

      id = R.id.disable_sync_account_email;
      AppCompatTextView disableSyncAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (disableSyncAccountEmail == null) {
        break missingId;
      }

      id = R.id.disable_sync_and_delete_layout;
      RelativeLayout disableSyncAndDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableSyncAndDeleteLayout == null) {
        break missingId;
      }

      id = R.id.disable_sync_and_delete_layout_title;
      AppCompatTextView disableSyncAndDeleteLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (disableSyncAndDeleteLayoutTitle == null) {
        break missingId;
      }

      id = R.id.disable_sync_layout;
      LinearLayout disableSyncLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableSyncLayout == null) {
        break missingId;
      }

      id = R.id.disable_sync_root_layout;
      RelativeLayout disableSyncRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableSyncRootLayout == null) {
        break missingId;
      }

      id = R.id.disable_sync_text;
      AppCompatTextView disableSyncText = ViewBindings.findChildViewById(rootView, id);
      if (disableSyncText == null) {
        break missingId;
      }

      id = R.id.disable_sync_toggle;
      SwitchCompat disableSyncToggle = ViewBindings.findChildViewById(rootView, id);
      if (disableSyncToggle == null) {
        break missingId;
      }

      // The root is taken as rootLayout by casting, with no lookup, and a root of any other type
      // throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DialogDisableSyncAndDeleteBinding((RelativeLayout) rootView, cancel, disable,
          disableMfaAndSignOutLayoutDetail, disableMfaProgress, disableSyncAccountEmail,
          disableSyncAndDeleteLayout, disableSyncAndDeleteLayoutTitle, disableSyncLayout,
          disableSyncRootLayout, disableSyncText, disableSyncToggle, rootLayout);
    }
    // Example: if every view through disable_sync_text is found but disable_sync_toggle is not,
    // the message ends with id/disable_sync_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
