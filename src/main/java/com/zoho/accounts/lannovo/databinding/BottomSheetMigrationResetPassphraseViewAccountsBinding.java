/*
 * Declares the data-binding type for the reset-passphrase account-list bottom sheet: four view
 * fields plus static factories that all route through ViewDataBinding. Each inflate overload
 * passes the same layout resource to inflateInternal, and bind passes it to ViewDataBinding.bind.
 * All of them use the default component from DataBindingUtil unless the caller supplies one. The
 * class is abstract, so these factories return whatever ViewDataBinding yields for this layout,
 * cast to this type.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;

public abstract class BottomSheetMigrationResetPassphraseViewAccountsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final LinearLayout noteText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Protected, so a subclass supplies the views it found. The local field count and binding
   * component go unchanged to ViewDataBinding.
   */
  protected BottomSheetMigrationResetPassphraseViewAccountsBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatTextView note, LinearLayout noteText,
      RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.note = note;
    this.noteText = noteText;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static BottomSheetMigrationResetPassphraseViewAccountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. The four-argument overload it calls is deprecated but
    // is still the one that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMigrationResetPassphraseViewAccountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetMigrationResetPassphraseViewAccountsBinding>inflateInternal(inflater, R.layout.bottom_sheet_migration_reset_passphrase_view_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMigrationResetPassphraseViewAccountsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMigrationResetPassphraseViewAccountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetMigrationResetPassphraseViewAccountsBinding>inflateInternal(inflater, R.layout.bottom_sheet_migration_reset_passphrase_view_accounts, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The layout ID is passed along with the view to
   * ViewDataBinding.bind.
   */
  public static BottomSheetMigrationResetPassphraseViewAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMigrationResetPassphraseViewAccountsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (BottomSheetMigrationResetPassphraseViewAccountsBinding)bind(component, view, R.layout.bottom_sheet_migration_reset_passphrase_view_accounts);
  }
}
