/*
 * Restarts the passphrase step for the migrating user whenever it is told of an outcome. It reads
 * the fragment's current user and wraps the activity, dialog and reset callback in a
 * PassphraseCallback. It then asks a new TpaManager to fetch the current user's data, with an
 * SvgDecoder that hands the result on to that PassphraseCallback. In both methods, case 0 and the
 * default branch run the same steps, so success and failure lead to the same refetch.
 */
package app.migration;

import app.auth.flow.TpaManager;
import app.callbacks2.ResponseCallback;
import app.dialogs.AutoDismissDialogFragment;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import host.ActivityHost;
import app.sync.SvgDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class MigrationRetryListener implements ResponseCallback {
    /**
     * Selects the branch in each callback; MigrationTpaListener creates this listener with 0.
     */
    public final int kind;
    public final ActivityHost activity;
    public final MigrationFragment fragment;
    /**
     * Reset callback that is passed on to PassphraseCallback; it is null-checked each time a
     * callback fires, not at construction.
     */
    public final MigrationResetCallback resetCallback;
    /**
     * Dialog that MigrationTpaListener shows before the fetch that reports here; this listener
     * only hands it on to PassphraseCallback.
     */
    public final AutoDismissDialogFragment dialog;

    public MigrationRetryListener(ActivityHost activityHost, MigrationFragment migrationFragment, MigrationResetCallback migrationResetCallback, AutoDismissDialogFragment autoDismissDialogFragment, int kind) {
        this.kind = kind;
        this.activity = activityHost;
        this.fragment = migrationFragment;
        this.resetCallback = migrationResetCallback;
        this.dialog = autoDismissDialogFragment;
    }

    @Override
    public final void onFailure(String str) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "message");
                // The user is read when the callback fires, not when the listener was built, so it
                // is whatever the fragment holds at that moment.
                ZohoUser currentUser = this.fragment.getCurrentUser();
                ActivityHost activityHost = this.activity;
                Intrinsics.checkNotNullParameter(activityHost, "activity");
                MigrationResetCallback migrationResetCallback = this.resetCallback;
                Intrinsics.checkNotNullParameter(migrationResetCallback, "commonListener");
                // The PassphraseCallback is built first because the SvgDecoder that receives the
                // fetched data needs it, so the chain runs fetch, then SvgDecoder, then
                // PassphraseCallback.
                PassphraseCallback passphraseCallback = new PassphraseCallback(activityHost, currentUser, this.dialog, migrationResetCallback, 2);
                // A new TpaManager is made for each call, and this listener keeps nothing once it
                // returns.
                new TpaManager().fetchCurrentUserData(activityHost, new SvgDecoder(currentUser, activityHost, passphraseCallback, 5));
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "message");
                ZohoUser currentUser2 = this.fragment.getCurrentUser();
                ActivityHost activityHost2 = this.activity;
                Intrinsics.checkNotNullParameter(activityHost2, "activity");
                MigrationResetCallback migrationResetCallback2 = this.resetCallback;
                Intrinsics.checkNotNullParameter(migrationResetCallback2, "commonListener");
                PassphraseCallback passphraseCallback2 = new PassphraseCallback(activityHost2, currentUser2, this.dialog, migrationResetCallback2, 2);
                new TpaManager().fetchCurrentUserData(activityHost2, new SvgDecoder(currentUser2, activityHost2, passphraseCallback2, 5));
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                // This is the same refetch as onFailure, just without a message to check.
                ZohoUser currentUser = this.fragment.getCurrentUser();
                ActivityHost activityHost = this.activity;
                Intrinsics.checkNotNullParameter(activityHost, "activity");
                MigrationResetCallback migrationResetCallback = this.resetCallback;
                Intrinsics.checkNotNullParameter(migrationResetCallback, "commonListener");
                PassphraseCallback passphraseCallback = new PassphraseCallback(activityHost, currentUser, this.dialog, migrationResetCallback, 2);
                new TpaManager().fetchCurrentUserData(activityHost, new SvgDecoder(currentUser, activityHost, passphraseCallback, 5));
                return;
            default:
                ZohoUser currentUser2 = this.fragment.getCurrentUser();
                ActivityHost activityHost2 = this.activity;
                Intrinsics.checkNotNullParameter(activityHost2, "activity");
                MigrationResetCallback migrationResetCallback2 = this.resetCallback;
                Intrinsics.checkNotNullParameter(migrationResetCallback2, "commonListener");
                PassphraseCallback passphraseCallback2 = new PassphraseCallback(activityHost2, currentUser2, this.dialog, migrationResetCallback2, 2);
                new TpaManager().fetchCurrentUserData(activityHost2, new SvgDecoder(currentUser2, activityHost2, passphraseCallback2, 5));
                return;
        }
    }
}
