/*
 * Checks an unlock request against offline-access settings and the session's vault state error,
 * then runs UnlockVaultStep on the Default dispatcher. Early failures are reported through
 * guardedTask, which is also passed to the step as its callback. guardedTask is a TaskDispatcher
 * built over a shared AtomicBoolean and a listener task that wraps lockListener.
 */
package com.zoho.sdk.vault.providers

import app.autolock.AppContextHolder
import app.core.TaskDispatcher
import app.vault.BooleanResultHandler
import app.vault.LockState
import app.vault.session.VaultSession
import errors.VaultError
import com.zoho.sdk.vault.preference.UserConfigPref
import com.zoho.sdk.vault.preference.VaultInfoPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import vault.ui.UnlockSuccessCallback

class UnlockVaultCoroutine(
    private val vaultSession: VaultSession,
    private val passphrase: String,
    private val unlockMode: UnlockMode,
    private val extraData: String,
    private val keepAlive: Boolean,
    private val allowLocal: Boolean,
    private val bypassChecks: Boolean,
    private val lockState: LockState,
    private val lockListener: BooleanResultHandler
) {
    suspend operator fun invoke() {
        val unlockSuccess = UnlockSuccessCallback(vaultSession, unlockMode, lockState, 1)
        val listenerTask = TaskDispatcher(23, vaultSession, lockListener)
        // Starts false and is held only by guardedTask.
        val resultDelivered = AtomicBoolean(false)
        val guardedTask = TaskDispatcher(22, resultDelivered, listenerTask)

        // When bypassChecks is set, both the offline checks and the vault state error check below
        // are skipped.
        if (!bypassChecks) {
            val allowed = (vaultSession.errorHandler as UserConfigPref).isAllowOfflineAccess
            val self = vaultSession.pagedList as AppContextHolder
            // The checks run in order and the first failure wins. For example, if offline access
            // is disallowed, only that message is reported, even when offline login data is also
            // missing.
            val offlineError: VaultError? = when {
                !allowed ->
                    VaultError(self.context.getString(2131953407))
                !(vaultSession.vaultInfoPref as VaultInfoPref).isOfflineLoginDataAvailable() ->
                    VaultError(self.context.getString(2131953406))
                !vaultSession.isOfflineDataReady() ->
                    VaultError(self.context.getString(2131953405))
                else -> null
            }
            // On an offline failure, false and the error are reported and the method returns
            // without starting the unlock step.
            if (offlineError != null) {
                guardedTask.onResult(offlineError, false)
                return
            }
        }

        // The state error is read even when checks are bypassed. It is passed on as pendingError,
        // and a non-null value makes the step skip its fast path.
        val vaultError = vaultSession.getVaultStateError()
        if (vaultError != null && !bypassChecks) {
            guardedTask.onResult(vaultError, false)
            return
        }

        val session = vaultSession
        val keepAliveFlag = keepAlive
        val localFlag = allowLocal
        val bypassFlag = bypassChecks

        // Arguments map by position: keepAlive becomes requireCheck, bypassChecks becomes
        // checkOffline, and allowLocal becomes useCache. The step gets this scope, so withContext
        // does not return until the step's async and launched children finish.
        withContext(Dispatchers.Default) {
            UnlockVaultStep(
                session,
                keepAliveFlag,
                vaultError,
                guardedTask,
                unlockSuccess,
                passphrase,
                unlockMode,
                extraData,
                bypassFlag,
                localFlag
            )(this)
        }
    }
}
