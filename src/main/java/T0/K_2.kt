package T0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

/**
 * Renamed name of ui-graphics' Shadow as the Java callers build it: blur radius, packed colour and
 * packed offset (x in the high 32 bits, y in the low, each a float's bits); [shadow] is the library's.
 */
class K_2(blurRadius: Float, color: Long, offset: Long) {
    @JvmField
    val shadow: Shadow = Shadow(
        Color(color.toULong()),
        Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())),
        blurRadius,
    )
}
