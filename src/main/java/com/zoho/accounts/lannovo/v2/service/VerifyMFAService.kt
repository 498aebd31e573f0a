/*
 * Handles an incoming sign-in push as background work. onHandleWork stores the "notification" JSON
 * in msg, and createCustomNotification reads it from there. When the app is in the foreground, the
 * JSON goes straight to PushVerifyActivity. Otherwise a system notification is posted.
 * startForeground must run before createNotification because it sets zohoUser and channelId.
 */
package com.zoho.accounts.lannovo.v2.service

import android.content.Intent
import android.os.Build

import androidx.core.app.JobIntentService

import com.google.gson.Gson
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.IAMNotification
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PushUtil

class VerifyMFAService : JobIntentService() {
    private lateinit var zohoUser: ZohoUser
    private lateinit var channelId: String
    private var msg: String? = null
    override fun onHandleWork(intent: Intent) {
            msg = intent.getStringExtra("notification")
            createCustomNotification()
    }

    private fun startForeground() {
        var notification = Gson().fromJson(msg,IAMNotification::class.java)

// Initialize zoho user

        zohoUser = MyZohoUtil().getUser(notification.zuid)
        // Gives each category and account pair its own channel id, e.g. category "a" with zuid "7"
        // gives "a7".
        channelId = notification.category+zohoUser.zuid

        //creation of notification channel for oreo and above

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, so older versions skip this step.
            PushUtil.getInstance().createChannel(applicationContext,notification.category,channelId,zohoUser.emailId)
        }
    }



    private fun createCustomNotification() {
        
        if(MyZohoUtil().isAppOnForeground(applicationContext)) {
            val openConfirmationIntent: Intent =
                Intent(applicationContext, PushVerifyActivity::class.java)
            // A service is not an activity, so starting an activity from it needs a new task.
            openConfirmationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK


            openConfirmationIntent.putExtra("notification", msg)
            startActivity(openConfirmationIntent)
        }
        else {
            var notification = Gson().fromJson(msg, IAMNotification::class.java)

            var notificationId: Int
            // A numeric tokenId becomes the id, so a repeated token replaces its earlier
            // notification.
            try {
                notificationId = notification.tokenId.toInt()
            } catch (s: Exception) {
                // A tokenId that does not parse falls back to the current time cut to Int, which
                // yields a fresh id.
                notificationId = System.currentTimeMillis().toInt()
            }

            startForeground()
            // A non-empty randNumber selects the passwordless title; anything else uses the
            // password title.
            PushUtil.getInstance().createNotification(
                applicationContext,
                msg!!,
                notificationId,
                channelId,
                if(!notification.randNumber.isNullOrEmpty())getString(R.string.push_passwordless_title)else getString(R.string.push_password_title),zohoUser.emailId)
        }
    }
}
