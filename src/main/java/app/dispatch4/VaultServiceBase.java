package app.dispatch4;


import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.zoho.sdk.vault.services.FolderAddService;
import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.VaultUtils;

import app.autolock.VaultLockState;

import bridge.NotificationBuilderImpl;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public abstract class VaultServiceBase extends Service {

    public Notification foregroundNotification; // Notification shown while service runs in the foreground

    public VaultComponents vault;

    public AtomicBoolean finishRequested; // Set when a stop request for the current user arrives

    /**
     * Throws if vault was never assigned, which happens on the first start command carrying
     * extras.
     */
    public final VaultComponents getVault() {
        VaultComponents vaultComps = this.vault;
        if (vaultComps != null) {
            return vaultComps;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vault");
        throw null;
    }

    /**
     * Blanks the three held keys so they don't outlive the service; nothing is blanked if vault
     * was never set.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.vault == null) {
            return;
        }
        VaultLockState userKeyHolder = getVault().sessionProvider.lockState;
        userKeyHolder.encryptionKey = "";
        userKeyHolder.privateKey = "";
        userKeyHolder.orgKey = "";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            BaseBundle bundle = intent.getExtras();
            if (bundle != null) {
                long vaultId = bundle.getLong("zuid_extra");
                // A stop request counts when no vault is set yet or its user id matches the current
                // vault, so a stale cancel for another user falls through and switches vault instead.
                if (bundle.getBoolean("is_finish_now") && (this.vault == null || getVault().vaultId == vaultId)) {
                    BaseBundle args = intent.getExtras();
                    Intrinsics.checkNotNull(args);
                    // The stop comment is read with "UNKNOWN" as its default but not used further.
                    args.getString("service_stop_comment", "UNKNOWN");
                    this.finishRequested.set(true);
                    // Returns START_NOT_STICKY without calling super, so the stop flag is the only
                    // effect.
                    return 2;
                }
                // Switches to the user from the extras; a missing "zuid_extra" reads as 0.
                vault = VaultComponents.companion.getOrCreateVault(vaultId);
                // A locked key holder stops the service instead of preparing the notification,
                // leaving foregroundNotification unset.
                if (getVault().sessionProvider.lockState.isUnlocked()) {
                    // This cast assumes every concrete subclass is a FolderAddWorker.
                    FolderAddWorker worker = (FolderAddWorker) this;
                    // Step 1: Create cancel intent (PendingIntent to stop service)
                    Context baseContext = worker.getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
                    Intent intent2 = new Intent(baseContext, FolderAddService.class);
                    intent2.putExtra("is_finish_now", true);
                    intent2.putExtra("service_stop_comment", (CharSequence) "user cancel from notification");
                    // Request code 212 with FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE (0x14000000), so
                    // a newer cancel intent replaces the extras of an older one.
                    PendingIntent cancelIntent = PendingIntent.getService(baseContext, 212, intent2, 335544320);
                    Intrinsics.checkNotNullExpressionValue(cancelIntent, "getService(...)");
                    // Step 2: Build notification
                    ActivityFinder appCache = VaultUtils.appCache;
                    // Indeterminate progress with a cancel action that sends the stop intent back
                    // to this service.
                    Notification notification = ((NotificationBuilderImpl) VaultUtils.getParentCallback())
                            .createBuilder(worker.getVault().vaultId)
                            .setContentText(worker.getString(2131953442))
                            .setProgress(0, 0, true)
                            .addAction(android.R.drawable.ic_menu_close_clear_cancel,
                                    worker.getString(android.R.string.cancel), cancelIntent)
                            .build();
                    Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
                    this.foregroundNotification = notification;
                } else {
                    stopSelf();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
