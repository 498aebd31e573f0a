/*
 * Forwards a clicked view through onClickSample to a private method that receives that same view.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.view.View
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class AuthenticatorHandler {

    private var keyGenerator: KeyGenerator? = null
    private var secretKey: SecretKey? = null

    fun onClickSample(view: View) {
        showBottomSheetDialogFragment(view)
    }

    private fun showBottomSheetDialogFragment(view: View?) {
    }

}
