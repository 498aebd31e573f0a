/*
 * Saves a new authenticator secret in three steps: the secret itself, a watch model built from it
 * with asWatchModel(1), and an "add" change entry that ties the secret's appId to the given
 * groupId with the current time in milliseconds. groupId is used only in that change entry.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.model.response.asWatchModel
import kotlinx.coroutines.CoroutineScope

internal class AuthenticatorFragmentViewModelInsertNewTpaSecretClosure2(
    private val tpaSecrets: TPASecrets,
    private val groupId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LannoVoDBHandler.insertTPASecret(tpaSecrets)
        LannoVoDBHandler.insertWatchTotp(tpaSecrets.asWatchModel(1))
        LannoVoDBHandler.insertTPAModified(
            TPAModified(
                tpaSecrets.appId,
                "add",
                groupId,
                System.currentTimeMillis()
            )
        )
    }
}
