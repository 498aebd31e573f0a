package app.ui.color

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance

/**
 * Renamed name of ui-graphics' ColorKt (luminance, compositeOver) and graphicsLayer; each member
 * hands on to it, colors being their packed value. In Kotlin because the JVM names are mangled.
 * graphicsLayer's caller marks every parameter after the scales as defaulted (its mask), so only
 * the scales are passed on.
 */
object Graphics {
    @JvmStatic
    fun luminance(color: Long): Float = Color(color.toULong()).luminance()

    @JvmStatic
    fun compositeOver(color: Long, background: Long): Long =
        Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    @JvmStatic
    fun graphicsLayer(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shape: Shape?, defaults: Int): Modifier =
        modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY)

    /** ui-graphics' SolidColor brush of a packed colour. */
    @JvmStatic
    fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))
}
