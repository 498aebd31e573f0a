/*
 * When the non-supported-update dialog is cancelled, stores nonSupportedUpdateAlertCancelled so
 * that UpdateCheckObserver stops showing that dialog, and reports the deprecated ignore event.
 */
package appupdate;

import android.content.DialogInterface;

import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;

public final class NonSupportedCancelListener implements DialogInterface.OnCancelListener {
   public final AppUpdateAlertData updateData;

   public NonSupportedCancelListener(AppUpdateAlertData updateData) {
      this.updateData = updateData;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      AppUpdateAlertData updateData = this.updateData;
      AppUpdateModuleImpl module = AppUpdatesModuleImplKt.module;
      // apply queues the write asynchronously, so onCancel returns without waiting for disk.
      AppUpdatesModuleImplKt.module.getPreferences().edit().putBoolean("nonSupportedUpdateAlertCancelled", true).apply();
      AlertEvent event = AlertEvent.NON_SUPPORTED_UPDATED_ALERT_IGNORED;
      AppUpdatesModuleImplKt.trackAlertEvent(updateData.updateId, event);
   }
}
