/*
 * Handles clicks on a single account row of the account list sheet; each instance holds the sheet,
 * that row's user and a mode. Mode 0 is used for the whole row: it dismisses the sheet and passes
 * the user to the sheet's sheetCallback through onResult. The exception is an account-manager user
 * while the sheet's showEmptyState flag is set; then the sheet stays open and a message dialog
 * shows with the user's email inserted. Any other mode (the adapter passes 1 for a separate icon
 * in the row) logs a delete event, dismisses the sheet and passes the user to
 * selectionCallback.onResponse2.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.callbacks2.ResultListener;
import app.callbacks2.TaskListener;
import app.core.DialogController;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AccountItemClickListener implements View.OnClickListener {
    public final int mode;
    public final AccountListBottomSheet dialog;
    public final ZohoUser user;

    public AccountItemClickListener(AccountListBottomSheet accountListBottomSheet, ZohoUser zohoUser, int i) {
        this.mode = i;
        this.dialog = accountListBottomSheet;
        this.user = zohoUser;
    }

    @Override
    public final void onClick(View view) {
        ZohoUser zohoUser = this.user;
        AccountListBottomSheet accountListBottomSheet = this.dialog;
        switch (this.mode) {
            case 0:
                accountListBottomSheet.getClass();
                // The dialog opens only when isAccountManagerUser and showEmptyState are both
                // true. For example, an account-manager user with showEmptyState false is still
                // dismissed and returned through sheetCallback.
                if (!zohoUser.isAccountManagerUser() || !accountListBottomSheet.showEmptyState) {
                    accountListBottomSheet.dismiss();
                    ResultListener resultListener = accountListBottomSheet.sheetCallback;
                    if (resultListener != null) {
                        resultListener.onResult(zohoUser);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("accountChooserListener");
                        throw null;
                    }
                } else {
                    DialogController dialogController = new DialogController('\0', 26);
                    FragmentActivity requireActivity = accountListBottomSheet.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    String string = accountListBottomSheet.getString(2131951729);
                    String string2 = accountListBottomSheet.getString(2131951727);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // The message is a resource format string filled with the user's email as its
                    // only argument. No callback is invoked in this branch.
                    dialogController.showMessageDialog(requireActivity, string, String.format(string2, Arrays.copyOf(new Object[]{zohoUser.getEmailId()}, 1)), accountListBottomSheet.getString(2131952614), true, null);
                    return;
                }
            default:
                accountListBottomSheet.getClass();
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("DELETE_ACCOUNT_CLICKED-ACCOUNT_CHOOSER", null);
                    AnalyticsLogger.shared.logEventProtocol("DELETE_ACCOUNT_CLICKED-ACCOUNT_CHOOSER");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.tracebackEvent(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // As in the chooser's add-account branch, the dismiss happens first. A null
                // selectionCallback then throws after the sheet is already gone.
                accountListBottomSheet.dismiss();
                TaskListener taskListener = accountListBottomSheet.selectionCallback;
                if (taskListener != null) {
                    taskListener.onResponse2(zohoUser);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addAccountListener");
                    throw null;
                }
        }
    }
}
