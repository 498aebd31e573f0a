/*
 * Binds the edit-mode layout: a title area with a close icon, mode preference text and icon, a
 * biometric layout, two SwitchCompat toggles named passwordLessToggle and touchIdToggle, and a
 * saveMfa button. Both inflate overloads end in bind, which looks up eight children by id in a
 * fixed order and throws a NullPointerException naming the first one absent. The parentLayout
 * field is not looked up: it is the root itself, cast to RelativeLayout. Fields are final and set
 * once by the private constructor, and getRoot returns the same root.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivityEditModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout biometricLayout;

  @NonNull
  public final AppCompatImageView editModeCloseIcon;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final SwitchCompat passwordLessToggle;

  @NonNull
  public final AppCompatButton saveMfa;

  @NonNull
  public final AppCompatTextView selectModePref;

  @NonNull
  public final AppCompatImageView selectModePrefIcon;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final SwitchCompat touchIdToggle;

  private ActivityEditModeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout biometricLayout, @NonNull AppCompatImageView editModeCloseIcon,
      @NonNull RelativeLayout parentLayout, @NonNull SwitchCompat passwordLessToggle,
      @NonNull AppCompatButton saveMfa, @NonNull AppCompatTextView selectModePref,
      @NonNull AppCompatImageView selectModePrefIcon, @NonNull LinearLayout titleLayout,
      @NonNull SwitchCompat touchIdToggle) {
    this.rootView = rootView;
    this.biometricLayout = biometricLayout;
    this.editModeCloseIcon = editModeCloseIcon;
    this.parentLayout = parentLayout;
    this.passwordLessToggle = passwordLessToggle;
    this.saveMfa = saveMfa;
    this.selectModePref = selectModePref;
    this.selectModePrefIcon = selectModePrefIcon;
    this.titleLayout = titleLayout;
    this.touchIdToggle = touchIdToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent; attaching, if asked for,
    // happens below.
    View root = inflater.inflate(R.layout.activity_edit_mode, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditModeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The fixed order decides the reported id. For example, if saveMfa and touchIdToggle are both
    // missing, the message names saveMfa.
    missingId: {
      id = R.id.biometricLayout;
      LinearLayout biometricLayout = ViewBindings.findChildViewById(rootView, id);
      if (biometricLayout == null) {
        break missingId;
      }

      id = R.id.editModeCloseIcon;
      AppCompatImageView editModeCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (editModeCloseIcon == null) {
        break missingId;
      }

      // This cast sits between lookups. If biometricLayout or editModeCloseIcon is missing, the
      // NullPointerException comes first; otherwise a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.passwordLessToggle;
      SwitchCompat passwordLessToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordLessToggle == null) {
        break missingId;
      }

      id = R.id.saveMfa;
      AppCompatButton saveMfa = ViewBindings.findChildViewById(rootView, id);
      if (saveMfa == null) {
        break missingId;
      }

      id = R.id.selectModePref;
      AppCompatTextView selectModePref = ViewBindings.findChildViewById(rootView, id);
      if (selectModePref == null) {
        break missingId;
      }

      id = R.id.selectModePrefIcon;
      AppCompatImageView selectModePrefIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectModePrefIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.touchIdToggle;
      SwitchCompat touchIdToggle = ViewBindings.findChildViewById(rootView, id);
      if (touchIdToggle == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside parentLayout, so both fields refer to one
      // view.
      return new ActivityEditModeBinding((RelativeLayout) rootView, biometricLayout,
          editModeCloseIcon, parentLayout, passwordLessToggle, saveMfa, selectModePref,
          selectModePrefIcon, titleLayout, touchIdToggle);
    }
    // This line is reached only through a break, so id names the first child that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
