/*
 * Runs a folder add as a foreground service. onStartCommand lets the base class pick the vault and
 * build the foreground notification, then reads the NewFolderInfo extra, goes foreground and hands
 * the work to VaultUtils.execute. showProgressNotification is the reporting side, posting the
 * final message with a full or empty bar under its own id. onBind returns null, so the service can
 * be started but not bound.
 */
package app.dispatch4;


import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import androidx.core.app.NotificationManagerCompat;

import com.zoho.sdk.vault.model.NewFolderInfo;
import com.zoho.sdk.vault.services.FolderAddService;
import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultUtils;

import bridge.NotificationBuilderImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class FolderAddWorker extends VaultServiceBase {

    /**
     * Shows a notification with the outcome of the operation.
     *
     * @param message Status message to display.
     * @param isSuccessful Whether the operation was successful.
     */
    public final void showProgressNotification(String message, boolean isSuccessful) {
        Intrinsics.checkNotNullParameter(message, "message");
        ActivityFinder appCache = VaultUtils.appCache;

        // Set progress: full if successful, empty if failed
        int maxProgress = 100;
        // Indeterminate mode is switched off in the builder below, so these exact values are drawn
        // as a filled or empty bar.
        int progressX = isSuccessful ? maxProgress : 0;

        // Build and display notification
        Notification notification2 = ((NotificationBuilderImpl) VaultUtils.getParentCallback())
                .createBuilder(getVault().vaultId)
                .setContentText(message)
                .setAutoCancel(true)
                .setProgress(maxProgress, progressX, false)
                .build();
        Intrinsics.checkNotNullExpressionValue(notification2, "build(...)");
        androidx.core.app.NotificationManagerCompat notificationManagerCompat = androidx.core.app.NotificationManagerCompat.from(getBaseContext());
        // Id 435 differs from the foreground id 434 used in onStartCommand, so posting the result
        // does not replace the foreground notification.
        int notificationId = 435;
        notificationManagerCompat.notify(notificationId, notification2);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The base call must run first because it sets vault and foregroundNotification and may
        // set finishRequested, which the checks below rely on.
        super.onStartCommand(intent, flags, startId);
        // Start the folder add task unless a stop was requested
        if (!this.finishRequested.get() && intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Parcelable parcelReference = extras.getParcelable("new_folder_info_extra");
                // A start intent that has extras but no folder info throws NullPointerException
                // here.
                Intrinsics.checkNotNull(parcelReference);
                NewFolderInfo newFolderInfo = (NewFolderInfo) parcelReference;

                // Promote the service to the foreground with the prepared notification
                Notification notification = this.foregroundNotification;
                // The base class builds this notification only when the vault is unlocked;
                // otherwise the field is still null and this throws.
                if (notification == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("foregroundServiceNotification");
                    throw null;
                }
                int notificationId = 434;
                startForeground(notificationId, notification);

                FolderAddService folderAddService = (FolderAddService) this;
                ActivityFinder appCache = VaultUtils.appCache;
                VaultUtils.execute(new ActionLambda(0, folderAddService, newFolderInfo));
            }
        }
        // 2 is START_NOT_STICKY, so the system does not recreate the service after killing it.
        return 2;
    }
}
