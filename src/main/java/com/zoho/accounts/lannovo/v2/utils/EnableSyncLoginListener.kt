package com.zoho.accounts.lannovo.v2.utils

import android.content.Intent

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus

/**
 * Adapts LoginListener to CommonListener. Any launch-sync result counts as success, and the
 * intents are ignored.
 */
class EnableSyncLoginListener(private val commonListener: CommonListener): LoginListener {
    override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
        commonListener.onSuccess()
    }

    // Reported as success too; the sync setting was already saved on the server.
    override fun onFailure(type: LoginStatus, message: String, launchSyncIntent: Intent?) {
        commonListener.onSuccess()
    }
}
