package q0

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Renamed name of material's Icon for a vector (the callers leave the modifier null for its default);
 * hands on to Icon, the tint being its packed value. In Kotlin because Icon's JVM name is mangled.
 */
object Z_2 {
    @JvmStatic
    @Composable
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long) =
        Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
}
