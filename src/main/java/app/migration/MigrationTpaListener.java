/*
 * Handles the passphrase confirmation stage of migration in two kinds, each fixed by the
 * constructor used. Kind 0 follows a confirmation during reset. On success it shows the progress
 * dialog and fetches the TPA page for the fragment's user through a MigrationRetryListener; on
 * failure it logs analytics, tells the outer callback, and closes the migration screen. Kind 1
 * follows the check on a user being migrated. On success it runs MigrationFragment.migrateFromV2
 * for that user; on failure it turns the progress row into a retry state and adds a
 * MigrationChoiceFragment on the back stack.
 */
package app.migration;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;
import app.callbacks2.ResponseCallback;
import app.databinding.ProgressRowBinding;
import app.dialogs.AutoDismissDialogFragment;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import host.ActivityHost;
import app.paywall.HashUtils;

import androidx.fragment.app.FragmentManager;

import com.zoho.accounts.lannovo.R;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MigrationTpaListener implements ResponseCallback {
    public final int kind;
    public final MigrationFragment fragment;
    public final ActivityHost activity;
    /**
     * Outer callback that gets the final outcome, either directly when kind 0 fails or, for kind
     * 1, through migrateFromV2 or PresenterHolder.
     */
    public final ResponseCallback callback;
    // Progress dialog for kind 0, user to migrate for kind 1.
    public final Object extra;
    /**
     * This is a MigrationResetCallback for kind 0 and a PassphraseConfirmCallback for kind 1, and
     * each branch casts it to match.
     */
    public final ResponseCallback listener;
    /**
     * For kind 0 this is text used only in the feedback log; for kind 1 it is the zuid handed to
     * PresenterHolder.
     */
    public final String message;

    /**
     * Kind 0 constructor: the progress dialog goes into extra and the reset callback into
     * listener.
     */
    public MigrationTpaListener(AutoDismissDialogFragment autoDismissDialogFragment, ActivityHost activityHost, String str, MigrationFragment migrationFragment, MigrationResetCallback migrationResetCallback, ResponseCallback responseCallback) {
        this.kind = 0;
        this.extra = autoDismissDialogFragment;
        this.activity = activityHost;
        this.message = str;
        this.fragment = migrationFragment;
        this.listener = migrationResetCallback;
        this.callback = responseCallback;
    }

    /**
     * Kind 1, as MigrationFragment builds it for the passphrase check of a migrating user: the
     * user to migrate and the passphrase confirmation's callback; a mismatch offers the choice
     * screen, whose passphrase reset goes on through a PresenterHolder for the user's zuid.
     */
    public MigrationTpaListener(MigrationFragment migrationFragment, ActivityHost activityHost, ResponseCallback responseCallback, ZohoUser zohoUser, PassphraseConfirmCallback passphraseConfirmCallback, String zuid) {
        this.kind = 1;
        this.fragment = migrationFragment;
        this.activity = activityHost;
        this.callback = responseCallback;
        this.extra = zohoUser;
        this.listener = passphraseConfirmCallback;
        this.message = zuid;
    }

    @Override
    public final void onFailure(String str) {
        int kind = this.kind;
        // The null check runs before the switch, so it covers both kinds.
        Intrinsics.checkNotNullParameter(str, "message");
        switch (kind) {
            case 0:
                AppShortcuts.appendFeedbackLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => GET GCM PASSPHRASE FAIL : " + str + " => confirm passphrase => fail");
                // An exception from analytics is reported as a non-fatal and printed, so it does
                // not stop the failure from reaching the callback below.
                try {
                    CopyOnWriteArrayList events = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("MIGRATION_FAILURE-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null);
                    AnalyticsLogger.shared.logEventProtocol("MIGRATION_FAILURE-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // The outer callback learns of the failure before the migration screen is popped.
                this.callback.onFailure(str);
                this.fragment.popMigrationScreen();
                return;
            default:
                AppShortcuts.appendFeedbackLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => GET GCM PASSPHRASE FAIL : " + str + " => confirm passphrase");
                MigrationFragment migrationFragment = this.fragment;
                // The binding is checked again before each use, and if it is null at any step an
                // uninitialized-property exception is thrown and no choice screen is shown.
                // Visibility 0 is VISIBLE and 8 is GONE, so the action and retry buttons appear
                // and the progress bar hides.
                ProgressRowBinding progressRowBinding = migrationFragment.binding;
                if (progressRowBinding != null) {
                    progressRowBinding.actionButton.setVisibility(0);
                    ProgressRowBinding progressRowBinding2 = migrationFragment.binding;
                    if (progressRowBinding2 != null) {
                        progressRowBinding2.progressBar.setVisibility(8);
                        ProgressRowBinding progressRowBinding3 = migrationFragment.binding;
                        if (progressRowBinding3 != null) {
                            progressRowBinding3.retryButton.setVisibility(0);
                            ProgressRowBinding progressRowBinding4 = migrationFragment.binding;
                            if (progressRowBinding4 != null) {
                                Context context = this.activity;
                                progressRowBinding4.titleView.setText(context.getString(R.string.zohoid_device_diff_desc));
                                ZohoUser currentUser = migrationFragment.getCurrentUser();
                                ResponseCallback responseCallback = this.callback;
                                String str2 = this.message;
                                // PresenterHolder carries the fragment, the activity, the zuid and
                                // the outer callback, and it becomes the choice fragment's
                                // lifecycle listener.
                                PresenterHolder securityCallback = new PresenterHolder(migrationFragment, this.activity, str2, responseCallback);
                                PassphraseConfirmCallback passphraseConfirmCallback = (PassphraseConfirmCallback) this.listener;
                                MigrationChoiceFragment migrationChoiceFragment = new MigrationChoiceFragment();
                                migrationChoiceFragment.user = currentUser;
                                migrationChoiceFragment.listener = passphraseConfirmCallback;
                                migrationChoiceFragment.lifecycleListener = securityCallback;
                                migrationChoiceFragment.isPreSetQuestion = false;
                                FragmentManager parentFragmentManager = migrationFragment.getParentFragmentManager();
                                // The choice screen is added over contentContainerLayout and put
                                // on the back stack, so Back removes it and returns to the
                                // progress row.
                                androidx.fragment.app.FragmentTransaction transaction = HashUtils.newTransaction(parentFragmentManager, parentFragmentManager);
                                transaction.add(R.id.contentContainerLayout, migrationChoiceFragment, (String) null);
                                transaction.addToBackStack((String) null);
                                transaction.commit();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                ActivityHost activityHost = this.activity;
                FragmentManager supportFragmentManager = activityHost.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                AutoDismissDialogFragment autoDismissDialogFragment = (AutoDismissDialogFragment) this.extra;
                // The dialog is shown with an empty tag before the fetch begins, and the same
                // instance goes into the MigrationRetryListener.
                autoDismissDialogFragment.show(supportFragmentManager, "");
                AppShortcuts.appendFeedbackLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => GET GCM PASSPHRASE FAIL : " + this.message + " => confirm passphrase => success");
                // The fetch is for the current user's zuid, and either outcome makes
                // MigrationRetryListener refetch that user's data.
                TpaManager.fetchTpaPage$default(new TpaManager(), (String) null, activityHost, new MigrationRetryListener(activityHost, this.fragment, (MigrationResetCallback) this.listener, autoDismissDialogFragment, 0), true, this.fragment.getCurrentUser().zuid, (String) null, 80);
                return;
            default:
                MigrationFragment migrationFragment = this.fragment;
                // The user given at construction is migrated here, not the fragment's current
                // user.
                migrationFragment.migrateFromV2(this.activity, this.callback, (ZohoUser) this.extra, false);
                return;
        }
    }

    /**
     * A second kind 1 constructor that takes an AppCompatActivity and casts it to ActivityHost,
     * which throws ClassCastException if the activity is not one.
     */
    public MigrationTpaListener(MigrationFragment migrationFragment, androidx.appcompat.app.AppCompatActivity activityHost, ResponseCallback responseCallback, ZohoUser zohoUser, PassphraseConfirmCallback passphraseConfirmCallback, String str) {
        this.kind = 1;
        this.fragment = migrationFragment;
        this.activity = (ActivityHost) activityHost;
        this.callback = responseCallback;
        this.extra = zohoUser;
        this.listener = passphraseConfirmCallback;
        this.message = str;
    }
}
