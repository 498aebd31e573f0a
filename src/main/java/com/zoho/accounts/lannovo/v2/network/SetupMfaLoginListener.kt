/*
 * Bridges the post-setup sync to a SetupCompletedListener, reporting setup as completed whether
 * the sync succeeds or fails.
 */
package com.zoho.accounts.lannovo.v2.network

import android.content.Intent
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.listener.SetupCompletedListener
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus

class SetupMfaLoginListener(private val listener: SetupCompletedListener) :
    LoginListener {
    override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
        listener.setupCompleted()
    }

    override fun onFailure(type: LoginStatus, message: String, launchSyncIntent: Intent?) {
        // The failure message is dropped.
        listener.setupCompleted()
    }
}
