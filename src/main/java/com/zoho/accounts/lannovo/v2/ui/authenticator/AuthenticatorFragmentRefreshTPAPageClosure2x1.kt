package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.response.asWatchModel

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the watch's local TOTP cache from the stored TPA secrets and syncs it to the watch.
 */
internal class AuthenticatorFragmentRefreshTPAPageClosure2x1(
    private val zuid: String,
    private val fragment: AuthenticatorFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every watch TOTP is marked deleted before the fresh copy is inserted, so entries whose
        // TPA secret no longer exists stay deleted after the refresh.
        LannoVoDBHandler.markAllWatchTotpsAsDeleted(zuid)
        LannoVoDBHandler.insertWatchSyncedTotps(LannoVoDBHandler.getAllTPASecrets(zuid).asWatchModel(1))
        // Sync runs only after both database writes finish, so the watch receives the rebuilt set
        // rather than a partial one.
        fragment.authenticatorFragmentViewModel.syncModifiedDataToWatch()
    }
}
