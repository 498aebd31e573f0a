/*
 * Gives typed access to the views of the activity_mode_summary layout: biometric status texts, a
 * mode image and caption, a close icon, a touch id icon and an enable button under a
 * relative-layout root. Both inflate methods end in bind, which finds each required view by id
 * below the root. bind then either passes all of them to the private constructor or throws, naming
 * the first id it could not find. The result holds only final view references, so nothing changes
 * after construction and no call order applies beyond inflating before use.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * Instances come only from bind, since the constructor is private, and each one belongs to a
 * single inflated view tree.
 */
public final class ActivityModeSummaryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in parentLayout
   * as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout biometricLayout;

  @NonNull
  public final AppCompatTextView biometricStatus;

  @NonNull
  public final AppCompatTextView biometricSuccess;

  @NonNull
  public final AppCompatButton enableMfa;

  @NonNull
  public final AppCompatTextView fingerprintSummary;

  @NonNull
  public final AppCompatImageView modeImageView;

  @NonNull
  public final AppCompatImageView modeSummaryCloseIcon;

  @NonNull
  public final AppCompatTextView modeText;

  /**
   * Not found by id lookup: bind fills it by casting the root itself, so it is the very object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatImageView touchIdIcon;

  /**
   * Every argument must already be resolved and non-null. The argument order must match bind's
   * call, because several parameters share a type and a swapped pair would still compile.
   */
  private ActivityModeSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout biometricLayout, @NonNull AppCompatTextView biometricStatus,
      @NonNull AppCompatTextView biometricSuccess, @NonNull AppCompatButton enableMfa,
      @NonNull AppCompatTextView fingerprintSummary, @NonNull AppCompatImageView modeImageView,
      @NonNull AppCompatImageView modeSummaryCloseIcon, @NonNull AppCompatTextView modeText,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout titleLayout,
      @NonNull AppCompatImageView touchIdIcon) {
    this.rootView = rootView;
    this.biometricLayout = biometricLayout;
    this.biometricStatus = biometricStatus;
    this.biometricSuccess = biometricSuccess;
    this.enableMfa = enableMfa;
    this.fingerprintSummary = fingerprintSummary;
    this.modeImageView = modeImageView;
    this.modeSummaryCloseIcon = modeSummaryCloseIcon;
    this.modeText = modeText;
    this.parentLayout = parentLayout;
    this.titleLayout = titleLayout;
    this.touchIdIcon = touchIdIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityModeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and this method adds the root itself below.
    // Passing parent still lets the inflater build matching layout parameters. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mode_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs ten id lookups in a fixed order and stops at the first miss. rootView must be a
   * RelativeLayout, because it is cast both for parentLayout and for the root field.
   */
  @NonNull
  public static ActivityModeSummaryBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A missing view breaks out of this labeled block with id still holding the id just tried. The
    // return is then skipped, so only a full set of views ever reaches the constructor.
    missingId: {
      id = R.id.biometric_layout;
      // ViewBindings.findChildViewById searches the subtrees of the root's children, not the root
      // itself, and returns null when no view carries the id.
      LinearLayout biometricLayout = ViewBindings.findChildViewById(rootView, id);
      if (biometricLayout == null) {
        break missingId;
      }

      id = R.id.biometric_status;
      AppCompatTextView biometricStatus = ViewBindings.findChildViewById(rootView, id);
      if (biometricStatus == null) {
        break missingId;
      }

      id = R.id.biometric_success;
      AppCompatTextView biometricSuccess = ViewBindings.findChildViewById(rootView, id);
      if (biometricSuccess == null) {
        break missingId;
      }

      id = R.id.enable_mfa;
      AppCompatButton enableMfa = ViewBindings.findChildViewById(rootView, id);
      if (enableMfa == null) {
        break missingId;
      }

      id = R.id.fingerprint_summary;
      AppCompatTextView fingerprintSummary = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintSummary == null) {
        break missingId;
      }

      id = R.id.mode_image_view;
      AppCompatImageView modeImageView = ViewBindings.findChildViewById(rootView, id);
      if (modeImageView == null) {
        break missingId;
      }

      id = R.id.mode_summary_close_icon;
      AppCompatImageView modeSummaryCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeSummaryCloseIcon == null) {
        break missingId;
      }

      id = R.id.mode_text;
      AppCompatTextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      // This cast comes after the first eight lookups, so a wrong root type surfaces as a
      // ClassCastException, not the missing-view error, and only when those eight views were
      // found.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.touchIdIcon;
      AppCompatImageView touchIdIcon = ViewBindings.findChildViewById(rootView, id);
      if (touchIdIcon == null) {
        break missingId;
      }

      return new ActivityModeSummaryBinding((RelativeLayout) rootView, biometricLayout,
          biometricStatus, biometricSuccess, enableMfa, fingerprintSummary, modeImageView,
          modeSummaryCloseIcon, modeText, parentLayout, titleLayout, touchIdIcon);
    }
    // Example: if only enable_mfa is absent, the block exits after the fourth lookup with id equal
    // to R.id.enable_mfa. The message then ends with that resource's full name, and the six later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
