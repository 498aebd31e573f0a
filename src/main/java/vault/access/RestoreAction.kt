package vault.access

import app.autolock.AutoLockManager

/**
 * Run on the main thread by LoginViewModel.restoreSession when the session can't be restored: the
 * vault is locked, because the stay-signed-in period has run out (expired) or because no user is
 * signed in. kind only tells apart the places that build one.
 */
class RestoreAction(val vaultManager: AutoLockManager, val expired: Boolean, val kind: Int) : () -> Unit {
    override fun invoke() {
        vaultManager.lockVault(if (expired) "restoreSession: stay signed in period over" else "restoreSession: no current user")
    }
}
