/*
 * Dismisses the loading dialog, then forwards success or the unchanged failure message to the
 * wrapped listener; TpaUtilsConfirmPassphraseOldClosure wraps its listener in it around
 * getAndVerifyChallengeOld.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class OldDismissingCommonListener(

    private val loadingDialogFragment: LoadingDialogFragment,
    private val commonListener: CommonListener

): CommonListener {

    override fun onSuccess() {
        loadingDialogFragment.dismiss()
        commonListener.onSuccess()
    }

    override fun onFailure(message: String) {
        loadingDialogFragment.dismiss()
        commonListener.onFailure(message)
    }
}
