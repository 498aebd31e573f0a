package app.ui.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

/**
 * Renamed name of ui-graphics' ColorKt (luminance, compositeOver); each member hands on to it,
 * colors being their packed value. In Kotlin because the JVM names are mangled.
 */
object Graphics {
    @JvmStatic
    fun luminance(color: Long): Float = Color(color.toULong()).luminance()

    @JvmStatic
    fun compositeOver(color: Long, background: Long): Long =
        Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
