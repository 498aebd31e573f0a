/*
 * A setup callback for ZohoAuthFragment hides the loading dialog it was given and reports the
 * result as a user message. Only success calls setupView to redraw the fragment.
 */
package com.zoho.accounts.lannovo.v2.ui.zohoauth

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.SetupCompletedListener
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

/**
 * To notify secondary setup related call back in the zoho auth fragment
 */
class ZohoAuthFragmentShowSetupSecondaryDeviceSetupCompletedListenerClosure internal constructor(private val loadingDialogFragment: LoadingDialogFragment, private val fragment: ZohoAuthFragment) : SetupCompletedListener {
    override fun setupCompleted() {
        loadingDialogFragment.dismiss()
        MyZohoUtil().showUserMessage(fragment.activity!!.applicationContext, fragment.getString(R.string.setup_successful))
        fragment.setupView()
    }

    override fun setupFailed(message: String) {
        loadingDialogFragment.dismiss()
        // An empty failure message falls back to the generic unsuccessful text, so no empty
        // message is shown to the user.
        if (message.isEmpty()) {
            MyZohoUtil().showUserMessage(fragment.activity!!.applicationContext, fragment.getString(R.string.setup_unsuccessful))
        } else {
            MyZohoUtil().showUserMessage(fragment.activity!!.applicationContext, message)
        }
    }
}
