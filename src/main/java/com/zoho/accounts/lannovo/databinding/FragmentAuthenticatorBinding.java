/*
 * Declares typed fields for the thirteen views of the authenticator fragment layout, on a
 * ViewDataBinding base rather than a plain ViewBinding. The static inflate and bind overloads all
 * delegate to ViewDataBinding helpers with the fragment_authenticator layout ID, and those helpers
 * produce the concrete subclass. A subclass such as FragmentAuthenticatorBindingImpl fills the
 * fields through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil's default component. The overloads that do take one are marked deprecated.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

public abstract class FragmentAuthenticatorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addAuthenticator;

  @NonNull
  public final RecyclerView authenticatorList;

  @NonNull
  public final AppCompatTextView emptyAuthenticator;

  @NonNull
  public final MaterialButton enableTpaSync;

  @NonNull
  public final RelativeLayout errorMessageLayout;

  @NonNull
  public final MaterialButton importAuths;

  @NonNull
  public final AppCompatImageView ivEmptyLayout;

  /**
   * Filled from slot 0 of the subclass's bindings array, which is the layout root.
   */
  @NonNull
  public final MotionLayout parentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tpaLastSyncTime;

  @NonNull
  public final AppCompatTextView tpaLastSyncTimeText;

  @NonNull
  public final RelativeLayout tpaSyncHint;

  @NonNull
  public final AppCompatTextView userEmail;

  /**
   * _localFieldCount is the number of observable local fields the base tracks.
   * FragmentAuthenticatorBindingImpl passes 0.
   */
  protected FragmentAuthenticatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addAuthenticator, RecyclerView authenticatorList,
      AppCompatTextView emptyAuthenticator, MaterialButton enableTpaSync,
      RelativeLayout errorMessageLayout, MaterialButton importAuths, AppCompatImageView ivEmptyLayout,
      MotionLayout parentLayout, SwipeRefreshLayout swipeRefreshLayout,
      LinearLayout tpaLastSyncTime, AppCompatTextView tpaLastSyncTimeText,
      RelativeLayout tpaSyncHint, AppCompatTextView userEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAuthenticator = addAuthenticator;
    this.authenticatorList = authenticatorList;
    this.emptyAuthenticator = emptyAuthenticator;
    this.enableTpaSync = enableTpaSync;
    this.errorMessageLayout = errorMessageLayout;
    this.importAuths = importAuths;
    this.ivEmptyLayout = ivEmptyLayout;
    this.parentLayout = parentLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tpaLastSyncTime = tpaLastSyncTime;
    this.tpaLastSyncTimeText = tpaLastSyncTimeText;
    this.tpaSyncHint = tpaSyncHint;
    this.userEmail = userEmail;
  }

  @NonNull
  public static FragmentAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater handles attachToRoot itself, unlike the view-binding classes, which add the
    // view by hand.
    return ViewDataBinding.<FragmentAuthenticatorBinding>inflateInternal(inflater, R.layout.fragment_authenticator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns a detached view.
    return ViewDataBinding.<FragmentAuthenticatorBinding>inflateInternal(inflater, R.layout.fragment_authenticator, null, false, component);
  }

  /**
   * Reuses the default component, as the parameterless inflate does.
   */
  public static FragmentAuthenticatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthenticatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view is expected to be the root of a
    // fragment_authenticator layout.
    return (FragmentAuthenticatorBinding)bind(component, view, R.layout.fragment_authenticator);
  }
}
