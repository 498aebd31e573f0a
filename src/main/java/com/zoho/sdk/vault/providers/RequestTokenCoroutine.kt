/*
 * Turns a callback-based getSecureKey request for the given email and token into a suspend call.
 */
package com.zoho.sdk.vault.providers

import app.vault.session.VaultSession
import kotlin.coroutines.suspendCoroutine

class RequestTokenCoroutine(
    private val vaultSession: VaultSession,
    private val email: String,
    private val token: String,
    private val passphrase: String
) {
    suspend operator fun invoke() {
        // The caller stays suspended until LocalAuthSetupCallback resumes this continuation; if it
        // never does, invoke never returns.
        suspendCoroutine<Unit> { continuation ->
            val store = vaultSession.providerConfig as VaultKeyStore
            store.vaultRepository.getSecureKey(
                email, token, 310000L,
                LocalAuthSetupCallback(vaultSession, passphrase, token, continuation)
            )
        }
    }
}
