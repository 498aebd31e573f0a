/*
 * Holds typed references to the five views of the item_authenticator_group layout and three
 * bindable values: a TPAGroupWithSecrets, an AuthClickListener and an int position. Static inflate
 * and bind factories pass the layout id to the data-binding runtime. Each abstract setter is
 * implemented by a subclass that records the change and schedules a rebind. The getters return the
 * last stored values, which are null for the two objects and 0 for the position until they are
 * set.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.listener.AuthClickListener;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;

public abstract class ItemAuthenticatorGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout groupBar;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvAuthenticator;

  @NonNull
  public final TextView tvGroupTitle;

  /**
   * Each bindable field is written by its matching setter in the subclass and read back during
   * rebinding.
   */
  @Bindable
  protected TPAGroupWithSecrets mTpaGroup;

  @Bindable
  protected AuthClickListener mClickListener;

  @Bindable
  protected int mPosition;

  /**
   * Stores the resolved views unchanged; the subclass decides which binding slot each view comes
   * from.
   */
  protected ItemAuthenticatorGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ConstraintLayout groupBar, ConstraintLayout parentLayout,
      RecyclerView rvAuthenticator, TextView tvGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.groupBar = groupBar;
    this.parentLayout = parentLayout;
    this.rvAuthenticator = rvAuthenticator;
    this.tvGroupTitle = tvGroupTitle;
  }

  public abstract void setTpaGroup(@Nullable TPAGroupWithSecrets tpaGroup);

  @Nullable
  public TPAGroupWithSecrets getTpaGroup() {
    return mTpaGroup;
  }

  public abstract void setClickListener(@Nullable AuthClickListener clickListener);

  @Nullable
  public AuthClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implementations store the value in mPosition, which is what getPosition returns.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemAuthenticatorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflater adds the view to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthenticatorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthenticatorGroupBinding>inflateInternal(inflater, R.layout.item_authenticator_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthenticatorGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthenticatorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the view detached for the caller to add.
    return ViewDataBinding.<ItemAuthenticatorGroupBinding>inflateInternal(inflater, R.layout.item_authenticator_group, null, false, component);
  }

  public static ItemAuthenticatorGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthenticatorGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_authenticator_group layout.
    return (ItemAuthenticatorGroupBinding)bind(component, view, R.layout.item_authenticator_group);
  }
}
