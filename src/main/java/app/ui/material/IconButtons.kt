package app.ui.material

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Renamed name of material's IconButton; hands on to it (its own interaction source). */
object IconButtons {
    @JvmStatic
    @Composable
    fun iconButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: @Composable () -> Unit) =
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}
