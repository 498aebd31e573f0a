package T0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Renamed name of ui-graphics' SolidColor, as the material icons build their fill: [a] is the real brush.
 * In Kotlin because SolidColor's constructor can't be called from Java.
 */
class N_2(color: Long) {
    @JvmField val a: SolidColor = SolidColor(Color(color.toULong()))
}
