/*
 * One click handler covers three actions on an AccountListBottomSheet, and the mode given to the
 * constructor picks which one runs: 0 puts the sheet into manage mode, 1 takes it back out, and
 * any other value (the adapter passes 2) logs an add-account event, dismisses the sheet and calls
 * cancel on its selectionCallback. The two mode switches change the same two binding views in
 * opposite directions. They also flip the adapter's manageMode flag and then call
 * notifyDataSetChanged, so every row is rebound for the new mode. The sheet's binding, adapter and
 * selectionCallback are read only when a click arrives, so the sheet must set them before any
 * click.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.callbacks2.TaskListener;
import app.databinding.ListSearchBinding;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AccountChooserClickListener implements View.OnClickListener {
    public final int mode;
    public final AccountListBottomSheet dialog;

    public AccountChooserClickListener(AccountListBottomSheet accountListBottomSheet, int i) {
        this.mode = i;
        this.dialog = accountListBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        AccountListBottomSheet accountListBottomSheet = this.dialog;
        switch (this.mode) {
            case 0:
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("MANAGE_ACCOUNTS_CLICKED-ACCOUNT_CHOOSER", null);
                    AnalyticsLogger.shared.logEventProtocol("MANAGE_ACCOUNTS_CLICKED-ACCOUNT_CHOOSER");
                } catch (Exception e) {
                    // A failure while logging the analytics event is caught here so that it cannot
                    // stop the view switch below. The exception is printed and also passed to
                    // tracebackEvent.
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.tracebackEvent(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                ListSearchBinding listSearchBinding = accountListBottomSheet.binding;
                if (listSearchBinding != null) {
                    ((AppCompatImageView) listSearchBinding.searchView).setVisibility(0);
                    ListSearchBinding listSearchBinding2 = accountListBottomSheet.binding;
                    if (listSearchBinding2 != null) {
                        ((AppCompatTextView) listSearchBinding2.emptyView).setVisibility(8);
                        SettingsAccountListAdapter settingsAccountListAdapter = accountListBottomSheet.adapter;
                        if (settingsAccountListAdapter != null) {
                            // manageMode must be set before notifyDataSetChanged, because
                            // onBindViewHolder reads it on each rebind. When it is true, the
                            // add-account row is hidden and each account row shows the icon that
                            // leads to the delete branch of AccountItemClickListener.
                            settingsAccountListAdapter.manageMode = true;
                            settingsAccountListAdapter.notifyDataSetChanged();
                            return;
                        }
                        // This is reached only when the adapter is null. The Intrinsics call
                        // throws UninitializedPropertyAccessException, so the throw null after it
                        // never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("settingsAccountListAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                // This mirrors case 0 but logs no analytics event: the same two views swap
                // visibility back, and manageMode becomes false.
                ListSearchBinding listSearchBinding3 = accountListBottomSheet.binding;
                if (listSearchBinding3 != null) {
                    ((AppCompatImageView) listSearchBinding3.searchView).setVisibility(8);
                    ListSearchBinding listSearchBinding4 = accountListBottomSheet.binding;
                    if (listSearchBinding4 != null) {
                        ((AppCompatTextView) listSearchBinding4.emptyView).setVisibility(0);
                        SettingsAccountListAdapter settingsAccountListAdapter2 = accountListBottomSheet.adapter;
                        if (settingsAccountListAdapter2 != null) {
                            settingsAccountListAdapter2.manageMode = false;
                            settingsAccountListAdapter2.notifyDataSetChanged();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("settingsAccountListAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                accountListBottomSheet.getClass();
                try {
                    AnalyticsEventLogger.trackEventAndGroup("ADD_ACCOUNT_CLICKED-ACCOUNT_CHOOSER", null);
                    AnalyticsLogger.shared.logEventProtocol("ADD_ACCOUNT_CLICKED-ACCOUNT_CHOOSER");
                } catch (Exception e2) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e2, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e2.printStackTrace();
                    AnalyticsLogger.tracebackEvent(logger, null, null, "kotlin.Unit", e2.getMessage(), 3);
                }
                // The sheet is dismissed before cancel is called. If selectionCallback is null,
                // the exception is thrown after the dismiss has already happened.
                accountListBottomSheet.dismiss();
                TaskListener taskListener = accountListBottomSheet.selectionCallback;
                if (taskListener != null) {
                    taskListener.cancel();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addAccountListener");
                    throw null;
                }
        }
    }
}
