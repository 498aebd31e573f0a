/*
 * Declares the data-binding form of the activity_wear_os_settings layout: an abstract
 * ViewDataBinding subclass that holds typed references to the title, back button, passcode text,
 * sync button, description and watch toggle. Every inflate and bind overload routes through
 * ViewDataBinding's static helpers with the activity_wear_os_settings layout id. The overloads
 * without a component argument fill it in with DataBindingUtil.getDefaultComponent(). Unlike the
 * view-binding classes in this package, it has no id checks of its own, because the construction
 * of instances happens inside the data-binding library.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

@SuppressWarnings("deprecation")
public abstract class ActivityWearOsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView activityTitle;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView passcodeText;

  @NonNull
  public final MaterialButton syncToWatch;

  @NonNull
  public final AppCompatTextView syncTotpDesc;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout watchConnectLayout;

  @NonNull
  public final SwitchCompat watchToggle;

  /**
   * Protected, so only subclasses can construct it. The three leading arguments go to
   * ViewDataBinding, and the views are stored as final public fields.
   */
  protected ActivityWearOsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView activityTitle, AppCompatImageView backButton,
      AppCompatTextView passcodeText, MaterialButton syncToWatch, AppCompatTextView syncTotpDesc,
      LinearLayout titleLayout, LinearLayout watchConnectLayout, SwitchCompat watchToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.backButton = backButton;
    this.passcodeText = passcodeText;
    this.syncToWatch = syncToWatch;
    this.syncTotpDesc = syncTotpDesc;
    this.titleLayout = titleLayout;
    this.watchConnectLayout = watchConnectLayout;
    this.watchToggle = watchToggle;
  }

  @NonNull
  public static ActivityWearOsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then defers to the deprecated overload that takes the
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWearOsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it if asked, and returns the
    // binding typed by the explicit type argument.
    return ViewDataBinding.<ActivityWearOsSettingsBinding>inflateInternal(inflater, R.layout.activity_wear_os_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWearOsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWearOsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the root is returned detached.
    return ViewDataBinding.<ActivityWearOsSettingsBinding>inflateInternal(inflater, R.layout.activity_wear_os_settings, null, false, component);
  }

  public static ActivityWearOsSettingsBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearOsSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the given layout id, and the cast narrows
    // it to this type. The view must therefore have been inflated from activity_wear_os_settings.
    return (ActivityWearOsSettingsBinding)bind(component, view, R.layout.activity_wear_os_settings);
  }
}
