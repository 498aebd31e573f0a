package I5

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Renamed name of accompanist-systemuicontroller's SystemUiController as the Java callers hold it;
 * [a] hands on to setStatusBarColor with the library's defaults. In Kotlin because the library's JVM
 * names for colour calls are mangled. Colours are their packed value, as in T0.s_2.
 */
class a_2(@JvmField val controller: SystemUiController) {
    companion object {
        /** setStatusBarColor(color) of [controller]. */
        @JvmStatic
        fun a(controller: a_2, color: Long) {
            controller.controller.setStatusBarColor(Color(color.toULong()))
        }
    }
}
