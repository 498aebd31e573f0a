/*
 * One dialog-button handler with two actions, picked by kind. Kind 0 starts the feedback activity
 * from the target activity with source "1" through startFeedbackActivity. Any other kind stores
 * the nonSupportedUpdateAlertCancelled preference as true and reports the ignored-alert event for
 * the alert's updateId.
 */
package zennonix.feedback;

import android.app.Activity;
import android.content.DialogInterface;

import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;

import appupdate.AlertEvent;
import appupdate.AppUpdateAlertData;
import appupdate.AppUpdatesModuleImplKt;

/**
 * Dialog button handler.
 *
 * <ul>
 *   <li>kind 0 — opens the feedback activity for the target activity</li>
 *   <li>any other kind — records that the non-supported update alert was ignored</li>
 * </ul>
 */
public final class ReportBugClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * target must match kind: an Activity for 0 and an AppUpdateAlertData otherwise, or the cast
     * in onClick throws ClassCastException.
     */
    public ReportBugClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                Activity it = (Activity) this.target;
                AppShareHelper instance = AppShareHelper.instance;
                AppShareHelper.startFeedbackActivity(instance, it, "1", null, 12);
                break;

            default:
                AppUpdateAlertData ignoredAlert = (AppUpdateAlertData) this.target;
                AppUpdateModuleImpl appUpdateModuleImpl = AppUpdatesModuleImplKt.module;
                // The preference is written with apply before the event is tracked, so it is
                // visible to later reads in this process right away.
                AppUpdatesModuleImplKt.module.getPreferences().edit().putBoolean("nonSupportedUpdateAlertCancelled", true).apply();
                AppUpdatesModuleImplKt.trackAlertEvent(ignoredAlert.updateId, AlertEvent.NON_SUPPORTED_UPDATED_ALERT_IGNORED);
                break;
        }
    }
}
