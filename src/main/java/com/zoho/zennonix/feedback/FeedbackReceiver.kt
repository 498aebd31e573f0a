/*
 * Handles the two broadcast actions attached to the failure notification posted by
 * SendFeedbackForegroundService. "RETRY" starts that service again so it resends the pending
 * feedback. "DELETE" fires when the user dismisses the notification and removes the pending
 * feedback from the repository.
 */
package com.zoho.zennonix.feedback

import com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl as FeedbackSdk
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import logging.AppticsLogger as FeedbackLogger

internal class FeedbackReceiver:BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if(intent.action=="RETRY"){
            FeedbackLogger.log("ZennonixFeedback - Retry sending Feedback from Foreground Service.")
            val serviceIntent= Intent(context,SendFeedbackForegroundService::class.java)
            // From API 26 (O), a background start must go through startForegroundService, and the
            // service then calls startForeground in its onCreate.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
                FeedbackLogger.log("ZennonixFeedback - Feedback sending foreground service has started.")
            } else {
                context.startService(serviceIntent)
                FeedbackLogger.log("ZennonixFeedback - Feedback sending service has started.")
            }
        }
        else if(intent.action=="DELETE"){
            FeedbackLogger.log("ZennonixFeedback - Delete feedback from Foreground Service.")
            // The id is read when the broadcast arrives, and it is not reset here.
            val feedbackId= FeedbackSdk.pendingFeedbackId()
            FeedbackSdk.feedbackRepository().delete(feedbackId)
        }
    }
}
