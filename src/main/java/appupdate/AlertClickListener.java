/*
 * Handles the three buttons of the update alert dialog, with kind choosing the action: 0 starts an
 * update, 1 ignores it and any other value defers it. Each path calls static helpers in
 * AppUpdatesModuleImplKt, reads the dialog's current update data and reports the matching
 * AlertEvent through trackAlertEvent.
 */
package appupdate;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;

import kotlin.jvm.internal.Intrinsics;

public final class AlertClickListener implements View.OnClickListener {
   public final int kind;
   public final AppUpdateDialog alert;

   public AlertClickListener(AppUpdateDialog alert, int kind) {
      this.kind = kind;
      this.alert = alert;
   }

   @Override
   public final void onClick(View view) {
      AppUpdateDialog alert = this.alert;
      switch (this.kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(alert, "this$0");
            AppUpdateModuleImpl module = AppUpdatesModuleImplKt.module;
            // The click is reported before the update starts, so it is tracked even if starting
            // the update throws.
            AppUpdatesModuleImplKt.trackAlertEvent(alert.getUpdateData().updateId, AlertEvent.UPDATE_CLICKED);
            // Alert type 2 goes through startInAppUpdate with only the activity; every other type
            // passes the full alert data to startUpdate.
            if (alert.getUpdateData().alertType == 2) {
               // requireActivity throws IllegalStateException if the dialog is no longer attached
               // to an activity.
               FragmentActivity activity = alert.requireActivity();
               Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
               AppUpdatesModuleImplKt.startInAppUpdate(activity);
            } else {
               FragmentActivity activity = alert.requireActivity();
               Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
               AppUpdateAlertData updateData = alert.getUpdateData();
               Intrinsics.checkNotNullExpressionValue(updateData, "updateData");
               AppUpdatesModuleImplKt.startUpdate(activity, updateData);
            }

            // With option "3" the dialog stays open after the update starts; any other option
            // dismisses it.
            if (!Intrinsics.areEqual(alert.getUpdateData().option, "3")) {
               alert.dismiss();
               alert.requireActivity().getSupportFragmentManager().S(1, "appUpdateAlert");
            }
            return;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(alert, "this$0");
            // Ignore and remind-later close the dialog first, then record the choice, then report
            // it.
            alert.dismiss();
            alert.requireActivity().getSupportFragmentManager().S(1, "appUpdateAlert");
            AppUpdateModuleImpl module = AppUpdatesModuleImplKt.module;
            AppUpdatesModuleImplKt.markUpdateIgnored();
            AppUpdatesModuleImplKt.trackAlertEvent(alert.getUpdateData().updateId, AlertEvent.IGNORE_CLICKED);
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(alert, "this$0");
            alert.dismiss();
            alert.requireActivity().getSupportFragmentManager().S(1, "appUpdateAlert");
            AppUpdateModuleImpl module = AppUpdatesModuleImplKt.module;
            AppUpdatesModuleImplKt.remindLater();
            AppUpdatesModuleImplKt.trackAlertEvent(alert.getUpdateData().updateId, AlertEvent.REMIND_LATER_CLICKED);
            return;
         }
      }
   }
}
