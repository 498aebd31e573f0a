/*
 * Suspend block run with a CoroutineScope that rebuilds the current user's watch TOTP rows from
 * their stored TPA secrets, then asks the fragment's view model to sync modified data to the
 * watch.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.response.asWatchModel
import kotlinx.coroutines.CoroutineScope

internal class AuthenticatorFragmentSyncAuthenticatorClosure1x1(
    private val currentUser: ZohoUser,
    private val fragment: AuthenticatorFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LannoVoDBHandler.markAllWatchTotpsAsDeleted(currentUser.zuid)
        LannoVoDBHandler.insertWatchSyncedTotps(
            LannoVoDBHandler.getAllTPASecrets(currentUser.zuid).asWatchModel(
                1
            )
        )
        // Runs after both database writes above, so the sync starts only once the rows are
        // rebuilt.
        fragment.authenticatorFragmentViewModel.syncModifiedDataToWatch()
    }
}
