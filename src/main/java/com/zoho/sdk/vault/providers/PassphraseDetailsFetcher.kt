package com.zoho.sdk.vault.providers

import app.vault.BooleanResultHandler
import com.zoho.sdk.vault.preference.AppStatePref
import errors.VaultError
import app.vault.session.VaultSession

/**
 * Handles fetching passphrase details from the backend.
 *
 * It prevents redundant network calls by checking the status in [AppStatePref],
 * unless an explicit [forceRefresh] is requested. Fetch errors are reported to the [callback].
 *
 * Checks [AppStatePref.isPassphraseDetailsFetched()] before making network calls.
 */
internal class PassphraseDetailsFetcher(
    private val holder: VaultSession,
    private val forceRefresh: Boolean,
    private val callback: BooleanResultHandler
) {

    suspend fun fetch() {
        val appStatePref: AppStatePref = holder.appStatePref
        // Fetches when the details are not yet cached, or whenever a refresh is forced.
        if (!appStatePref.isPassphraseDetailsFetched() || forceRefresh) {
            try {
                holder.fetchLoginDetails()
            } catch (error: VaultError) {
                // The VaultError is reported with false and not rethrown.
                callback.onResult(error, false)
            }
        }
    }
}
