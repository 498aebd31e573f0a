/*
 * Reacts to the result of adding or editing a passphrase. Success shows the loading dialog and
 * hands off to utils.enableAndSyncAuthenticator with that same dialog, while failure reports a
 * generic string resource to the caller.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class TpaUtilsValidatePassphraseAndEnableSyncClosure2(
    private val loadingDialogFragment: LoadingDialogFragment,
    private val activity: AppCompatActivity,
    private val utils: TpaUtils,
    private val zohoUser: ZohoUser,
    private val commonListener: CommonListener
):AddOrEditPassphraseListener{
    override fun onPassphraseSuccess() {
        loadingDialogFragment.show(activity.supportFragmentManager, "")
        utils.enableAndSyncAuthenticator(activity,zohoUser,commonListener,loadingDialogFragment)
    }

    override fun onPassphraseFailure() {
        // No loading dialog has been shown on this path, so there is nothing to dismiss before
        // reporting the failure.
        commonListener.onFailure(activity.getString(R.string.zennonix_something_went_wrong))
    }
}
