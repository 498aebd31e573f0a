package app.ui.material

import androidx.compose.material.Colors
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.ui.color.ColorValue

/**
 * Renamed name of material's Colors (the theme's colour set, LocalColors); each member hands on to
 * it, colors being their packed value. In Kotlin because Colors' getters are mangled.
 */
class ThemeColors(private val colors: Colors) {
    fun primary(): Long = colors.primary.value.toLong()

    fun surface(): Long = colors.surface.value.toLong()

    fun onSurface(): Long = colors.onSurface.value.toLong()

    fun error(): Long = colors.error.value.toLong()

    fun isLight(): Boolean = colors.isLight

    /** Colors keeps each colour in a snapshot state; the secondary variant's, as a boxed colour. */
    @JvmField
    val secondaryVariantState: State<ColorValue> = derivedStateOf { ColorValue.of(colors.secondaryVariant) }
}
