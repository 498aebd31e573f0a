/*
 * Wraps the inflated choose-mode-preference bottom sheet in an object that holds a typed reference
 * to each of its views, so callers reach them as fields instead of searching by ID. Both inflate
 * overloads read the layout resource and hand the resulting root to bind. bind resolves every
 * child in a fixed order and builds the instance through the private constructor. The object keeps
 * no other state, and its fields are final and set once. The root must be a LinearLayout and every
 * required ID must be found below it, or bind throws before any instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.accounts.lannovo.R;

public final class BottomSheetFragmentChooseModePrefBinding implements ViewBinding {
  /**
   * The view the layout resource inflates to, returned by getRoot. bind stores the same object in
   * parentLayout too, so both fields point at one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three modes named push, scan and totp has its own mode layout, animating layout,
   * animation view, icon, info image and selected-tick image. All of them are non-null once bind
   * returns.
   */
  @NonNull
  public final RelativeLayout animatingPushLayout;

  @NonNull
  public final RelativeLayout animatingScanLayout;

  @NonNull
  public final RelativeLayout animatingTotpLayout;

  @NonNull
  public final LottieAnimationView animationPushView;

  @NonNull
  public final LottieAnimationView animationScanView;

  @NonNull
  public final LottieAnimationView animationTotpView;

  @NonNull
  public final AppCompatButton modePrefDone;

  /**
   * Not looked up by ID. bind takes it from the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AppCompatImageView pushIcon;

  @NonNull
  public final AppCompatImageView pushInfo;

  @NonNull
  public final RelativeLayout pushModeLayout;

  @NonNull
  public final AppCompatImageView pushModeSelectedTick;

  @NonNull
  public final AppCompatImageView scanQrIcon;

  @NonNull
  public final AppCompatImageView scanQrInfo;

  @NonNull
  public final RelativeLayout scanQrModeLayout;

  @NonNull
  public final AppCompatImageView scanQrModeSelectedTick;

  @NonNull
  public final AppCompatImageView totpIcon;

  @NonNull
  public final AppCompatImageView totpInfo;

  @NonNull
  public final RelativeLayout totpModeLayout;

  @NonNull
  public final AppCompatImageView totpModeSelectedTick;

  /**
   * Private, so bind is the only way to get an instance. bind has already checked every argument
   * for null, and this constructor copies them without further checks.
   */
  private BottomSheetFragmentChooseModePrefBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout animatingPushLayout, @NonNull RelativeLayout animatingScanLayout,
      @NonNull RelativeLayout animatingTotpLayout, @NonNull LottieAnimationView animationPushView,
      @NonNull LottieAnimationView animationScanView,
      @NonNull LottieAnimationView animationTotpView, @NonNull AppCompatButton modePrefDone,
      @NonNull LinearLayout parentLayout, @NonNull AppCompatImageView pushIcon,
      @NonNull AppCompatImageView pushInfo, @NonNull RelativeLayout pushModeLayout,
      @NonNull AppCompatImageView pushModeSelectedTick, @NonNull AppCompatImageView scanQrIcon,
      @NonNull AppCompatImageView scanQrInfo, @NonNull RelativeLayout scanQrModeLayout,
      @NonNull AppCompatImageView scanQrModeSelectedTick, @NonNull AppCompatImageView totpIcon,
      @NonNull AppCompatImageView totpInfo, @NonNull RelativeLayout totpModeLayout,
      @NonNull AppCompatImageView totpModeSelectedTick) {
    this.rootView = rootView;
    this.animatingPushLayout = animatingPushLayout;
    this.animatingScanLayout = animatingScanLayout;
    this.animatingTotpLayout = animatingTotpLayout;
    this.animationPushView = animationPushView;
    this.animationScanView = animationScanView;
    this.animationTotpView = animationTotpView;
    this.modePrefDone = modePrefDone;
    this.parentLayout = parentLayout;
    this.pushIcon = pushIcon;
    this.pushInfo = pushInfo;
    this.pushModeLayout = pushModeLayout;
    this.pushModeSelectedTick = pushModeSelectedTick;
    this.scanQrIcon = scanQrIcon;
    this.scanQrInfo = scanQrInfo;
    this.scanQrModeLayout = scanQrModeLayout;
    this.scanQrModeSelectedTick = scanQrModeSelectedTick;
    this.totpIcon = totpIcon;
    this.totpInfo = totpInfo;
    this.totpModeLayout = totpModeLayout;
    this.totpModeSelectedTick = totpModeSelectedTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BottomSheetFragmentChooseModePrefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails with NullPointerException at parent.addView,
   * because parent is not checked.
   */
  @NonNull
  public static BottomSheetFragmentChooseModePrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so parent only supplies layout
    // parameters here. The addView below does the attaching, and bind always receives the inflated
    // root rather than the parent that the inflater would return if it attached itself.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_choose_mode_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentChooseModePrefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animatingPushLayout;
      // ViewBindings.findChildViewById searches the views under rootView for the ID and returns
      // null when none matches. Assigning id before each call is what lets the throw name the view
      // that failed.
      RelativeLayout animatingPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (animatingPushLayout == null) {
        break missingId;
      }

      id = R.id.animatingScanLayout;
      RelativeLayout animatingScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (animatingScanLayout == null) {
        break missingId;
      }

      id = R.id.animatingTotpLayout;
      RelativeLayout animatingTotpLayout = ViewBindings.findChildViewById(rootView, id);
      if (animatingTotpLayout == null) {
        break missingId;
      }

      id = R.id.animation_push_view;
      LottieAnimationView animationPushView = ViewBindings.findChildViewById(rootView, id);
      if (animationPushView == null) {
        break missingId;
      }

      id = R.id.animation_scan_view;
      LottieAnimationView animationScanView = ViewBindings.findChildViewById(rootView, id);
      if (animationScanView == null) {
        break missingId;
      }

      id = R.id.animation_totp_view;
      LottieAnimationView animationTotpView = ViewBindings.findChildViewById(rootView, id);
      if (animationTotpView == null) {
        break missingId;
      }

      id = R.id.mode_pref_done;
      AppCompatButton modePrefDone = ViewBindings.findChildViewById(rootView, id);
      if (modePrefDone == null) {
        break missingId;
      }

      // This cast comes after seven lookups. A layout whose root is not a LinearLayout and that
      // also lacks animation_push_view therefore reports the missing view first. Otherwise a
      // ClassCastException is thrown here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.push_icon;
      AppCompatImageView pushIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushIcon == null) {
        break missingId;
      }

      id = R.id.push_info;
      AppCompatImageView pushInfo = ViewBindings.findChildViewById(rootView, id);
      if (pushInfo == null) {
        break missingId;
      }

      id = R.id.push_mode_layout;
      RelativeLayout pushModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushModeLayout == null) {
        break missingId;
      }

      id = R.id.push_mode_selected_tick;
      AppCompatImageView pushModeSelectedTick = ViewBindings.findChildViewById(rootView, id);
      if (pushModeSelectedTick == null) {
        break missingId;
      }

      id = R.id.scan_qr_icon;
      AppCompatImageView scanQrIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanQrIcon == null) {
        break missingId;
      }

      id = R.id.scan_qr_info;
      AppCompatImageView scanQrInfo = ViewBindings.findChildViewById(rootView, id);
      if (scanQrInfo == null) {
        break missingId;
      }

      id = R.id.scan_qr_mode_layout;
      RelativeLayout scanQrModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanQrModeLayout == null) {
        break missingId;
      }

      id = R.id.scan_qr_mode_selected_tick;
      AppCompatImageView scanQrModeSelectedTick = ViewBindings.findChildViewById(rootView, id);
      if (scanQrModeSelectedTick == null) {
        break missingId;
      }

      id = R.id.totp_icon;
      AppCompatImageView totpIcon = ViewBindings.findChildViewById(rootView, id);
      if (totpIcon == null) {
        break missingId;
      }

      id = R.id.totp_info;
      AppCompatImageView totpInfo = ViewBindings.findChildViewById(rootView, id);
      if (totpInfo == null) {
        break missingId;
      }

      id = R.id.totp_mode_layout;
      RelativeLayout totpModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totpModeLayout == null) {
        break missingId;
      }

      id = R.id.totp_mode_selected_tick;
      AppCompatImageView totpModeSelectedTick = ViewBindings.findChildViewById(rootView, id);
      if (totpModeSelectedTick == null) {
        break missingId;
      }

      return new BottomSheetFragmentChooseModePrefBinding((LinearLayout) rootView,
          animatingPushLayout, animatingScanLayout, animatingTotpLayout, animationPushView,
          animationScanView, animationTotpView, modePrefDone, parentLayout, pushIcon, pushInfo,
          pushModeLayout, pushModeSelectedTick, scanQrIcon, scanQrInfo, scanQrModeLayout,
          scanQrModeSelectedTick, totpIcon, totpInfo, totpModeLayout, totpModeSelectedTick);
    }
    // Reached only via break. getResourceName turns the numeric ID into its full resource name for
    // the message, so a missing push_info is reported by the push_info name. If the ID has no
    // resource entry, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
