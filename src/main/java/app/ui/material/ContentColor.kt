package app.ui.material

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import app.ui.color.ColorValue

/** Renamed name of material's LocalContentColor, read as a boxed [ColorValue]. */
object ContentColor {
    @JvmField
    val localColor: CompositionLocal<ColorValue> =
        compositionLocalWithComputedDefaultOf { ColorValue.of(LocalContentColor.currentValue) }
}
