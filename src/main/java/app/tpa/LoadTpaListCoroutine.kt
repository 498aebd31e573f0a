package app.tpa

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import helpers.SecretListMapper

/**
 * Replaces the user's stored authenticators with ones rebuilt from their groups, then refreshes
 * the view model.
 */
suspend fun TpaFragment.loadTpaList(zuid: String) {
    LannoVoDbHelper.deleteAuthenticatorsByUser(zuid)
    val groupsList = LannoVoDbHelper.getGroupsByZuid(zuid)
    val importData = SecretListMapper.map(1, groupsList)
    LannoVoDbHelper.saveAuthenticators(importData)
    authenticatorFragmentViewModel.fetchGroups()
}
