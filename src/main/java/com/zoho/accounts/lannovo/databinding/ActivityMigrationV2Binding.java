/*
 * Binds the activity_migration_v2 layout, whose root must be a RelativeLayout, to typed references
 * for five required views. These include a Lottie animation view, a horizontal ProgressBar and two
 * text views. Both `inflate` overloads finish in `bind`, which checks each ID in a fixed order.
 * `bind` returns an immutable holder only when all five are present and otherwise throws, naming
 * the first absent ID.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.accounts.lannovo.R;

public final class ActivityMigrationV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout inside the root, held separately from `animationView`, which is found under
   * its own ID.
   */
  @NonNull
  public final RelativeLayout animatingView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final AppCompatTextView migrationHeading;

  @NonNull
  public final AppCompatTextView v1CurrentModeText;

  private ActivityMigrationV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animatingView, @NonNull LottieAnimationView animationView,
      @NonNull ProgressBar horizontalProgress, @NonNull AppCompatTextView migrationHeading,
      @NonNull AppCompatTextView v1CurrentModeText) {
    this.rootView = rootView;
    this.animatingView = animatingView;
    this.animationView = animationView;
    this.horizontalProgress = horizontalProgress;
    this.migrationHeading = migrationHeading;
    this.v1CurrentModeText = v1CurrentModeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMigrationV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMigrationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_migration_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMigrationV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing this view reports it even if other views are also
      // missing.
      id = R.id.animating_view;
      RelativeLayout animatingView = ViewBindings.findChildViewById(rootView, id);
      if (animatingView == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.horizontal_progress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.migration_heading;
      AppCompatTextView migrationHeading = ViewBindings.findChildViewById(rootView, id);
      if (migrationHeading == null) {
        break missingId;
      }

      id = R.id.v1_current_mode_text;
      AppCompatTextView v1CurrentModeText = ViewBindings.findChildViewById(rootView, id);
      if (v1CurrentModeText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast, not searched for, so a root
      // of the wrong type throws ClassCastException here.
      return new ActivityMigrationV2Binding((RelativeLayout) rootView, animatingView, animationView,
          horizontalProgress, migrationHeading, v1CurrentModeText);
    }
    // `id` still holds the ID whose lookup returned null, and `getResourceName` turns it into a
    // readable package:id/name string, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
