package app.ui.scaffold

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Renamed name of material3's HorizontalDivider and VerticalDivider; each hands on to it, the
 * thickness in dp and the colour packed. In Kotlin because their JVM names are mangled.
 */
object Dividers {
    @JvmStatic
    @JvmName("horizontalDivider")
    @Composable
    fun horizontalDivider(modifier: Modifier = Modifier, thickness: Float = DividerDefaults.Thickness.value, color: Long) =
        HorizontalDivider(modifier, Dp(thickness), Color(color.toULong()))

    @JvmStatic
    @JvmName("verticalDivider")
    @Composable
    fun verticalDivider(modifier: Modifier, thickness: Float, color: Long) =
        VerticalDivider(modifier, Dp(thickness), Color(color.toULong()))
}
