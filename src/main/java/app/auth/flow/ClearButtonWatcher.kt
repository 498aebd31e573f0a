package app.auth.flow

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Shows a text field's clear button while the field holds text and hides it once the field is
 * empty. [kind] tells the fields it serves apart: 0 the password dialog's field, 1 the
 * authenticator entry page's fields.
 */
class ClearButtonWatcher(private val clearButton: View, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
