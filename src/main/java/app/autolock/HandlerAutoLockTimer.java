/*
 * Auto-lock timer that hands its scheduling and cancelling work to the VaultUtils serial queue
 * instead of arming an alarm. The lock deadline is updated on the calling thread straight away, so
 * getLockDeadline reflects a start or a cancel before the queued task has run. A deadline of
 * Long.MAX_VALUE means no lock is pending.
 */
package app.autolock;

import android.os.SystemClock;

import app.vault.callbacks.CountResultHandler;

import com.zoho.sdk.vault.preference.LockConfigPref;
import com.zoho.sdk.vault.providers.SecretQueryTask;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultUtils;

import kotlin.Lazy;
import app.messaging.DispatchRunnable;
import kotlin.LazyKt;

public final class HandlerAutoLockTimer implements AutoLockTimer {

    public final LockConfigPref lockConfig;
    /**
     * Built through SessionSystemSource.mainHandler on the first getValue; new Handler() binds to
     * the looper of the thread that does that first read.
     */
    public final Lazy handler;


    public DispatchRunnable handlerTask;

    public long lockDeadline;

    public HandlerAutoLockTimer(LockConfigPref lockConfig,VaultKeyStore store) {

        this.lockConfig = lockConfig;
        this.lockDeadline = Long.MAX_VALUE;
        this.handler = LazyKt.lazy(SessionSystemSource.mainHandler);
    }

    @Override
    public void startAutoLock(AutoLockManager sessionManager, String autoLockComment, long autoLockTimeout) {
        long autoLockDeadline;

        autoLockDeadline = SystemClock.elapsedRealtime() + autoLockTimeout;
        this.lockDeadline = autoLockDeadline;

        ActivityFinder companion = VaultUtils.appCache;


        VaultUtils.runOnSerialQueue(new SecretQueryTask(this, sessionManager, autoLockTimeout));

    }

    @Override
    public void cancelAutoLock() {
        ActivityFinder companion = VaultUtils.appCache;
        VaultUtils.runOnSerialQueue(new CountResultHandler(this, 16));

        this.lockDeadline = Long.MAX_VALUE;
    }

    @Override
    public long getAutoLockTimeout() {
        // A stored timeout of -1 becomes 86,400,000 ms, which is 24 hours.
        return this.lockConfig.getAutoLockTimeOut() == -1L ? 86400000L : this.lockConfig.getAutoLockTimeOut();
    }

    @Override
    public long getLockDeadline() {
        return this.lockDeadline;
    }
}
