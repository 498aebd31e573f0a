/*
 * Login outcome with a LoginStatus in both cases, plus a launch-sync Intent that may be null.
 */
package com.zoho.accounts.lannovo.v2.listener

import android.content.Intent
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus

interface LoginListener {
    fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?)
    fun onFailure(type: LoginStatus, message: String, launchSyncIntent: Intent?)
}
