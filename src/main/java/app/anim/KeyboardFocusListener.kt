package app.anim

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Focus listener of the app's text fields; kind 2 (EditText.setHideKeyboardOnFocusLoss) hides the
 * soft keyboard of window when the field loses focus and leaves it alone when the field gains it.
 */
class KeyboardFocusListener(private val window: Window, private val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            2 -> if (!hasFocus) {
                WindowCompat.getInsetsController(window, view).hide(WindowInsetsCompat.Type.ime())
            }
        }
    }
}
