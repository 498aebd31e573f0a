/*
 * Called by AlarmManager when the alarm armed in AlarmAutoLockTimer fires, and reports a session
 * timeout to the stored manager, tagged with the listener interface name.
 */
package app.autolock;

import android.app.AlarmManager;

public final class AutoLockAlarmListener implements AlarmManager.OnAlarmListener {
    public final AutoLockManager sessionManager;
    public AutoLockAlarmListener(AutoLockManager sessionManager) {
        this.sessionManager = sessionManager;
    }
    @Override
    public final void onAlarm() {
        AutoLockManager manager = this.sessionManager;
        manager.onSessionTimeout("AlarmManager.OnAlarmListener");
    }
}
