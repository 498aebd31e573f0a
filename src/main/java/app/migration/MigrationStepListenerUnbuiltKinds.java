/*
 * Holds a kind number and three untyped slots (target, payload, listener) that each kind casts to
 * its own types, and reacts to an operation's outcome through onSuccess and onFailure. On success,
 * kind 1 acts only on a silent general push. If the notification's user is unknown or not syncing,
 * it shows the passphrase dialog when the network is up, or a toast and closes the activity when
 * it is not. If the user is found and syncing, it proceeds with that user. Kind 2 logs the
 * confirmation, shows a toast, re-enables reminder push and tells the optional listener. On
 * failure it re-enables reminder push and forwards the message. Any other kind, on success, shows
 * a dialog on the landing page and fetches the user's data into an account callback.
 */
package app.migration;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.ReminderPushHelper;
import app.auth.flow.TpaManager;
import app.biometric.BaseBiometricActivity;
import handlers.CallbackHolder;
import app.callbacks2.ResponseCallback;
import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.phone.PassphraseDialogFragment;
import app.passphrase.PassphraseDialogFactory;
import lambdas.LambdaFunction;
import account.AccountCallback;
import app.sync.SvgDecoder;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.dialogs.AutoDismissDialogFragment;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds of MigrationStepListener that no code in the app builds (only kind 0, MigrationFragment's
 * passphrase reset, and kind 3, the device update of the V1 to V2 migration, are built): the
 * silent general push's passphrase prompt (kind 1) and the passphrase reminder's confirmation
 * (kind 2), both over a handlers.CallbackHolder the commit lacks, and the landing page's account
 * refetch (the default kind, over an account.AccountCallback the commit lacks). They stay out of
 * the build (README).
 */
final class MigrationStepListenerUnbuiltKinds {
    /**
     * Selects the branch in both callbacks. The slots below are cast per kind, so a kind paired
     * with slots of other types fails with ClassCastException at the first cast.
     */
    public final int kind;
    public final Object target, payload, listener;

    MigrationStepListenerUnbuiltKinds(Object target, Object payload, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.listener = listener;
    }

    /**
     * Only kind 2 reacts; for every other kind the switch falls through and the message is
     * dropped.
     */
    public final void onFailure(String str) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(str, "message");
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                // Reading the class forces a NullPointerException here if the target slot is null.
                callbackHolder.getClass();
                String str2 = (String) this.payload;
                Intrinsics.checkNotNullParameter(str2, "zuid");
                // Reminder push is turned back on for this zuid even though the step failed,
                // before the listener hears of it.
                new ReminderPushHelper((BaseBiometricActivity) callbackHolder.activity, 0).enableReminderPush(str2, true, true);
                ResponseCallback responseCallback = (ResponseCallback) this.listener;
                // The listener slot may be null, in which case the failure goes nowhere further.
                if (responseCallback != null) {
                    responseCallback.onFailure(str);
                    return;
                }
                return;
        }
    }

    public final void onSuccess() {
        Object listener = this.listener;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 1:
                IamNotification iamNotification = (IamNotification) target;
                // Notifications that are not silent general pushes end here with no effect.
                if (iamNotification.isSilentGeneralPush()) {
                    String zuid2 = iamNotification.getZuid();
                    Intrinsics.checkNotNullParameter(zuid2, "zuid");
                    LannoVoDbHelper lannoVoDbHelper2 = LannoVoDbHelper.INSTANCE;
                    ZohoUser findUser = LannoVoDbHelper.findUserByZuid(zuid2);
                    CallbackHolder callbackHolder2 = (CallbackHolder) payload;
                    // A missing user record and a user with sync off take the same path; only a
                    // found, syncing user skips the passphrase dialog.
                    if (findUser == null || !findUser.isSyncEnabled()) {
                        String zuid3 = iamNotification.getZuid();
                        TpaManager tpaManager = new TpaManager();
                        BaseBiometricActivity baseBiometricActivity = (BaseBiometricActivity) callbackHolder2.activity;
                        // Without network the activity is finished right after the toast, so no
                        // dialog is shown.
                        if (!tpaManager.isNetworkAvailable(baseBiometricActivity)) {
                            Toast.makeText(baseBiometricActivity, baseBiometricActivity.getString(R.string.vertical_prompt_not_networkalert), 0).show();
                            baseBiometricActivity.finish();
                        } else {
                            PassphraseDialogFragment passphraseDialog = PassphraseDialogFactory.newInstance(zuid3, 12, false, false);
                            Bundle arguments = passphraseDialog.getArguments();
                            // The dialog's arguments may be absent, so a new Bundle is made to
                            // carry the sync description.
                            if (arguments == null) {
                                arguments = new Bundle();
                            }
                            arguments.putString("tpa_sync_description", baseBiometricActivity.getString(R.string.syncing_passwords));
                            passphraseDialog.setArguments(arguments);
                            // The dialog's listener gets the holder and this notification's zuid
                            // so its result continues for the same user.
                            passphraseDialog.listener = new LambdaFunction(17, callbackHolder2, zuid3);
                            passphraseDialog.show(baseBiometricActivity.getSupportFragmentManager(), passphraseDialog.getTag());
                        }
                    } else {
                        callbackHolder2.proceedWithUser((ResponseCallback) listener, iamNotification.getZuid());
                    }
                }
                return;
            case 2:
                // Logging runs in its own try so a failure there is reported to the crash reporter
                // and sent as an event, and the toast and reminder steps below still run.
                try {
                    CopyOnWriteArrayList events = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("CONFIRM_PASSPHRASE_SUCCESSFULLY-PASSPHRASE_REMINDER", null);
                    AnalyticsLogger.shared.logEventProtocol("CONFIRM_PASSPHRASE_SUCCESSFULLY-PASSPHRASE_REMINDER");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                CallbackHolder callbackHolder3 = (CallbackHolder) target;
                Context context = (BaseBiometricActivity) callbackHolder3.activity;
                Toast.makeText(context, context.getString(R.string.passphrase_confirmation_success_msg), 0).show();
                String zuid4 = (String) payload;
                Intrinsics.checkNotNullParameter(zuid4, "zuid");
                // The same reminder push call as in onFailure, so both outcomes leave reminder
                // push enabled.
                new ReminderPushHelper((BaseBiometricActivity) callbackHolder3.activity, 0).enableReminderPush(zuid4, true, true);
                // Null is allowed here too; then success is not forwarded.
                ResponseCallback responseCallback = (ResponseCallback) listener;
                if (responseCallback != null) {
                    responseCallback.onSuccess();
                    return;
                }
                return;
            default:
                LandingPageActivity landingPageActivity2 = (LandingPageActivity) target;
                // Shown on the landing page's own fragment manager, with an empty tag, before the
                // fetch starts.
                AutoDismissDialogFragment dbHelper = landingPageActivity2.getDbHelper();
                FragmentManager supportFragmentManager = landingPageActivity2.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                dbHelper.show(supportFragmentManager, "");
                TpaManager tpaManager1 = new TpaManager();
                ZohoUser zohoUser4 = (ZohoUser) payload;
                String zuid5 = zohoUser4.getZuid();
                // Carries the activity, the session helper from the listener slot and the user
                // record, so the fetched data can be applied to that account.
                AccountCallback accountCallback = new AccountCallback(landingPageActivity2, (AccountSessionHelper) listener, zohoUser4);
                Intrinsics.checkNotNullParameter(zuid5, "zuid");
                // The user's zuid is passed twice, to the fetch and to the result wrapper that
                // hands the outcome to the account callback.
                tpaManager1.fetchUserData(zuid5, landingPageActivity2, new SvgDecoder(zuid5, accountCallback, landingPageActivity2, 6));
                return;
        }
    }
}

/*
 * More first-commit lines that were taken out of MigrationStepListener with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from.
 */
// MigrationStepListener.java, first-commit line 172
                    CopyOnWriteArrayList events = AnalyticsEventLogger.events;
// MigrationStepListener.java, first-commit line 288
                String zuid5 = zohoUser4.zuid;
