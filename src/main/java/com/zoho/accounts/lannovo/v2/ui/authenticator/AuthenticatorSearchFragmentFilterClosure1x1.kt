/*
 * Filters the fragment's authenticatorExternalList, keeping entries whose label or appName
 * contains the query (case ignored), on whatever dispatcher runs this block. It then switches to
 * Dispatchers.Main and runs AuthenticatorSearchFragmentFilterClosure1x1x1 with the matches, the
 * fragment and the query.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AuthenticatorSearchFragmentFilterClosure1x1(
    private val fragment: AuthenticatorSearchFragment,
    private val query: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A new list is built on each call, so results from one query never carry over to the
        // next.
        val filteredList = mutableListOf<TPASecrets>()
        fragment.authenticatorExternalList.forEach {
            if (it.label.contains(query, ignoreCase = true) || it.appName.contains(
                    query,
                    ignoreCase = true
                )
            ) {
                filteredList.add(it)
            }
        }
        // Hand the matches back on the main thread
        withContext(
            Dispatchers.Main,
            AuthenticatorSearchFragmentFilterClosure1x1x1(filteredList, fragment, query)
        )
    }
}
