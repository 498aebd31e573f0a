package com.zoho.sdk.vault.providers

import app.vault.BooleanResultHandler
import com.zoho.sdk.vault.model.LoginType
import errors.VaultError
import app.vault.session.VaultSession
import app.security.SecretVaultRepository

/**
 * Handles fetching details for an "Open Vault" from the Vault API.
 *
 * It respects cache status via [AppStatePref] unless an explicit [forceRefresh] is requested,
 * and is skipped for [LoginType.SHA256]. Fetch errors are reported to the [callback].
 *
 * Checks [AppStatePref.isOpenVaultDetailsFetched()] before making network calls.
 */
internal class OpenVaultDetailsFetcher(
    private val holder: VaultSession,
    private val forceRefresh: Boolean,
    private val callback: BooleanResultHandler
) {

    suspend fun fetch() {
        // SHA256 logins never fetch, even when a refresh is forced.
        if ((!holder.appStatePref.isOpenVaultDetailsFetched() || forceRefresh)
            && holder.vaultInfoPref.loginType != LoginType.SHA256
        ) {
            try {
                // A ClassCastException from this cast is not caught and propagates.
                val repository = holder.dataSource as SecretVaultRepository
                repository.fetchOpenVault()
            } catch (error: VaultError) {
                callback.onResult(error, false)
            }
        }
    }
}
