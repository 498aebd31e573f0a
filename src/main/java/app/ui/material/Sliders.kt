/*
 * Passes the caller's value, range, enabled flag and modifier straight to Slider and turns a
 * SliderColorSet of packed longs into its colours. Steps, onValueChangeFinished and the
 * interaction source are not passed, so they keep the library's defaults.
 */
package app.ui.material

import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Renamed name of material's Slider; hands on to it with the given colours (SliderDefaults.colors). */
object Sliders {
    /**
     * Each packed Long becomes a Color through toULong, which keeps all 64 bits, so a value made
     * by Color.value.toLong() comes back as the same colour. Each of the ten fields goes by name
     * to the SliderDefaults.colors parameter of the same name, so the field order in
     * SliderColorSet does not decide which colour goes where.
     */
    @JvmStatic
    @Composable
    fun slider(
        value: Float,
        onValueChange: (Float) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>,
        colors: SliderColorSet,
    ) = Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        valueRange = valueRange,
        colors = SliderDefaults.colors(
            thumbColor = Color(colors.thumbColor.toULong()),
            disabledThumbColor = Color(colors.disabledThumbColor.toULong()),
            activeTrackColor = Color(colors.activeTrackColor.toULong()),
            inactiveTrackColor = Color(colors.inactiveTrackColor.toULong()),
            disabledActiveTrackColor = Color(colors.disabledActiveTrackColor.toULong()),
            disabledInactiveTrackColor = Color(colors.disabledInactiveTrackColor.toULong()),
            activeTickColor = Color(colors.activeTickColor.toULong()),
            inactiveTickColor = Color(colors.inactiveTickColor.toULong()),
            disabledActiveTickColor = Color(colors.disabledActiveTickColor.toULong()),
            disabledInactiveTickColor = Color(colors.disabledInactiveTickColor.toULong()),
        ),
    )
}
