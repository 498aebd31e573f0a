/*
 * Declares the data-binding holder for the migration_v3 layout, with nine final view fields filled
 * in by a subclass constructor. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the migration_v3 layout id, and bind ends in ViewDataBinding.bind. The overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() first. Because the class is
 * abstract, instances come from those factory calls rather than from new.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.accounts.lannovo.R;

public abstract class MigrationV3Binding extends ViewDataBinding {
  @NonNull
  public final View blur;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout floatingPage;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView titleMigration;

  @NonNull
  public final AppCompatButton tryAgain;

  /**
   * Passes _bindingComponent, _root and _localFieldCount unchanged to ViewDataBinding and stores
   * each view argument in its matching field.
   */
  protected MigrationV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View blur, @NonNull ImageButton closeButton, @NonNull TextView desc,
      @NonNull ConstraintLayout floatingPage, @NonNull ProgressBar horizontalProgress,
      @NonNull ImageView imageView, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView titleMigration, @NonNull AppCompatButton tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blur = blur;
    this.closeButton = closeButton;
    this.desc = desc;
    this.floatingPage = floatingPage;
    this.horizontalProgress = horizontalProgress;
    this.imageView = imageView;
    this.parentLayout = parentLayout;
    this.titleMigration = titleMigration;
    this.tryAgain = tryAgain;
  }

  @NonNull
  public static MigrationV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component and forwards to the component-taking overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MigrationV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding holders, this class leaves attachment to inflateInternal, which
    // receives attachToRoot as given.
    return ViewDataBinding.<MigrationV3Binding>inflateInternal(inflater, R.layout.migration_v3, root, attachToRoot, component);
  }

  @NonNull
  public static MigrationV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MigrationV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with a null root and false for attachment.
    return ViewDataBinding.<MigrationV3Binding>inflateInternal(inflater, R.layout.migration_v3, null, false, component);
  }

  public static MigrationV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MigrationV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so ViewDataBinding.bind can select the binding for it. The cast
    // assumes that binding belongs to migration_v3.
    return (MigrationV3Binding)bind(component, view, R.layout.migration_v3);
  }
}
