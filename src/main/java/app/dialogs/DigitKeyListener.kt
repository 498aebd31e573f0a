package app.dialogs

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * Delete on an empty single-digit field of the OTP input goes back to the field before it (none
 * before the first) and clears that digit.
 */
class DigitKeyListener(private val current: EditText, private val previous: EditText?) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN &&
            current.text.isEmpty() && previous != null
        ) {
            previous.text.clear()
            previous.requestFocus()
            return true
        }
        return false
    }
}
