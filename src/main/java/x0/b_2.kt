package x0

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/**
 * Renamed name of material3-window-size-class's WindowSizeClass; a is its width size class as the
 * class's own int value (Compact 0, Medium 1, Expanded 2), the value x0.c_2 holds.
 */
class b_2(sizeClass: WindowSizeClass) {
    @JvmField
    val a: Int = when (sizeClass.widthSizeClass) {
        WindowWidthSizeClass.Compact -> 0
        WindowWidthSizeClass.Medium -> 1
        else -> 2
    }
}
