package viewutil

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps views clear of the system bars when the app draws edge to edge.
 */
object InsetsHelper {

    /**
     * Adds the system bars' insets to view's own padding (left, top and right), each time the
     * insets are dispatched; the padding view had at first is the base, so they do not pile up.
     */
    @JvmStatic
    fun applySystemBarInsets(view: View) {
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom)
            insets
        }
    }
}
