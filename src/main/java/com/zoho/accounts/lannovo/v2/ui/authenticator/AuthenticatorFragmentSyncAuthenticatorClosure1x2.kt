/*
 * Suspend block run after an authenticator sync succeeds: it reports success with the optional
 * toast text, then refreshes the TPA hint data.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import kotlinx.coroutines.CoroutineScope

internal class AuthenticatorFragmentSyncAuthenticatorClosure1x2(
    private val fragment: AuthenticatorFragment,
    private val toast: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.syncSuccess(toast)
        fragment.setTpaHintData()
    }
}
