/*
 * Routes one success or failure result of the passphrase and migration flow to a handler chosen by
 * the branch number given at construction. The four Object fields change meaning per branch and
 * are cast on each call, so a caller must store the types that branch expects or a
 * ClassCastException follows. On success, branch 0 fetches the TPA page, and on failure it opens a
 * choice screen. Branch 1 updates the migration screen after a passphrase check, and on success it
 * starts the V2 migration. Branch 3 checks a passphrase against a challenge key, and any other
 * branch fetches the TPA page or forwards the failure.
 */
package app.migration;

import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallenge;
import app.analytics.AnalyticsEventLogger;
import app.biometric.BaseBiometricActivity;
import app.callbacks2.ResponseCallback;
import app.verification.Action;
import app.dialogs.AutoDismissDialogFragment;
import com.zoho.accounts.lannovo.v2.model.response.Passphrase;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;
import app.paywall.HashUtils;
import host.ActivityHost;
import kotlin.jvm.internal.Ref;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import androidx.appcompat.app.AppCompatActivity;
import app.notification.ViewUtilsKt;
import app.oauth.ActivityCallback;
import app.paywall.AesCrypto;
import app.db.query.Strings;
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.Objects;

public final class ConfirmPassphraseCallback implements ResponseCallback {
    public final int branch;
    public final Object activity;
    public final Object dialog;
    public final Object fragment;
    public final ResponseCallback next;
    public final Object payload;

    /**
     * Arguments are stored in the order activity, dialog, fragment, payload, and their types
     * depend on the branch. Branch 3, for example, expects a ZohoUser, a FragmentActivity, a
     * PassphraseChallenge and the passphrase String, in that order.
     */
    public ConfirmPassphraseCallback(Object obj, Object obj2, Object obj3, Object obj4, ResponseCallback responseCallback, int i) {
        this.branch = i;
        this.activity = obj;
        this.dialog = obj2;
        this.fragment = obj3;
        this.payload = obj4;
        this.next = responseCallback;
    }

    /**
     * Fixes branch 1, and places the fragment in dialog and the user in fragment so that they
     * match the casts in the branch-1 code.
     */
    public ConfirmPassphraseCallback(MigrationFragment migrationFragment, AppCompatActivity activityHost, ResponseCallback responseCallback, ZohoUser userAccount, Ref.BooleanRef booleanFlag) {
        this.branch = 1;
        this.dialog = migrationFragment;
        this.activity = activityHost;
        this.next = responseCallback;
        this.fragment = userAccount;
        this.payload = booleanFlag;
    }

    @Override
    public void onSuccess() {
        switch (this.branch) {
            case 0: {
                ActivityHost activityHost = (ActivityHost) this.activity;
                MigrationFragment migrationFragment = (MigrationFragment) this.dialog;
                // The page result goes to a MigrationRetryListener built with mode 1, which also
                // carries the reset callback and the progress dialog.
                TpaManager.fetchTpaPage$default(new TpaManager(), null, activityHost, new MigrationRetryListener(activityHost, migrationFragment, (MigrationResetCallback) this.fragment, (AutoDismissDialogFragment) this.payload, 1), true, migrationFragment.getCurrentUser().zuid, null, 80);
                return;
            }
            case 1: {
                // An analytics failure is reported as a non-fatal and swallowed, so the screen
                // update below still runs.
                try {
                    AnalyticsEventLogger.trackEventAndGroup("CONFIRM_PASSPHRASE_SUCCESSFULLY-PASSPHRASE", null);
                    AnalyticsLogger.shared.logEventProtocol("CONFIRM_PASSPHRASE_SUCCESSFULLY-PASSPHRASE");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger shared = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                MigrationFragment migrationFragment = (MigrationFragment) this.dialog;
                // 0 is View.VISIBLE and 8 is View.GONE, so the progress bar shows while the retry
                // and action buttons leave the layout.
                migrationFragment.binding.progressBar.setVisibility(0);
                migrationFragment.binding.retryButton.setVisibility(8);
                ActivityHost activityHost = (ActivityHost) this.activity;
                migrationFragment.binding.titleView.setText(activityHost.getString(2131951859));
                migrationFragment.binding.actionButton.setVisibility(8);
                // The flag is read when the confirmation arrives, not at construction, so a value
                // set on the shared BooleanRef in between is the one passed on.
                migrationFragment.migrateFromV2(activityHost, this.next, (ZohoUser) this.fragment, ((Ref.BooleanRef) this.payload).element);
                return;
            }
            case 3: {
                FragmentActivity fragmentActivity = (FragmentActivity) this.dialog;
                ZohoUser userAccount = (ZohoUser) this.activity;
                String key = ((PassphraseChallenge) this.fragment).getPrivateKey();
                String passphrase = (String) this.payload;
                // An undecryptable key goes to the failure path before any account data is
                // changed.
                String derivedKey = new AESCrypt().decryptWithAES(key, passphrase);
                if (derivedKey == null) {
                    onFailure("");
                    return;
                }
                Objects.requireNonNull(derivedKey);
                userAccount.setTpaPassphraseSynced(fragmentActivity);
                // The stored record pairs the typed passphrase with the decrypted key and keeps
                // the user's existing passphrase time. Only after this is the next callback told
                // of success.
                userAccount.storePassphrase(new com.zoho.accounts.lannovo.v2.model.request.Passphrase(passphrase, derivedKey, ""), userAccount.getPassphraseTime());
                this.next.onSuccess();
                return;
            }
            default: {
                TpaManager tpaManager = new TpaManager();
                // The fetched page result goes to an ActivityCallback that wraps the Action held
                // in fragment, for the user whose zuid is in dialog.
                ActivityCallback activityCallback = new ActivityCallback((Action) this.fragment, 6);
                String zuid = ((ZohoUser) this.dialog).getZuid();
                TpaManager.fetchTpaPage$default(tpaManager, null, (BaseBiometricActivity) this.activity, activityCallback, true, zuid, null, 80);
                return;
            }
        }
    }

    @Override
    public void onFailure(String str) {
        switch (this.branch) {
            case 0: {
                AutoDismissDialogFragment progressDialog = (AutoDismissDialogFragment) this.payload;
                // The progress dialog is dismissed before the choice screen appears, and that same
                // dialog is handed to the listener.
                progressDialog.dismiss();
                AppShortcuts.appendFeedbackLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => GET GCM PASSPHRASE FAIL : " + str + " => confirm passphrase");
                MigrationFragment migrationFragment = (MigrationFragment) this.dialog;
                ZohoUser currentUser = migrationFragment.getCurrentUser();
                MigrationTpaListener tpaChoiceListener = new MigrationTpaListener(progressDialog, (ActivityHost) this.activity, str, migrationFragment, (MigrationResetCallback) this.fragment, this.next);
                MigrationFragment2 tpaChoiceFragment = new MigrationFragment2();
                // The choice fragment starts with the current user, a null progress and firstRun
                // false, and it reports back through the listener, which carries the error text.
                tpaChoiceFragment.zohoUser = currentUser;
                tpaChoiceFragment.viewModel = tpaChoiceListener;
                tpaChoiceFragment.progress = null;
                tpaChoiceFragment.firstRun = false;
                FragmentManager childFragmentManager = migrationFragment.getChildFragmentManager();
                FragmentTransaction transaction = HashUtils.newTransaction(childFragmentManager, childFragmentManager);
                // Adds the choice screen to the fragment's container
                transaction.add(2131363117, tpaChoiceFragment, null);
                // Putting the transaction on the back stack lets Back remove the choice screen and
                // return to the migration screen.
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
            case 1: {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("CONFIRM_PASSPHRASE_FAILURE-PASSPHRASE", null);
                    AnalyticsLogger.shared.logEventProtocol("CONFIRM_PASSPHRASE_FAILURE-PASSPHRASE");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger shared = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                MigrationFragment migrationFragment = (MigrationFragment) this.dialog;
                // 4 is View.INVISIBLE, so the bar keeps its space while the action and retry
                // buttons become visible for another attempt.
                migrationFragment.binding.progressBar.setVisibility(4);
                Context context = (ActivityHost) this.activity;
                migrationFragment.binding.titleView.setText(context.getString(2131952582));
                migrationFragment.binding.actionButton.setVisibility(0);
                migrationFragment.binding.retryButton.setVisibility(0);
                // A blank message shows no toast; any other message is shown with
                // Toast.LENGTH_SHORT.
                if (!Strings.isBlank(str)) {
                    Toast.makeText(context, str, 0).show();
                }
                return;
            }
            case 3:
                ((ZohoUser) this.activity).storePassphrase(new com.zoho.accounts.lannovo.v2.model.request.Passphrase("", "", ""), "");
                this.next.onFailure(str);
                return;
            default:
                ((AutoDismissDialogFragment) this.payload).dismiss();
                ViewUtilsKt.showToastIfNotBlank((BaseBiometricActivity) this.activity, str);
                this.next.onFailure(str);
                return;
        }
    }
}
