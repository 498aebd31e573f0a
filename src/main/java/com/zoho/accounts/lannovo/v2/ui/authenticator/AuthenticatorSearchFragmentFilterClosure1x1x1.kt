/*
 * Applies one filter result on whatever coroutine context invokes it: it toggles the no-results
 * view and hands the list and query to the adapter.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.view.View

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

import kotlinx.coroutines.CoroutineScope

// Shows the filtered entries, or the "no results" view when nothing matched
internal class AuthenticatorSearchFragmentFilterClosure1x1x1(
        private val temp: List<TPASecrets>,
        private val fragment: AuthenticatorSearchFragment,
        private val s: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty result shows the no-results view; any match hides it again.
        if (temp.isEmpty()) fragment.noResults.visibility = View.VISIBLE else fragment.noResults.visibility = View.INVISIBLE
        // The query is passed along with the matches, not only the list.
        fragment.authenticatorListAdapter.searchedAuthenticatorExternalList(temp, s)
    }
}
