/*
 * Runs as a suspend lambda that deletes the account's stored authenticators, saves its groups'
 * secrets after asWatchModel(1), then has the fragment's view model fetch groups again.
 */
package app.tpa

import com.zoho.accounts.lannovo.v2.model.response.asWatchModel
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import kotlinx.coroutines.CoroutineScope

class DeleteAccountsCoroutine(val viewModel: TpaFragment, val accountId: String) :
    suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        LannoVoDbHelper.deleteAuthenticatorsByUser(accountId)
        val groups = LannoVoDbHelper.getGroupsByZuid(accountId)
        // Flattens every group's secrets into one list; an account with no groups gives an empty
        // list.
        val deleted = groups.flatMap { it.secrets }.asWatchModel(1)
        LannoVoDbHelper.saveAuthenticators(deleted)
        viewModel.authenticatorFragmentViewModel.fetchGroups()
    }


}
