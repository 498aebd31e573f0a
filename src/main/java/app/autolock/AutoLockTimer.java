/*
 * Contract shared by the alarm-based and handler-based auto-lock timers.
 */
package app.autolock;

public interface AutoLockTimer {
    void cancelAutoLock();
    long getAutoLockTimeout();
    long getLockDeadline();
    void startAutoLock(AutoLockManager sessionManager, String autoLockComment, long autoLockTimeout);

}
