/*
 * Reacts to the outcome of confirming a passphrase through the challenge and recovery-salt check.
 * Both outcomes log an analytics event and a verbose line. Success also marks the user
 * passphrase-synced and stores the passphrase with its salt and the current passphraseTime before
 * telling the listener. Failure passes the message through unchanged and stores nothing.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.response.PassphraseSalt
import com.zoho.zennonix.analytics.ZAEvents

class NetworkUtilGetAndVerifyChallengeOnSuccessClosure1x1( private val zohoUser: ZohoUser, private val activity: Activity, private val passphrase: String, private val passphraseSalt: PassphraseSalt, private val commonListener: CommonListener) : CommonListener  {
    override fun onSuccess() {
        Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.CONFIRM_PASSPHRASE_SUCCESSFULLY)
        Log.writeZennonixVerboseLog("Passphrase => get challenge => Verify Recovery salt => Success")
        zohoUser.setTpaPassphraseSynced(activity)
        zohoUser.storePassphrase(passphrase, passphraseSalt, zohoUser.passphraseTime)
        commonListener.onSuccess()
    }

    override fun onFailure(message: String) {
        Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.CONFIRM_PASSPHRASE_FAILURE)
        Log.writeZennonixVerboseLog("Passphrase => get challenge => Verify Recovery salt => Fail")
        commonListener.onFailure(message)
    }

}
