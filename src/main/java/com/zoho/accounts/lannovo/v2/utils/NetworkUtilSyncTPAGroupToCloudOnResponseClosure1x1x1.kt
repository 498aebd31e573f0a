/*
 * Handles the result of relaunching sync after a cloud push found the passphrase changed. Both
 * outcomes write a verbose log and then report "Passphrase confirmation needed" to commonListener
 * as a failure. Only a failed launch first wipes the current user's stored passphrase.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.content.Intent
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.model.request.Passphrase
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus

class NetworkUtilSyncTPAGroupToCloudOnResponseClosure1x1x1(private val commonListener: CommonListener):LoginListener {
    override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
        Log.writeZennonixVerboseLog("TPA => Sync => Cloud Push => Post failed => Passphrase changed => LAUNCH SYNC SUCCESS")
        // Even a successful launch is reported as a failure, so the caller always asks for
        // confirmation.
        commonListener.onFailure("Passphrase confirmation needed")
    }

    override fun onFailure(
        type: LoginStatus,
        message: String,
        launchSyncIntent: Intent?
    ) {
        Log.writeZennonixVerboseLog("TPA => Sync => Cloud Push => Post failed => Passphrase changed => LAUNCH SYNC FAIL")
        val myUser = MyZohoUtil().getCurrentUser()
        // Clear the locally stored passphrase
        myUser.storePassphrase(Passphrase("", "", ""), "")
        // This runs after the clear, so the caller sees the stored passphrase already emptied.
        commonListener.onFailure("Passphrase confirmation needed")
    }
}
