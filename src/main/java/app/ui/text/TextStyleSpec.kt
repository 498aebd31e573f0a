package app.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Renamed name of ui-text's TextStyle as its Java callers build it: the values they pass and the
 * constructor's default flags ([defaults], one bit a TextStyle parameter, set where the caller left
 * the parameter out). [toTextStyle] builds the TextStyle with the values whose bit is clear.
 */
class TextStyleSpec(
    private val color: Long,
    private val fontSize: Long,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: Long,
    private val textDecoration: TextDecoration?,
    private val textAlign: Int,
    private val lineHeight: Long,
    private val defaults: Int,
) {
    private fun given(bit: Int) = defaults and (1 shl bit) == 0

    /** A TextUnit from its packed value (unit type in the high bits, the float's bits low). */
    private fun unit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

    fun toTextStyle(): TextStyle = TextStyle(
        color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(1)) unit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        fontFamily = if (given(5)) fontFamily else null,
        letterSpacing = if (given(7)) unit(letterSpacing) else TextUnit.Unspecified,
        textDecoration = if (given(12)) textDecoration else null,
        textAlign = if (given(15)) TextAlign.values().firstOrNull { it.value == textAlign } ?: TextAlign.Unspecified else TextAlign.Unspecified,
        lineHeight = if (given(17)) unit(lineHeight) else TextUnit.Unspecified,
    )

    companion object {
        /**
         * The TextStyle of a Java caller that passes a shadow where the others pass a text
         * decoration (the shadow's flag is bit 13); the other values as [toTextStyle] takes them.
         */
        @JvmStatic
        fun withShadow(
            color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
            shadow: T0.K_2?, textAlign: Int, lineHeight: Long, defaults: Int,
        ): TextStyle {
            val style = TextStyleSpec(color, fontSize, fontWeight, fontFamily, letterSpacing, null, textAlign, lineHeight, defaults or (1 shl 12))
                .toTextStyle()
            return if (defaults and (1 shl 13) == 0 && shadow != null) style.copy(shadow = shadow.shadow) else style
        }
    }
}
