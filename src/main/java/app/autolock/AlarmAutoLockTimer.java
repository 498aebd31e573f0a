/*
 * Schedules the vault auto-lock with AlarmManager on the elapsed-realtime clock. startAutoLock
 * records the deadline, cancels any pending alarm listener and arms a new one that calls back the
 * session manager when it fires. cancelAutoLock disarms the pending listener and resets the
 * deadline to Long.MAX_VALUE, which stands for no lock pending.
 */
package app.autolock;

import android.app.AlarmManager;
import android.os.SystemClock;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.preference.LockConfigPref;
import com.zoho.sdk.vault.providers.VaultKeyStore;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AlarmAutoLockTimer implements AutoLockTimer {
    public final LockConfigPref lockConfig;
    public final LannoVoApplication context;
    public final VaultKeyStore store;
    /**
     * Evaluated on the first getValue, which happens in startAutoLock or cancelAutoLock.
     */
    public final Lazy alarmManager;
    public long lockDeadline;
    public AutoLockAlarmListener alarmListener;

    public AlarmAutoLockTimer(VaultKeyStore store, LockConfigPref lockConfig, LannoVoApplication context) {
        this.store = store;
        this.lockConfig = lockConfig;
        this.context = context;

        this.lockDeadline = Long.MAX_VALUE;
        this.alarmManager = LazyKt.lazy(new AutoLockLazyInit(this, 0));

        LazyKt.lazy(new AutoLockLazyInit(this, 1));
    }

    @Override
    public void startAutoLock(AutoLockManager sessionManager, String autoLockComment, long autoLockTimeout) {
        long autoLockDeadline;
        AutoLockAlarmListener alarmListener;

        // Example: an elapsedRealtime of 10,000 ms and a 300,000 ms timeout give a deadline of
        // 310,000 ms.
        autoLockDeadline = SystemClock.elapsedRealtime() + autoLockTimeout;
        this.lockDeadline = autoLockDeadline;

        alarmListener = this.alarmListener;

        // Cancelling the previous listener first keeps an older alarm from firing after the timer
        // is restarted.
        if (alarmListener != null) {
            ((AlarmManager) this.alarmManager.getValue()).cancel(alarmListener);
        }

        this.alarmListener = new AutoLockAlarmListener(sessionManager);

        ((AlarmManager) this.alarmManager.getValue()).set(3, autoLockDeadline, "vaultAutoLock",
                this.alarmListener, null);
    }

    @Override
    public void cancelAutoLock() {
        AutoLockAlarmListener listener;

        listener = this.alarmListener;

        if (listener != null) {
            ((AlarmManager) this.alarmManager.getValue()).cancel(listener);
        }

        this.lockDeadline = Long.MAX_VALUE;
    }

    @Override
    public long getAutoLockTimeout() {
        // A stored timeout of -1 is mapped to 86,400,000 ms, which is 24 hours.
        return this.lockConfig.getAutoLockTimeOut() == -1L ? 86400000L : this.lockConfig.getAutoLockTimeOut();
    }

    @Override
    public long getLockDeadline() {
        return this.lockDeadline;
    }
}
