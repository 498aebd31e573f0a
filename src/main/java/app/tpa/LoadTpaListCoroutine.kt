/*
 * Rebuilds the stored watch authenticators for one zuid: it deletes them, regenerates them from
 * the secrets of all the user's groups, saves them, then refreshes the view model's groups.
 */
package app.tpa

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.model.response.asWatchModel

suspend fun TpaFragment.loadTpaList(zuid: String) {
    LannoVoDbHelper.deleteAuthenticatorsByUser(zuid)
    val groupsList = LannoVoDbHelper.getGroupsByZuid(zuid)
    val importData = groupsList.flatMap { it.secrets }.asWatchModel(1)
    LannoVoDbHelper.saveAuthenticators(importData)
    authenticatorFragmentViewModel.fetchGroups()
}
