/*
 * Shows a text field's close icon while the field holds any text and hides it when the field is
 * emptied.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

class AddAuthenticatorDialogFragmentShowCloseIconClosure internal constructor(private val closeIcon: ImageView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (text!!.length >= 1) {
            closeIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's layout space, unlike GONE.
            closeIcon.visibility = View.INVISIBLE
        }
    }
}
