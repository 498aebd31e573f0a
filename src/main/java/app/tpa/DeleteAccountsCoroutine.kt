package app.tpa

import app.mapper.AuthenticatorMapper
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import kotlinx.coroutines.CoroutineScope

class DeleteAccountsCoroutine(val viewModel: TpaFragment, val accountId: String) :
    suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // The user's stored authenticators are deleted first, then rebuilt from that user's groups
        // and saved back. Only after that is the UI list refetched, so it reflects the saved
        // state.
        LannoVoDbHelper.deleteAuthenticatorsByUser(accountId)
        val groups = LannoVoDbHelper.getGroupsByZuid(accountId)
        val deleted = AuthenticatorMapper.fromGroups(1, groups)
        LannoVoDbHelper.saveAuthenticators(deleted)
        viewModel.authenticatorFragmentViewModel.fetchGroups()
    }


}
