/*
 * Reacts to install-state objects by the int read from state.a, reporting or recording the user's
 * choice through AppUpdatesModuleImplKt. Values other than 2, 6 and 11 are ignored.
 */
package appupdate;

import com.google.android.play.core.install.zza;
import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;

public final class InstallStateHandler {
   public final void onInstallState(zza state) {
      AppUpdateModuleImpl module = AppUpdatesModuleImplKt.module;
      AppUpdateHost host = AppUpdatesModuleImplKt.module;
      int status = state.a;
      // 2 reports UPDATE_CLICKED, 6 marks the update ignored and reports IGNORE_CLICKED, and 11
      // runs onUpdateDownloaded; 2 and 6 do nothing without stored update data.
      if (status != 2) {
         if (status != 6) {
            if (status == 11) {
               AppUpdatesModuleImplKt.onUpdateDownloaded.invoke();
               return;
            }
         } else {
            AppUpdateAlertData updateData = host.getUpdateData();
            if (updateData != null) {
               AppUpdatesModuleImplKt.markUpdateIgnored();
               AlertEvent event = AlertEvent.IGNORE_CLICKED;
               AppUpdatesModuleImplKt.trackAlertEvent(updateData.updateId, event);
               return;
            }
         }
      } else {
         AppUpdateAlertData updateData = host.getUpdateData();
         if (updateData != null) {
            AlertEvent event = AlertEvent.UPDATE_CLICKED;
            AppUpdatesModuleImplKt.trackAlertEvent(updateData.updateId, event);
         }
      }
   }
}
