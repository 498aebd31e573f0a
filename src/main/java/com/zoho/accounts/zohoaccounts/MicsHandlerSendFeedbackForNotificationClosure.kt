/*
 * Moves to the IO dispatcher and runs the feedback closure there. The caller suspends until that
 * closure, whose body is empty, returns.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MicsHandlerSendFeedbackForNotificationClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, MicsHandlerSendFeedbackForNotificationClosure1x1())
    }
}
