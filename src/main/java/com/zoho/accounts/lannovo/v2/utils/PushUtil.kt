/*
 * Posts push approval notifications, each opening PushVerifyActivity with the push JSON when
 * tapped. One shared instance serves all callers. On Android 8 and later, createChannel must have
 * made channelId before createNotification posts to it. Each channel joins a group keyed by the
 * account's email.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.auth.flow.PushTypeNames
import app.notification.NotificationHelper
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity

/**
 * Posts the push approval notifications of VerifyMFAService: one channel per category and
 * account, grouped under the account's email.
 */
class PushUtil private constructor() {

    companion object {
        /**
         * Created with the companion, so getInstance always returns this same object, and the
         * private constructor allows no other.
         */
        private val instance = PushUtil()

        @JvmStatic
        fun getInstance(): PushUtil = instance
    }

    /**
     * Creates (or updates) the channel channelId for category in the group of the account emailId.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(context: Context, category: String, channelId: String, emailId: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The group's id and name are both the email, so all channels of one account fall under
        // one group.
        NotificationHelper.createNotificationGroup(manager, emailId, emailId)
        // Calling this again with an existing channelId does not add a second channel. The display
        // name is derived from the category.
        val channel = NotificationChannel(channelId, PushTypeNames.displayName(category), NotificationManager.IMPORTANCE_HIGH)
        channel.group = emailId
        channel.enableVibration(true)
        manager.createNotificationChannel(channel)
    }

    /**
     * Posts msg (the push's JSON) as notification notificationId on channelId; a tap opens
     * PushVerifyActivity with the push.
     */
    fun createNotification(
        context: Context,
        msg: String,
        notificationId: Int,
        channelId: String,
        title: String,
        emailId: String
    ) {
        val contentIntent = Intent(context, PushVerifyActivity::class.java)
        // Starting an activity from a context that is not an activity, such as a service, needs
        // this flag.
        contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        contentIntent.putExtra("notification", msg)
        // The PendingIntent's request code is notificationId, so each notification keeps its own
        // extra. FLAG_UPDATE_CURRENT refreshes that extra when an id is reused.
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(emailId)
            .setDefaults(-1)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setColor(ContextCompat.getColor(context, R.color.notification_background_color))
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, notificationId, contentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting again with the same notificationId replaces the earlier notification instead of
        // adding another.
        manager.notify(notificationId, notification)
    }
}
