/*
 * Decorates a CommonListener: each callback first dismisses the given loading dialog, then
 * forwards the same outcome, and for failures the same message, to the wrapped listener.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class DismissingCommonListener(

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
