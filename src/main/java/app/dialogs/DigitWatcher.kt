package app.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches one single-digit field of the OTP input: once it holds its digit, focus moves on to the
 * next field (none after the last).
 */
class DigitWatcher(private val current: EditText, private val next: EditText?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.length == 1 && current.hasFocus()) {
            next?.requestFocus()
        }
    }
}
