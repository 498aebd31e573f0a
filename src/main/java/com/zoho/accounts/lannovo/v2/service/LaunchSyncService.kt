package com.zoho.accounts.lannovo.v2.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

/**
 * Runs the launch sync of the current user in the background (queued by MyZohoUtil.syncApp while
 * the app is in the foreground). A finished sync is marked per user ("launch_sync_done" followed
 * by the zuid); the sync's result intent, when it has one, is broadcast within the app either way.
 */
class LaunchSyncService : JobIntentService() {

    lateinit var context: Context

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    override fun onHandleWork(intent: Intent) {
        LoginHelper().launchSync(context, false, object : LoginListener {
            override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
                val zuid = MyZohoUtil().getCurrentUserZuid()
                LannoVoApplication.getInstance().setIntoSharedPref("launch_sync_done$zuid", true)
                launchSyncIntent?.let { LocalBroadcastManager.getInstance(context).sendBroadcast(it) }
            }

            override fun onFailure(type: LoginStatus, message: String, launchSyncIntent: Intent?) {
                launchSyncIntent?.let { LocalBroadcastManager.getInstance(context).sendBroadcast(it) }
            }
        })
    }
}
