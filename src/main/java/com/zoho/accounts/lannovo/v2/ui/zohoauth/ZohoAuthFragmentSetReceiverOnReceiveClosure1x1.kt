/*
 * A login callback for ZohoAuthFragment hides the fragment's loading dialog and unregisters its
 * receiver on both outcomes. Success then opens the setup page with true, while failure shows the
 * message instead.
 */
package com.zoho.accounts.lannovo.v2.ui.zohoauth

import android.content.Context
import android.content.Intent

import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class ZohoAuthFragmentSetReceiverOnReceiveClosure1x1 internal constructor(private val fragment: ZohoAuthFragment, private val applicationContext: Context) : LoginListener {
    override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
        // Allowing state loss lets the dismiss go through even if the fragment's state was already
        // saved when the callback arrives.
        fragment.loadingDialogFragment.dismissAllowingStateLoss()
        fragment.unregisterReceiver()
        fragment.goToSetupPageActivity(true)
    }

    override fun onFailure(type: LoginStatus, message: String, launchSyncIntent: Intent?) {
        fragment.loadingDialogFragment.dismissAllowingStateLoss()
        MyZohoUtil().showUserMessage(applicationContext, message)
        fragment.unregisterReceiver()
    }
}
