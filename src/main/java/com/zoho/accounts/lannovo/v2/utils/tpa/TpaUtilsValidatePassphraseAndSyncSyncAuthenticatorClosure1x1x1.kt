/*
 * Suspending block that ends a successful sync by dismissing the loading dialog, showing the sync
 * success message and then calling the caller's onSuccess.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

import kotlinx.coroutines.CoroutineScope

internal class TpaUtilsValidatePassphraseAndSyncSyncAuthenticatorClosure1x1x1(
    private val loadingDialogFragment: LoadingDialogFragment,
    private val activity: AppCompatActivity,
    private val commonListener: CommonListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing in this block switches dispatchers, so whoever launches it must use a context
        // where dialog and UI calls are allowed.
        loadingDialogFragment.dismiss()
        MyZohoUtil().showUserMessage(activity,activity.getString(R.string.authenticator_sync_success_msg))
        commonListener.onSuccess()
    }
}
