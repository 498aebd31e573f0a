/*
 * Passes checked, the change callback (null included), the modifier and enabled straight to
 * Switch. Each of the eight packed colours of a SwitchColorSet goes by name to the
 * SwitchDefaults.colors parameter of the same name. The interaction source is not passed, so it
 * keeps the library's default.
 */
package app.ui.material

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Renamed name of material's Switch; hands on to it with the given colours. The track colours
 * come with their alpha applied, so they go to SwitchDefaults.colors with track alpha 1.
 */
object Switches {
    /**
     * The packed colours become Color by reading the Long's bits as the ULong that Color wraps, so
     * a value from Color.value.toLong() comes back unchanged. All four disabled colours are given
     * here, so SwitchDefaults.colors derives none of them from the enabled ones.
     */
    @JvmStatic
    @Composable
    fun toggle(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier, enabled: Boolean, colors: SwitchColorSet) =
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color(colors.checkedThumbColor.toULong()),
                checkedTrackColor = Color(colors.checkedTrackColor.toULong()),
                checkedTrackAlpha = 1f,
                uncheckedThumbColor = Color(colors.uncheckedThumbColor.toULong()),
                uncheckedTrackColor = Color(colors.uncheckedTrackColor.toULong()),
                uncheckedTrackAlpha = 1f,
                disabledCheckedThumbColor = Color(colors.disabledCheckedThumbColor.toULong()),
                disabledCheckedTrackColor = Color(colors.disabledCheckedTrackColor.toULong()),
                disabledUncheckedThumbColor = Color(colors.disabledUncheckedThumbColor.toULong()),
                disabledUncheckedTrackColor = Color(colors.disabledUncheckedTrackColor.toULong()),
            ),
        )
}
