/*
 * Cancelling this callback logs the vault session out. It records LOCAL_SESSION_TIMEOUT when the
 * session is local and SESSION_EXPIRED otherwise, with a message read from the app's string
 * resources through the manager's context.
 */
package app.autolock;

import vault.access.LogoutReason;

import app.vault.Cancelable;

public final class SessionTimeoutCallback implements Cancelable {
    public final AutoLockManager sessionManager;
    public final boolean localSession;

    public SessionTimeoutCallback(AutoLockManager sessionManager, boolean localSession) {
        this.sessionManager = sessionManager;
        this.localSession = localSession;
    }
    @Override
    public final void cancel() {
        AutoLockManager manager = this.sessionManager;
        LogoutReason reason = localSession ? LogoutReason.LOCAL_SESSION_TIMEOUT : LogoutReason.SESSION_EXPIRED;
        String message = manager.context.getString(2131953481);
        manager.vaultSession.logoutWithReason(reason, message);
    }

}
