package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Syncs pre-existing tpa accounts in background and reports the result on the main thread
 */
class TpaUtilsEnableAndSyncAuthenticatorOnSuccessClosure1x1(

    private val zohoUser: ZohoUser,
    private val activity: AppCompatActivity,
    private val loadingDialog: LoadingDialogFragment?,
    private val commonListener: CommonListener

) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs on the caller's dispatcher; the network sync suspends here, and listener calls are
     * switched to Main because they touch UI.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        // Syncs pre-existing tpa accounts in background
        val syncStatus = NetworkUtil().syncAuthenticator(
            oldPassphrase =  zohoUser.passphraseSecret,
            activity = activity
        )

        // Tasks if syncing is successful
        if (syncStatus == null) {

            // The loading dialog is dismissed before onSuccess is called
            withContext(Dispatchers.Main) {
                // The dialog is optional; when null only the listener is called.
                loadingDialog?.dismiss()
                // A null syncStatus means success; any non-null value is the error message.
                commonListener.onSuccess()
            }
        }

        // Tasks if syncing gives error message
        else {
            // Failure also dismisses the dialog first so it never stays up after an error.
            withContext(Dispatchers.Main) {
                loadingDialog?.dismiss()
                commonListener.onFailure(syncStatus)
            }
        }
    }
}
