/*
 * Runs a local reminder from the "NOTIFICATION_DATA" input string through ReminderPushHelper, and
 * fails the work without calling it when that string is absent.
 */
package com.zoho.accounts.lannovo.v2.utils.receivers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.auth.flow.ReminderPushHelper

class ReminderWorker(context: Context,params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val notificationMsg = inputData.getString("NOTIFICATION_DATA") ?: return Result.failure()
        ReminderPushHelper(applicationContext).onLocalReminder(notificationMsg)
        return Result.success()
    }
}
