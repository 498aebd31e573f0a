package utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/**
 * Keeps the view clear of the system bars by setting its margins to their insets (where
 * WindowInsetsHelper pads the view instead); the insets go on to the children unconsumed.
 */
fun View.applySystemWindowInsetsToMargin() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(bars.left, bars.top, bars.right, bars.bottom)
        }
        insets
    }
}
