/*
 * Holds typed references to the six views of the item_authenticator_external layout and one
 * bindable TPASecrets value. It also offers static inflate and bind factories that hand the layout
 * id to the data-binding runtime, which builds the concrete binding for that id. The abstract
 * setTpaSecret is implemented by a subclass that stores the value and schedules a rebind.
 * getTpaSecret returns whatever was last stored, or null before any set. Every overload without a
 * component argument delegates to its partner with DataBindingUtil.getDefaultComponent().
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

public abstract class ItemAuthenticatorExternalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView authAccountIcon;

  @NonNull
  public final AppCompatTextView authEmail;

  @NonNull
  public final AppCompatTextView authName;

  @NonNull
  public final ProgressBar circle;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final AppCompatTextView totpText;

  @Bindable
  protected TPASecrets mTpaSecret;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views arrive already resolved from
   * the inflated tree and are stored without any null check here.
   */
  protected ItemAuthenticatorExternalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView authAccountIcon, AppCompatTextView authEmail, AppCompatTextView authName,
      ProgressBar circle, LinearLayout parentView, AppCompatTextView totpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authAccountIcon = authAccountIcon;
    this.authEmail = authEmail;
    this.authName = authName;
    this.circle = circle;
    this.parentView = parentView;
    this.totpText = totpText;
  }

  /**
   * Implementations must write mTpaSecret, or getTpaSecret will keep returning the old value.
   */
  public abstract void setTpaSecret(@Nullable TPASecrets tpaSecret);

  @Nullable
  public TPASecrets getTpaSecret() {
    return mTpaSecret;
  }

  @NonNull
  public static ItemAuthenticatorExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflater adds the view to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthenticatorExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthenticatorExternalBinding>inflateInternal(inflater, R.layout.item_authenticator_external, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthenticatorExternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthenticatorExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params on the inflated root are not resolved against any
    // container, and the view is left detached.
    return ViewDataBinding.<ItemAuthenticatorExternalBinding>inflateInternal(inflater, R.layout.item_authenticator_external, null, false, component);
  }

  public static ItemAuthenticatorExternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthenticatorExternalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_authenticator_external layout.
    return (ItemAuthenticatorExternalBinding)bind(component, view, R.layout.item_authenticator_external);
  }
}
