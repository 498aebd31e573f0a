package u0

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Renamed name of material3's Icon: [a] for a painter (modifier may be left to its default), [b] for a
 * vector. Each hands on to Icon, the tint being its packed value. In Kotlin because Icon's JVM name is
 * mangled.
 */
object K_2 {
    @JvmStatic
    @Composable
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long) =
        Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong()))

    @JvmStatic
    @Composable
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) =
        Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
}
