/*
 * TextWatcher that shows the given button only while its field holds text.
 */
package com.zoho.accounts.lannovo.v2.ui.backupcode

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.google.android.material.button.MaterialButton

class PassphraseAddAndEditDialogFragmentShowButtonsClosure(private val button: MaterialButton) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Empty text makes the button INVISIBLE, which keeps its layout space; one or more
        // characters make it VISIBLE.
        button.visibility = if (text!!.length < 1)
            View.INVISIBLE
        else
            View.VISIBLE

    }
}
