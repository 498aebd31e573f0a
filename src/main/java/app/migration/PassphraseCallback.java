/*
 * Answers server results for three passphrase flows, with kind choosing both the flow and what the
 * four untyped fields hold. Kind 0 confirms the migration passphrase: on success it opens a
 * progress dialog and starts the fetch whose kind 2 MigrationCallback continues the migration
 * chain. Kind 2 wraps another callback: on success it launches ExportRetryRunner, and on failure
 * it closes its dialog and forwards the message. Any other kind serves PassphraseDialogFragment:
 * success shows a message, turns on reminder pushes, updates or clears stored secrets, records
 * events, and then either launches OtpRequestCoroutine or closes the dialog. Failure records an
 * event and tears the dialog down.
 */
package app.migration;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.auth.flow.ReminderPushHelper;
import app.auth.flow.TpaManager;
import app.callbacks2.LifecycleListener;
import app.callbacks2.ResponseCallback;
import app.dialogs.AutoDismissDialogFragment;
import app.export.ExportRetryRunner;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.model.db.TPAModified;
import app.notification.ViewUtilsKt;
import app.phone.OtpRequestCoroutine;
import app.phone.PassphraseDialogFragment;
import app.secret.TpaSecretHelper;
import app.settings.Refreshable;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import host.ActivityHost;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PassphraseCallback implements ResponseCallback {
    // What each field holds depends on kind.
    public final Object $context;
    public final Object $data;
    public final Object $dialog;
    public final Object $view;
    public final int kind;

    /**
     * Stores the values without checking them. A value of the wrong type for the kind only fails,
     * with a ClassCastException, when a result arrives.
     */
    public PassphraseCallback(Object context, Object view, Object dialog, Object data, int kind) {
        this.kind = kind;
        this.$context = context;
        this.$view = view;
        this.$dialog = dialog;
        this.$data = data;
    }

    @Override
    public void onFailure(String str) {
        // This null check runs before the switch, so it applies to every kind.
        Intrinsics.checkNotNullParameter(str, "message");
        switch (this.kind) {
            case 0:
                AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION =>NOT V2 to V3 => FAIL CONFIRM PASSPHRASE");
                // A blank message leaves the screen as it is: no toast appears and the button
                // keeps its current text.
                if (!StringsKt.isBlank(str)) {
                    Toast.makeText((Context) this.$context, str, 0).show();
                    String string = ((Context) this.$context).getString(2131952578);
                    ((AppCompatButton) this.$data).setText(string);
                    return;
                }
                return;
            case 2:
                AutoDismissDialogFragment autoDismissDialogFragment = (AutoDismissDialogFragment) this.$dialog;
                // The dialog may be null for this kind, and the wrapped callback gets the message
                // either way.
                if (autoDismissDialogFragment != null) {
                    autoDismissDialogFragment.dismiss();
                }
                ((ResponseCallback) this.$data).onFailure(str);
                return;
            default:
                // On failure the event name is read from $data, while on success it is read from
                // $dialog.
                String eventName = (String) this.$data;
                // Any exception from the analytics calls is reported as a non-fatal and sent as an
                // event, so the dialog teardown below still runs.
                try {
                    CopyOnWriteArrayList copyOnWriteArrayList = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup(eventName, null);
                    AnalyticsLogger.shared.logEventProtocol(eventName);
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                PassphraseDialogFragment passphraseDialogFragment = (PassphraseDialogFragment) this.$context;
                AutoDismissDialogFragment autoDismissDialogFragment2 = passphraseDialogFragment.loadingDialog;
                // Teardown order is: close the loading dialog, stop the listener, refresh the
                // caller, then dismiss the passphrase dialog. This kind never shows the failure
                // message to the user.
                if (autoDismissDialogFragment2 != null) {
                    autoDismissDialogFragment2.dismiss();
                    LifecycleListener lifecycleListener = passphraseDialogFragment.listener;
                    if (lifecycleListener != null) {
                        lifecycleListener.onStop();
                    }
                    Refreshable refreshable = passphraseDialogFragment.callback;
                    if (refreshable != null) {
                        refreshable.refresh();
                    }
                    passphraseDialogFragment.dismiss();
                    return;
                }
                // If loadingDialog was never set, this throws and none of the teardown happens.
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
        }
    }

    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 0:
                AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION =>NOT V2 to V3 => CONFIRMED PASSPHRASE");
                // This new progress dialog is passed down the MigrationCallback chain, and the
                // first failure in that chain dismisses it.
                AutoDismissDialogFragment autoDismissDialogFragment = new AutoDismissDialogFragment();
                ActivityHost activityHost = (ActivityHost) this.$context;
                FragmentManager supportFragmentManager = activityHost.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                autoDismissDialogFragment.show(supportFragmentManager, "");
                TpaManager tpaManager = new TpaManager();
                MigrationFragment migrationFragment = (MigrationFragment) this.$view;
                // Fetches with the stored key and a kind 2 MigrationCallback, which reuses the
                // listener and button held by this callback.
                TpaManager.fetchTpaPage(tpaManager, migrationFragment.getCurrentUser().getStoredKey(),
                        activityHost, new MigrationCallback(migrationFragment,
                                activityHost, autoDismissDialogFragment, (MigrationResetCallback) this.$dialog,
                                (AppCompatButton) this.$data, 2),
                        false, migrationFragment.getCurrentUser().zuid, null, 64);
                break;
            case 2:
                // Launches ExportRetryRunner on the IO dispatcher in the host's lifecycle scope
                // and hands it the dialog and the wrapped callback.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((ActivityHost) this.$context),
                        DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExportRetryRunner(
                                (ZohoUser) this.$view, (ActivityHost) this.$context,
                                (AutoDismissDialogFragment) this.$dialog, (ResponseCallback) this.$data, null));
                break;
            default:
                PassphraseDialogFragment passphraseDialogFragment = (PassphraseDialogFragment) this.$context;
                Context context = passphraseDialogFragment.getContext();
                // If the fragment is detached nothing happens at all, since requireContext would
                // throw.
                if (context != null && passphraseDialogFragment.isAdded()) {
                    String string;
                    // A fresh setup gets the first string, while editing or a forgotten passphrase
                    // gets the second. For example, isEdit true with forgotPassphrase false picks
                    // the second.
                    if (!passphraseDialogFragment.isEdit && !passphraseDialogFragment.forgotPassphrase) {
                        string = passphraseDialogFragment.getString(2131951917);
                    } else {
                        string = passphraseDialogFragment.getString(2131952794);
                    }
                    Intrinsics.checkNotNull(string);
                    Context requireContext = passphraseDialogFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    ViewUtilsKt.showToastIfNotBlank(requireContext, string);
                    Context requireContext2 = passphraseDialogFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    ReminderPushHelper reminderPushHelper = new ReminderPushHelper(requireContext2, 0);
                    reminderPushHelper.enableReminderPush(((ZohoUser) this.$view).getZuid(), true, true);
                    // When editing, each secret's cloud-sync value is capped at 3. Any app without
                    // a record gets a new "edit" record stamped with the current time. Existing
                    // records are saved without their cloud-sync value being changed.
                    if (passphraseDialogFragment.isEdit) {
                        for (TPASecrets tpaSecrets : LannoVoDbHelper.getSecretsByZuid(((ZohoUser) this.$view).getZuid())) {
                            if (tpaSecrets.getCloudSync() > 3) {
                                tpaSecrets.setCloudSync(3);
                            }
                            TPAModified tpaModified = LannoVoDbHelper.findAppByAppId(tpaSecrets.getAppId());
                            if (tpaModified == null) {
                                String appId = tpaSecrets.getAppId();
                                String groupId = tpaSecrets.getGroupId();
                                String userZuid = ((ZohoUser) this.$view).getZuid();
                                tpaModified = new TPAModified(appId, "edit", groupId, 0L, 0L, 0L, 0L, 0L, 0L, userZuid);
                                tpaModified.setApp_secret_time(System.currentTimeMillis());
                            }
                            LannoVoDbHelper.saveTpaApp(tpaModified);
                            LannoVoDbHelper.saveTpaSecret(tpaSecrets);
                        }
                    }
                    // If both flags are set, the secrets are first updated above and then cleared
                    // here.
                    if (passphraseDialogFragment.forgotPassphrase) {
                        TpaSecretHelper.clearUserSecrets(((ZohoUser) this.$view).getZuid());
                    }
                    AppShortcuts.trackEvent((String) this.$dialog);
                    if (passphraseDialogFragment.recoverFlow) {
                        AppShortcuts.trackEvent("RECOVERY_SETUP_PASSPHRASE_COMPLETED-RECOVERY_SETUP_FLOW");
                    }
                    // Users allowed to sync go on to OtpRequestCoroutine in the fragment's
                    // lifecycle scope, and the dialog is not closed here. Other users close it at
                    // once.
                    if (((ZohoUser) this.$view).isAllowedForTpaSync()) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(passphraseDialogFragment), DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new OtpRequestCoroutine(passphraseDialogFragment, (ZohoUser) this.$view, null));
                        break;
                    } else {
                        passphraseDialogFragment.closeDialog(true);
                        break;
                    }
                }
                break;
        }
    }
}
