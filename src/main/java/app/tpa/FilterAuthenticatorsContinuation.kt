/*
 * Filters the fragment's authenticator list by a query, then passes the matches to
 * updateAuthenticatorList on the main dispatcher.
 */
package app.tpa

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FilterAuthenticatorsContinuation(private val fragment: VaultListFragment,
    private val query: String
) {
    suspend fun run() {
        val filteredList: MutableList<TPASecrets> = ArrayList<TPASecrets>()
        for (auth in fragment.authenticatorExternalList) {
            // Case-insensitive substring match on label or app name. For example, "mail" matches
            // the app name "Gmail". An empty query matches every entry, so the full list comes
            // back.
            if (auth.label.contains(
                    query,
                    true
                ) || auth.appName.contains(query, true)
            ) {
                filteredList.add(auth)
            }
        }
        withContext(Dispatchers.Main) {
            updateAuthenticatorList(
                filteredList,
                fragment,
                query
            )
        }
    }
}
