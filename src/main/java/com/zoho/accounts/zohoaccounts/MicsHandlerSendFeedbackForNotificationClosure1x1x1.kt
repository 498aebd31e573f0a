package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import kotlinx.coroutines.CoroutineScope

internal class MicsHandlerSendFeedbackForNotificationClosure1x1x1(
    private val networkResult: IAMNetworkResponse?,
    private val micsHandler: MicsHandler
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null response yields null. Any non-null response yields Unit, whether or not success
        // is set.
        if (networkResult != null) {
            // Only the presence of a status field is checked on a successful response
            if (networkResult.success) {
                networkResult.json.has("status")
            }
            return Unit
        }
        return null
    }
}
