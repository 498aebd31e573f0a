package q0

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/**
 * Renamed name of material's indeterminate CircularProgressIndicator; hands on to it, the colours
 * being their packed values, the stroke width in dp and the cap StrokeCap's value. In Kotlin
 * because the indicator's JVM name is mangled.
 */
object u0_2 {
    @JvmStatic
    @Composable
    fun a(modifier: Modifier, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int) =
        CircularProgressIndicator(
            modifier,
            Color(color.toULong()),
            Dp(strokeWidth),
            Color(backgroundColor.toULong()),
            when (strokeCap) {
                1 -> StrokeCap.Round
                2 -> StrokeCap.Square
                else -> StrokeCap.Butt
            },
        )
}
