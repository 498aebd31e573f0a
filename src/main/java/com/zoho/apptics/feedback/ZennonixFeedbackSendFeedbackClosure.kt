/*
 * Suspend closure that gathers the context for one feedback submission and hands it to
 * ZennonixFeedback.formatAndEnqueue. It passes the attachment URIs as strings, the current
 * activity's class name as the screen name, a user id resolved on the IO dispatcher, and the
 * orientation.
 */
package com.zoho.apptics.feedback

import android.net.Uri

import com.zoho.zennonix.core.ZennonixModule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ZennonixFeedbackSendFeedbackClosure(
    private val attachmentsUri: ArrayList<Uri>?,
    private val type: ZennonixFeedback.Type,
    private val feedbackMessage: String,
    private val includeLogs: Boolean,
    private val includeDiagnostics: Boolean,
    private val forceToAnonymous: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val attachmentUriList = ArrayList<String>()
        attachmentsUri?.forEach {
            attachmentUriList.add(it.toString())
        }
        // Empty string when no activity is current or its class has no canonical name.
        val screenName = ZennonixFeedback.currentActivity?.javaClass?.canonicalName.orEmpty()
        val userId = withContext(Dispatchers.IO, ZennonixFeedbackSendFeedbackUserIdClosure1x1(forceToAnonymous))
        // Only FEEDBACK maps to "1"; every other type is sent as "0".
        val typeStr = if(type == ZennonixFeedback.Type.FEEDBACK) "1" else "0"
        val orientation = ZennonixModule.getOrientation().value.toString()
        ZennonixFeedback.formatAndEnqueue (feedbackMessage, userId, null, orientation, screenName, typeStr,
            "2", includeLogs, includeDiagnostics, attachmentUriList)
    }
}
