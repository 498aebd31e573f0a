/*
 * Suspend block that, for the given zuid, marks existing watch TOTP rows as deleted, inserts watch
 * models built from that user's TPA secrets, then asks the view model to sync modified data to the
 * watch.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.response.asWatchModel
import kotlinx.coroutines.CoroutineScope

internal class AuthenticatorFragmentSyncSuccessClosure1x1(
    private val zuid: String,
    private val fragment: AuthenticatorFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LannoVoDBHandler.markAllWatchTotpsAsDeleted(zuid)
        LannoVoDBHandler.insertWatchSyncedTotps(
            LannoVoDBHandler.getAllTPASecrets(zuid).asWatchModel(
                1
            )
        )
        fragment.authenticatorFragmentViewModel.syncModifiedDataToWatch()
    }
}
