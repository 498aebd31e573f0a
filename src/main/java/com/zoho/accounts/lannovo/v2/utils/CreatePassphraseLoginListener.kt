/*
 * LoginListener that runs after a passphrase has been created and launch sync has been started.
 * Both sync outcomes end in CommonListener.onSuccess. A failed sync first writes the passphrase
 * time, the encryption provider and the hasPassphrase flag into the user's cached sync data. It
 * then saves that data with LannoVoDBHandler, so local state shows the passphrase even without a
 * fresh sync.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.content.Intent

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.request.PassphraseSalt
import com.zoho.accounts.lannovo.v2.model.response.GetPassphraseResponse
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus

class CreatePassphraseLoginListener(private val listener: CommonListener, private val zohoUser: ZohoUser, private val apiResponse: GetPassphraseResponse?, private val passphraseObj: PassphraseSalt,private val zuid:String) : LoginListener {
    override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
        Log.writeZennonixVerboseLog("CREATE PASSPHRASE => LAUNCH SYNC SUCCESS")
        listener.onSuccess()
    }

    override fun onFailure(type: LoginStatus, message: String, launchSyncIntent: Intent?) {
        Log.writeZennonixVerboseLog("CREATE PASSPHRASE => LAUNCH SYNC FAIL")
        zohoUser.syncData?.apply {
            // The server's passphrase_time is used when it is present. The user's stored
            // passphraseTime is used only when the response or its passphrase is null.
            userDetails.passphraseEnabledTime = apiResponse?.passphrase?.passphrase_time?:zohoUser.passphraseTime
            userDetails.enc_provider=passphraseObj.encProvider
            userDetails.hasPassphrase=true
            LannoVoDBHandler.updateLaunchSync(this,zuid)
        }
        // This listener is only created after the create call passed its API check (see
        // CreatePassphraseResponseCallback), so a failed sync still reports success.
        listener.onSuccess()
    }
}
