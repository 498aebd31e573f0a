package app.ui.color

import androidx.compose.ui.graphics.Color

/**
 * Renamed name of ui-graphics' Color (its constants and copy(alpha)); each member hands on to
 * it, colors being their packed value as the Java callers hold them. In Kotlin because Color's
 * JVM names are mangled. An instance is a boxed Color as the Java callers read it back from a
 * composition local ([value], its packed value).
 */
class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField val black: Long = Color.Black.value.toLong()

        @JvmField val transparent: Long = Color.Transparent.value.toLong()

        @JvmField val unspecified: Long = Color.Unspecified.value.toLong()

        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** The packed value of a Color. */
        @JvmStatic
        fun of(color: Color): ColorValue = ColorValue(color.value.toLong())
    }
}
