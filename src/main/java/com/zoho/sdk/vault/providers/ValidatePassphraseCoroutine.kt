/*
 * Validates a passphrase by suspending until a callback resumes the continuation, choosing the
 * route from the stored login type. PBKDF2_AES, and SHA256 with localAuth, derive a key through
 * getSecureKey using stored salt and iteration values. PassphraseValidationCallback then checks
 * that key against stored encrypted JSON. SHA256 without localAuth hashes the passphrase twice and
 * sends the result to validatePassphraseAndOpenVault. All three routes share the same
 * ResumeOnSuccess.
 */
package com.zoho.sdk.vault.providers

import app.paywall.HashUtils
import app.security.ApiRetrofitHolder
import app.verification2.CallbackAdapter
import app.vault.session.VaultSession
import com.zoho.sdk.vault.model.LoginType
import com.zoho.sdk.vault.preference.VaultInfoPref
import com.zoho.sdk.vault.rest.VaultApi
import com.zoho.sdk.vault.model.OpenVaultDetails
import com.zoho.sdk.vault.model.VaultResponse
import errors.VaultError
import retrofit2.Callback
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ValidatePassphraseCoroutine(
    private val vaultSession: VaultSession,
    private val passphrase: String,
    private val localAuth: Boolean
) {
    /**
     * Picks a validation path from the stored login type. For a type other than PBKDF2_AES or
     * SHA256 it resumes the caller with a VaultError, which the unlock returns as its error.
     */
    suspend operator fun invoke(): Any = suspendCoroutine { cont ->
        val prefs = vaultSession.vaultInfoPref as VaultInfoPref
        val pass = passphrase
        val onSuccess = ResumeOnSuccess(cont, 2)

        val store = vaultSession.providerConfig as VaultKeyStore

        when (prefs.loginType) {
            LoginType.PBKDF2_AES -> {
                val s1 = prefs.saltForPersonalDekPbkdf
                val i1 = prefs.iterationForPersonalDekPbkdf
                val enc = prefs.jsonEncryptedWithPersonalDek
                store.vaultRepository.getSecureKey(
                    passphrase, s1, i1,
                    PassphraseValidationCallback(vaultSession, enc, LoginType.PBKDF2_AES, pass, onSuccess)
                )
                return@suspendCoroutine
            }
            // SHA256 leaves the when and continues to the local or remote checks below.
            LoginType.SHA256 -> { }
            else -> {
                cont.resumeWithException(VaultError("Unsupported login type: ${prefs.loginType}"))
                return@suspendCoroutine
            }
        }

        // localAuth uses the stored local-auth salt, iterations and ciphertext, so no server
        // request is made.
        if (localAuth) {
            val s1 = prefs.saltForLocalAuthSha256User
            val i1 = prefs.iterationForLocalAuthSha256User
            val enc = prefs.jsonEncryptedForLocalAuthSha256User
            store.vaultRepository.getSecureKey(
                passphrase, s1, i1,
                PassphraseValidationCallback(vaultSession, enc, LoginType.SHA256, pass, onSuccess)
            )
            return@suspendCoroutine
        }

        val salt = prefs.saltForAuthPassGeneration
        // Computes sha256Hex(sha256Hex(passphrase) + salt). The salt is appended to the first
        // hash's string, not to its raw bytes.
        val first = HashUtils.sha256Hex(passphrase)
        val second = HashUtils.sha256Hex(first + salt)
        // If the component or its vaultContext has another type, the cast throws before any
        // request is sent.
        val holder = vaultSession.component as ApiRetrofitHolder
        val client = holder.api as VaultApi
        val vaultId = holder.vaultContext as VaultContext
        val remote = client.validatePassphraseAndOpenVault(0, second)
        remote.enqueue(VaultCallbackContinuation(CallbackAdapter(cont, 11), vaultSession, onSuccess, vaultId, 2) as Callback<VaultResponse<OpenVaultDetails>>)
        // Every supported login type hands cont to an async callback through onSuccess; nothing here resumes it
        // directly.
        return@suspendCoroutine
    }
}
