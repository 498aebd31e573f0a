package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.Log

/**
 * Reports the outcome of setting a new passphrase after a forgotten one, logging each outcome for
 * Zennonix.
 */
class TpaUtilsConfirmPassphraseOldClosure2 (

    private val commonListener: CommonListener,
    private val activity: AppCompatActivity

): AddOrEditPassphraseListener {

    override fun onPassphraseSuccess() {

        // For Zennonix
        Log.writeZennonixVerboseLog("FORGOT PASSPHRASE => SET NEW PASS SUCCESS")

        commonListener.onSuccess()
    }

    override fun onPassphraseFailure() {

        // For Zennonix
        Log.writeZennonixVerboseLog("FORGOT PASSPHRASE => SET NEW PASS FAIL")
        // The failure message comes from resources so the caller can show it directly.
        commonListener.onFailure(
            message = activity.getString(R.string.zennonix_something_went_wrong)
        )
    }
}
