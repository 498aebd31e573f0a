/*
 * Syncs the authenticator for a user's passphrase secret off the main thread and reports the
 * outcome on it. Invoking the closure starts the sync on the IO dispatcher, where a null result
 * means success and the supplied success block then runs on Main. Any other result dismisses the
 * loading dialog, shows the message and passes it to the listener's failure callback.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TpaUtilsValidatePassphraseAndSyncSyncAuthenticatorClosure(
    private val activity: AppCompatActivity,
    private val zohoUser: ZohoUser,
    private val loadingDialogFragment: LoadingDialogFragment,
    private val commonListener: CommonListener
) : Function0<Job> {
    override fun invoke(): Job {
        // Tying the coroutine to the activity's lifecycle scope cancels it when the activity is
        // destroyed; the returned Job lets the caller cancel or join it.
        return activity.lifecycleScope.launch(Dispatchers.IO) {
            val errorMessage =
                NetworkUtil().syncAuthenticator(zohoUser.passphraseSecret, activity)
            if (errorMessage == null) {
                withContext(
                    Dispatchers.Main,
                    TpaUtilsValidatePassphraseAndSyncSyncAuthenticatorClosure1x1x1(
                        loadingDialogFragment,
                        activity,
                        commonListener
                    )
                )
            } else {
                // a non-null result is the message of a failed sync
                withContext(Dispatchers.Main) {
                    // Dialog, message and listener are touched only on Main, since they are UI
                    // work.
                    loadingDialogFragment.dismiss()
                    MyZohoUtil().showUserMessage(activity, errorMessage)
                    commonListener.onFailure(errorMessage)
                }
            }
        }
    }
}
