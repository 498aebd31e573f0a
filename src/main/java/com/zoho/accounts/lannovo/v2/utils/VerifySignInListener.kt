package com.zoho.accounts.lannovo.v2.utils

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

/**
 * Told how a push sign-in verification ended. The loading dialog shown while it runs plays its
 * success animation for the user (zuid) or closes on failure; the caller's listener hears the
 * result after that.
 */
class VerifySignInListener(
    val isSmartSignIn: Boolean,
    private val loadingDialogFragment: LoadingDialogFragment,
    private val zuid: String,
    private val commonListener: CommonListener?,
    private val activity: AppCompatActivity
) : CommonListener {

    override fun onSuccess() {
        if (activity.isFinishing) return
        loadingDialogFragment.dismissWithSuccessUi(object : CommonListener {
            override fun onSuccess() {
                commonListener?.onSuccess()
            }

            override fun onFailure(message: String) {
                commonListener?.onFailure(message)
            }
        }, zuid)
    }

    override fun onFailure(message: String) {
        loadingDialogFragment.dismiss()
        commonListener?.onFailure(message)
    }
}
