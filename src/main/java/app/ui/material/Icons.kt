package app.ui.material

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Renamed name of material's Icon (for a vector and for a painter); each hands on to it, the tint
 * being its packed value. In Kotlin because Icon's JVM name is mangled.
 */
object Icons {
    @JvmStatic
    @JvmName("vectorIcon")
    @Composable
    fun vectorIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) =
        Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))

    @JvmStatic
    @JvmName("painterIcon")
    @Composable
    fun painterIcon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) =
        Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}
