/*
 * A suspending function over a coroutine scope whose every invocation throws NullPointerException.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class PresentUserConfirmationAndGetToken : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
