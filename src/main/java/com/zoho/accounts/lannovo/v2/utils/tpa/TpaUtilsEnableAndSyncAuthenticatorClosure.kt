/*
 * Continues the enable-and-sync flow once an earlier step reports back. Success moves the
 * follow-up work off the main thread, and failure ends the flow for the caller.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TpaUtilsEnableAndSyncAuthenticatorClosure(private val activity: AppCompatActivity, private val zohoUser:ZohoUser, private val loadingDialog:LoadingDialogFragment?, private val commonListener: CommonListener) : CommonListener{
    override fun onSuccess() {
        // Runs the follow-up closure on Dispatchers.IO inside lifecycleScope, so it is cancelled
        // if the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO, block = TpaUtilsEnableAndSyncAuthenticatorOnSuccessClosure1x1(zohoUser,activity,loadingDialog,commonListener))
    }

    override fun onFailure(message: String) {
        loadingDialog?.dismiss()
        commonListener.onFailure(message)
    }
}
