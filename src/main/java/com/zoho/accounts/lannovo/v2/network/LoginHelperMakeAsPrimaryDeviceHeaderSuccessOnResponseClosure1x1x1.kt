/*
 * Adapts LoginListener results for a CommonListener, which only has onSuccess. The LoginStatus and
 * launch intent arguments are dropped.
 */
package com.zoho.accounts.lannovo.v2.network

import android.content.Intent
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus

class LoginHelperMakeAsPrimaryDeviceHeaderSuccessOnResponseClosure1x1x1(val commonListener: CommonListener) : LoginListener {
    override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
        commonListener.onSuccess()
    }

    // Completion is reported as success whatever the sync outcome.
    override fun onFailure(type: LoginStatus, message: String, launchSyncIntent: Intent?) {
        commonListener.onSuccess()
    }
}
