package T0

import androidx.compose.ui.graphics.Color

/**
 * Renamed name of ui-graphics' Color: a boxed Color ([a], its packed value, as the Java callers box it for
 * a State), the companion's colours the callers read, and copy(alpha). Colours are their packed value as
 * the Java callers hold them. Each member hands on to Color; in Kotlin because Color's JVM names are mangled.
 */
class s_2(@JvmField val a: Long) {
    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()

        @JvmField val c: Long = Color.DarkGray.value.toLong()

        /**
         * White: the third colour R8 kept between Black ([b]) and Transparent ([h]); the popup's body
         * text and the icon tint beside case 27's unspecified one read it.
         */
        @JvmField val e: Long = Color.White.value.toLong()

        @JvmField val h: Long = Color.Transparent.value.toLong()

        @JvmField val i: Long = Color.Unspecified.value.toLong()

        /** copy(alpha = alpha) of [color]. */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
