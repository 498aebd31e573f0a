/*
 * Stores whether one group is expanded, as a suspend function object that is given a coroutine
 * scope but never uses it.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Persists the expand/collapse state of a group.
 */
internal class AuthenticatorFragmentOnViewCreatedOnGroupCollapsedClosure1x1(
    private val groupId: String,
    private val isExpanded: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The database write runs on the IO dispatcher, so the caller's thread is not blocked.
        withContext(Dispatchers.IO) {
            LannoVoDBHandler.updateGroupExpandState(groupId, isExpanded)
        }
    }
}
