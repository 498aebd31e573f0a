/*
 * Acts on the answer to a positive/negative alert. A positive click opens a passphrase fragment
 * with sync-specific title and description, then attaches a PassphraseSetListener so that a
 * successful passphrase leads into enabling and syncing the authenticator. A negative click
 * reports failure to the listener at once.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.backupcode.newPassphraseInstance
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class TpaUtilsCheckPassphraseAndEnableAccountClosure(

    private val activity: AppCompatActivity,
    private val loadingDialog: LoadingDialogFragment,
    private val tpaUtils: TpaUtils,
    private val zohoUser: ZohoUser,
    private val commonListener: CommonListener

): AlertPositiveNegativeListener {

    override fun onPositiveClicked() {
        val passphraseFragment = newPassphraseInstance(false)
        val passphraseFragmentManager = activity.supportFragmentManager
        // The arguments are attached before show() so they are in place when the fragment is
        // created.
        passphraseFragment.arguments = Bundle().apply {
            putString("tpa_sync_description", activity.getString(R.string.add_passphrase_tpa_desc))
            putString("tpa_sync_title", activity.getString(R.string.backup_restore))
        }
        passphraseFragment.show(passphraseFragmentManager, "")
        // The listener is set after show(). The same loadingDialog, tpaUtils, user and listener
        // are handed on, so the outcome reaches commonListener only through PassphraseSetListener.
        passphraseFragment.setPassphraseListener(
            PassphraseSetListener(
                loadingDialog = loadingDialog,
                activity = activity,
                tpaUtils = tpaUtils,
                zohoUser = zohoUser,
                commonListener = commonListener
            )
        )
    }

    override fun onNegativeClicked() {
        commonListener.onFailure("")
    }
}
