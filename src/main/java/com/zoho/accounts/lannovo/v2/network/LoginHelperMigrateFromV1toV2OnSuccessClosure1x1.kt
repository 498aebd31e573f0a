/*
 * Ends a migration step by reporting success to the wrapped listener whatever the sync outcome:
 * onSuccess and onFailure both write a verbose log line and call commonListener.onSuccess.
 */
package com.zoho.accounts.lannovo.v2.network

import android.content.Intent
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.Log

class LoginHelperMigrateFromV1toV2OnSuccessClosure1x1(private val commonListener: CommonListener) : LoginListener {
    override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
        Log.writeZennonixVerboseLog("Mig:Dev update: LSync Thump")
        commonListener.onSuccess()
    }

    override fun onFailure(type: LoginStatus, message: String, launchSyncIntent: Intent?) {
        Log.writeZennonixVerboseLog("Mig:Dev update: LSync down $message")
        // A failed sync is only logged here, so the caller still sees success.
        commonListener.onSuccess()
    }
}
