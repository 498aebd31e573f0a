/*
 * Suspend block run after a list reorder that passes the affectedGroups list unchanged to the view
 * model's handleTpaAfterReorder.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import kotlinx.coroutines.CoroutineScope

internal class AuthenticatorFragmentUpdateAuthListPostReorderClosure1x1(
    private val fragment: AuthenticatorFragment,
    private val affectedGroups: List<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.authenticatorFragmentViewModel.handleTpaAfterReorder(affectedGroups)
    }
}
