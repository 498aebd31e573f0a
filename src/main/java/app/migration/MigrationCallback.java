/*
 * Handles each step's result while a user's third-party app secrets are migrated, with kind
 * choosing which step this instance answers. A successful secrets fetch (any kind other than 0 and
 * 1) sends the next request with a kind 1 callback. Kind 1 updates the stored secret and app
 * records, then either starts the passphrase check or first fetches user data with a kind 0
 * callback, whose success starts that check. Every instance in the chain carries the same host,
 * fragment, progress dialog, listener and button, and any failure dismisses the dialog, shows the
 * message and resets the button text.
 */
package app.migration;

import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;
import app.callbacks2.ResponseCallback;
import app.dialogs.AutoDismissDialogFragment;
import com.zoho.accounts.lannovo.v2.model.db.TPAModified;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import host.ActivityHost;
import lookup.UserLookupCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MigrationCallback implements ResponseCallback {
    public final AppCompatButton $button;
    public final ActivityHost $context;
    public final AutoDismissDialogFragment $dialog;
    public final MigrationResetCallback $listener;
    public final MigrationFragment $viewModel;
    /**
     * Picks the step: 0, 1, or any other value for the secrets fetch. The same value chooses both
     * the failure log line and the success action.
     */
    public final int kind;

    public MigrationCallback(MigrationFragment viewModel, ActivityHost context, AutoDismissDialogFragment dialog, MigrationResetCallback listener, AppCompatButton button, int kind) {
        this.kind = kind;
        this.$viewModel = viewModel;
        this.$context = context;
        this.$dialog = dialog;
        this.$listener = listener;
        this.$button = button;
    }

    /**
     * Always builds a kind 0 instance. The host comes first and the fragment second, the reverse
     * of the six-argument constructor.
     */
    public MigrationCallback(ActivityHost context, MigrationFragment viewModel, AutoDismissDialogFragment dialog, MigrationResetCallback listener, AppCompatButton button) {
        this.kind = 0;
        this.$context = context;
        this.$viewModel = viewModel;
        this.$dialog = dialog;
        this.$listener = listener;
        this.$button = button;
    }

    @Override
    public void onFailure(String str) {
        // The branches differ only in the log line, and none of them tells the listener about the
        // failure.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "message");
                AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION =>NOT V2 to V3 => ENABLE SYNC FAIL");
                this.$dialog.dismiss();
                Toast.makeText((Context) this.$context, str, 0).show();
                String string = ((Context) this.$context).getString(2131952578);
                this.$button.setText(string);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(str, "message");
                AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION =>NOT V2 to V3 => CREATE GCM FAIL");
                this.$dialog.dismiss();
                Toast.makeText((Context) this.$context, str, 0).show();
                String string2 = ((Context) this.$context).getString(2131952578);
                this.$button.setText(string2);
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "message");
                AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION =>NOT V2 to V3 => GET SECRETS FAIL");
                this.$dialog.dismiss();
                Toast.makeText((Context) this.$context, str, 0).show();
                String string3 = ((Context) this.$context).getString(2131952578);
                this.$button.setText(string3);
                break;
        }
    }

    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 0:
                AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION =>NOT V2 to V3 => ENABLE SYNC SUCCESS");
                // Starts the passphrase check on the IO dispatcher in the host's lifecycle scope,
                // so it is cancelled if the host is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.$context),
                        DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new PassphraseCheckCoroutine(this.$viewModel, this.$context, this.$dialog,
                                this.$listener, this.$button, null));
                break;
            case 1:
                AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION =>NOT V2 to V3 => CREATED GCM PASSPHRASE");
                // If the user has no stored secrets, the loop is skipped and the code goes
                // straight to the sync decision.
                Collection<TPASecrets> secrets = LannoVoDbHelper.getSecretsByZuid(this.$viewModel.getCurrentUser().getZuid());
                MigrationFragment migrationFragment = this.$viewModel;
                Iterator<TPASecrets> it = secrets.iterator();
                while (it.hasNext()) {
                    TPASecrets secret = it.next();
                    TPAModified tpaModified = LannoVoDbHelper.findAppByAppId(secret.getAppId());
                    // A secret whose app has no record gets a new "edit" record with its group id,
                    // the current time and the user's id, so every saved secret has an app record.
                    if (tpaModified == null) {
                        String appId = secret.getAppId();
                        String groupId = secret.getGroupId();
                        long currentTimeMillis = System.currentTimeMillis();
                        String zuid = migrationFragment.getCurrentUser().getZuid();
                        tpaModified = new TPAModified(appId, "edit", groupId, 0L, 0L, 0L, 0L, 0L, currentTimeMillis, zuid);
                    }
                    // Records that already exist are marked "edit" here as well.
                    tpaModified.setCloudSync("edit");
                    // Caps the secret's cloud-sync value at 3: a 5 is stored as 3, while a 2 stays
                    // 2.
                    if (secret.getCloudSync() > 3) {
                        secret.setCloudSync(3);
                    }
                    LannoVoDbHelper.saveTpaApp(tpaModified);
                    LannoVoDbHelper.saveTpaSecret(secret);
                }
                // Users allowed to sync go straight to the passphrase check. Other users first
                // fetch their user data with a kind 0 callback, whose success starts the same
                // check.
                if (migrationFragment.getCurrentUser().isAllowedForTpaSync()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.$context),
                            DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PassphraseCheckCoroutine(
                                    this.$viewModel, this.$context, this.$dialog, this.$listener,
                                    this.$button, null));
                    break;
                } else {
                    new TpaManager().fetchCurrentUserData(this.$context,
                            new UserLookupCallback(migrationFragment.getCurrentUser().getZuid(), this.$context, new MigrationCallback(
                                    this.$context, this.$viewModel, this.$dialog, this.$listener,
                                    this.$button), 5));
                    break;
                }
            default:
                AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION =>NOT V2 to V3 => GET SECRETS SUCCESS");
                // Sends the current user's passphrase and id with a kind 1 callback, so the next
                // result runs the passphrase step. The same dialog stays open across both
                // requests.
                new TpaManager().fetchUserDataWithFlags(this.$context,
                        new MigrationCallback(this.$viewModel, this.$context, this.$dialog,
                                this.$listener, this.$button, 1), this.$viewModel.getCurrentUser().getPassphrase(),
                        this.$viewModel.getCurrentUser().getZuid(), false, true);
                break;
        }
    }
}
