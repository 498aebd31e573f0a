/*
 * Sync-only counterpart of the add-or-edit passphrase handler. Success shows the loading dialog
 * and then calls syncAuthenticator, whose Job is not awaited, while failure passes a generic error
 * string to the caller.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

import kotlinx.coroutines.Job

class TpaUtilsValidatePassphraseAndSyncClosure2(
    private val loadingDialogFragment: LoadingDialogFragment,
    private val activity: AppCompatActivity,
    private val syncAuthenticator: () -> Job,
    private val commonListener: CommonListener
):AddOrEditPassphraseListener{
    override fun onPassphraseSuccess() {
        // The dialog is shown first so that it is visible while the returned Job runs.
        loadingDialogFragment.show(activity.supportFragmentManager, "")
        syncAuthenticator()
    }

    override fun onPassphraseFailure() {
        commonListener.onFailure(activity.getString(R.string.zennonix_something_went_wrong))
    }
}
