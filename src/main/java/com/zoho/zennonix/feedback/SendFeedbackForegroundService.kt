/*
 * Sends the single pending feedback item while showing a foreground progress notification, then
 * posts a success or retry notification. onCreate promotes the service with an indeterminate
 * progress notification. onStartCommand launches an IO coroutine that sends the pending id through
 * the repository, stores the mapped outcome in state, and calls stopSelf. onDestroy reads state to
 * choose the follow-up notification, posted under the same notification id. The retry
 * notification's action and dismissal both route back through FeedbackReceiver.
 */
package com.zoho.zennonix.feedback

import repository.FeedbackRepository
import repository.FeedbackResult
import com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl as FeedbackSdk
import core.FeedbackSendState
import core.FeedbackStrings
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SendFeedbackForegroundService : Service() {

    /**
     * Resolved from the SDK on first access, which is the first send.
     */
    private val repository : FeedbackRepository by lazy {
        FeedbackSdk.feedbackRepository()
    }

    private val channelId = "zennonix_feedback_channel"
    /**
     * Written by the IO coroutine and read in onDestroy; it stays INTITAL until a send returns.
     */
    private var state = FeedbackSendState.INTITAL
    /**
     * Shared by the progress, success and retry notifications, so each posts over the previous
     * one.
     */
    private var notificationId = 1
    /**
     * Request codes passed to PendingIntent.getBroadcast for the retry and delete actions.
     */
    private val retryRequestCode = 503
    private val deleteRequestCode = 204


    /**
     * On API 26+ the channel is created before the builder is given its id. With setProgress(100,
     * 1, true) the bar is indeterminate, so the 100 and 1 do not show as a percentage.
     */
    private fun createForegroundNotification(): Notification {
        // Create a notification for the foreground service

        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(channelId,getString(FeedbackStrings.feedbackTitle), NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
            Notification.Builder(this, channelId)
        } else {
            Notification.Builder(this)
        }.setContentTitle(getString(FeedbackStrings.feedbackTitle))
            .setContentText(getString(FeedbackStrings.sendingText))
            .setProgress(100, 1, true)
            .setSmallIcon(FeedbackSdk.notificationIcon())
            .setPriority(Notification.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setOngoing(true)
            .build()
        return notification
    }

    /**
     * Builds its NotificationCompat with channelId without creating the channel itself, so it
     * relies on the channel made in onCreate. Tapping Retry broadcasts RETRY, and swiping the
     * notification away broadcasts DELETE.
     */
    private fun showRetryNotification(){
        //PendingIntent for Retry Action
        val retryIntent = Intent(this, FeedbackReceiver::class.java).apply {
            action = "RETRY"
        }
        val retryPendingIntent = PendingIntent.getBroadcast(this,retryRequestCode,retryIntent,PendingIntent.FLAG_MUTABLE)

        //PendingIntent for notification cancellation
        val deleteIntent = Intent(this, FeedbackReceiver::class.java).apply {
            action = "DELETE"
        }
        val deletePendingIntent = PendingIntent.getBroadcast(this,deleteRequestCode,deleteIntent,PendingIntent.FLAG_MUTABLE)

        //Notification for Failure or Retry
        val notification =  NotificationCompat.Builder(this, channelId)
            .setSmallIcon(FeedbackSdk.notificationIcon())
            .setContentTitle(getString(FeedbackStrings.failedTitle))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDeleteIntent(deletePendingIntent)
            .addAction(0,getString(FeedbackStrings.retryAction),retryPendingIntent)
            .build()

        //Notification manager to send notification
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification)
    }

    /**
     * SUCCESS and RETRY pass through unchanged, and every other repository result becomes FAILURE.
     */
    private suspend fun sendFeedback(): FeedbackSendState {
        val id = FeedbackSdk.pendingFeedbackId()
        val result = repository.send(id)
        return when (result) {
            FeedbackResult.SUCCESS -> FeedbackSendState.SUCCESS
            FeedbackResult.RETRY -> FeedbackSendState.RETRY
            else -> FeedbackSendState.FAILURE

        }
    }
    /**
     * setProgress(0, 0, false) removes the progress bar, and setOngoing(false) lets the user
     * dismiss it.
     */
    private fun showSuccessNotification(){
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(channelId,getString(FeedbackStrings.feedbackTitle), NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
            Notification.Builder(this, channelId)
        } else {
            Notification.Builder(this)
        }.setContentTitle(getString(FeedbackStrings.feedbackTitle))
            .setContentText(getString(FeedbackStrings.sentText))
            .setProgress(0, 0, false)
            .setSmallIcon(FeedbackSdk.notificationIcon())
            .setPriority(Notification.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setOngoing(false)
            .build()

        NotificationManagerCompat.from(this).apply { notify(notificationId, notification) }
    }

    /**
     * Started-only service; it returns null, so binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val notification = createForegroundNotification()
        // Runs before any send begins, which meets the startForegroundService requirement on API
        // 26+.
        startForeground(notificationId,notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        when(state) {
            FeedbackSendState.SUCCESS -> {
                showSuccessNotification()
                // The pending id is reset only after success; RETRY and FAILURE keep it for
                // FeedbackReceiver's retry or delete.
                FeedbackSdk.setPendingFeedbackId(-1)
            }
            FeedbackSendState.RETRY -> {
                showRetryNotification()
            }
            FeedbackSendState.FAILURE -> {
                showRetryNotification()
            }
            else -> {
                // Reached when the service is destroyed before a send returned, and no
                // notification is posted.
                state = FeedbackSendState.INTITAL
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A fresh scope per start command, not tied to the service lifecycle; each start launches
        // its own send that writes state.
        CoroutineScope(Dispatchers.IO).launch {
            state = sendFeedback()

            // sendFeedback returns only these three values, so every finished send calls stopSelf,
            // which leads to onDestroy.
            if(state == FeedbackSendState.SUCCESS || state == FeedbackSendState.RETRY || state == FeedbackSendState.FAILURE ){
                stopSelf()
            }
        }
        // START_STICKY asks the system to recreate a killed service and call onStartCommand again
        // with a null intent, which starts another send.
        return START_STICKY
    }
}
