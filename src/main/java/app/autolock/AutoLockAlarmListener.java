package app.autolock;

import android.app.AlarmManager;

/**
 * Reports a session timeout, tagged with this alarm source, when the scheduled alarm fires.
 */
public final class AutoLockAlarmListener implements AlarmManager.OnAlarmListener {
    public final SessionManager sessionManager;
    public AutoLockAlarmListener(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
    @Override
    public final void onAlarm() {
        SessionManager manager = this.sessionManager;
        manager.onSessionTimeout("AlarmManager.OnAlarmListener");
    }
}
