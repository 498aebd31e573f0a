/*
 * Declares the fields of the fragment_group_and_totp_reorder data-binding layout: close and done
 * buttons, a RecyclerView, a title and two ConstraintLayouts. The class is abstract; its static
 * inflate and bind methods go through ViewDataBinding, which creates the concrete binding for this
 * layout id. Overloads without a component fill in DataBindingUtil's default component, while the
 * deprecated ones let the caller pass one.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;

public abstract class FragmentGroupAndTotpReorderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final RecyclerView rearrangeRecycler;

  @NonNull
  public final ConstraintLayout reorderPage;

  @NonNull
  public final TextView titleReorderAccounts;

  @NonNull
  public final ConstraintLayout topOfScreen;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field slots; the view
   * fields are assigned once here and never change.
   */
  protected FragmentGroupAndTotpReorderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, AppCompatButton doneButton,
      RecyclerView rearrangeRecycler, ConstraintLayout reorderPage,
      TextView titleReorderAccounts, ConstraintLayout topOfScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.rearrangeRecycler = rearrangeRecycler;
    this.reorderPage = reorderPage;
    this.titleReorderAccounts = titleReorderAccounts;
    this.topOfScreen = topOfScreen;
  }

  @NonNull
  public static FragmentGroupAndTotpReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupAndTotpReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id, attaches it to root when attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<FragmentGroupAndTotpReorderBinding>inflateInternal(inflater, R.layout.fragment_group_and_totp_reorder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupAndTotpReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupAndTotpReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<FragmentGroupAndTotpReorderBinding>inflateInternal(inflater, R.layout.fragment_group_and_totp_reorder, null, false, component);
  }

  public static FragmentGroupAndTotpReorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupAndTotpReorderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding type; view should be the root of
    // this layout.
    return (FragmentGroupAndTotpReorderBinding)bind(component, view, R.layout.fragment_group_and_totp_reorder);
  }
}
