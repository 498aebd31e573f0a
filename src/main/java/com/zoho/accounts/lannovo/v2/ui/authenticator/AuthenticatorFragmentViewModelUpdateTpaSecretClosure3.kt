/*
 * Writes an edited secret back through updateTPASecret and then refreshes its watch copy, built
 * with asWatchModel(1); unlike the insert path, it records no change entry.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.model.response.asWatchModel
import kotlinx.coroutines.CoroutineScope

internal class AuthenticatorFragmentViewModelUpdateTpaSecretClosure3(
    private val tpaSecrets: TPASecrets,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LannoVoDBHandler.updateTPASecret(tpaSecrets)
        LannoVoDBHandler.updateWatchData(tpaSecrets.asWatchModel(1))
    }
}
