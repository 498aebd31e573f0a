/*
 * Starts the unlock alongside the passphrase, license, open-vault and password-policy fetches,
 * then opens the session by a fast path or a slow path. The fast path is taken when requireCheck
 * is set and pendingError is null. It awaits only the unlock, then opens the session unless a
 * finished fetch left a state error or changed the master password set time. The slow path awaits
 * the passphrase and license fetches, reports any VaultError they throw, and repeats the unlock if
 * the set time changed.
 */
package com.zoho.sdk.vault.providers

import app.vault.BooleanResultHandler
import app.vault.session.VaultSession
import errors.VaultError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import vault.ui.UnlockSuccessCallback

class UnlockVaultStep(
    private val vaultSession: VaultSession,
    private val requireCheck: Boolean,
    private val pendingError: VaultError?,
    private val callback: BooleanResultHandler,
    private val unlockAction: UnlockSuccessCallback,
    private val passphrase: String,
    private val unlockMode: UnlockMode,
    private val extraData: String,
    private val checkOffline: Boolean,
    private val useCache: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Snapshot taken before the fetches run, so later reads can detect that a fetch changed
        // the master password set time.
        val originalTime = vaultSession.vaultInfoPref.masterPasswordSetTime

        // The unlock runs on Main, while the other fetches run on the scope's own dispatcher.
        val openSessionDeferred = scope.async(Dispatchers.Main) {
            VaultUnlocker(
                holder = vaultSession,
                force = requireCheck,
                syncRequired = checkOffline,
                passphrase = passphrase,
                unlockMode = unlockMode,
                password = extraData
            ).unlock()
        }

        val passphraseDeferred = scope.async {
            PassphraseDetailsFetcher(vaultSession, useCache, callback).fetch()
        }

        val licenseDeferred = scope.async {
            LicenseDetailsFetcher(vaultSession, useCache, callback).fetch()
        }

        val openVaultDeferred = scope.async {
            OpenVaultDetailsFetcher(vaultSession, checkOffline, callback).fetch()
        }

        // Nothing awaits this job, but as a child of scope it still holds the caller's withContext
        // open until it ends.
        scope.launch { PasswordPolicyFetcher(vaultSession).fetch() }

        if (requireCheck && pendingError == null) {
            val unlockOutcome: VaultError? = openSessionDeferred.await()

            if (passphraseDeferred.isCompleted || licenseDeferred.isCompleted || openVaultDeferred.isCompleted) {
                vaultSession.getVaultStateError()?.let { error ->
                    callback.onResult(error, false)
                    return
                }
            }

            // Only a completed passphrase fetch counts as having changed the set time here. If the
            // time changed, control falls through to the slow path below.
            val fetchChanged = passphraseDeferred.isCompleted &&
                originalTime != vaultSession.vaultInfoPref.masterPasswordSetTime

            if (!fetchChanged) {
                vaultSession.openSession2(unlockOutcome, openVaultDeferred, unlockAction, callback)
                return
            }
        }

        try {
            passphraseDeferred.await()
        } catch (err: VaultError) {
            callback.onResult(err, false)
            return
        }

        try {
            licenseDeferred.await()
        } catch (err: VaultError) {
            callback.onResult(err, false)
            return
        }

        // Checked again after both fetches, because they may have set a state error since the
        // fast-path check.
        vaultSession.getVaultStateError()?.let { error ->
            callback.onResult(error, false)
            return
        }

        // For example, a set time of 100 before the fetches and 200 after means the early unlock
        // result is dropped, and unlockVault runs again with false as its last argument.
        val finalOutcome = if (originalTime != vaultSession.vaultInfoPref.masterPasswordSetTime) {
            vaultSession.unlockVault(passphrase, unlockMode, extraData, false)
        } else {
            openSessionDeferred.await()
        }

        vaultSession.openSession2(
            unlockResult = finalOutcome,
            fetchDeferred = openVaultDeferred,
            unlockAction = unlockAction,
            resultHandler = callback
        )
    }
}
