/*
 * Adapts material's Button to callers that may pass a null interaction source or elevation and a
 * colour set of raw values, so Java code can call it as a plain static method.
 */
package app.paywall

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.material.ButtonColorSet

/**
 * Renamed name of material's Button; hands on to it with the given colours
 * (ButtonDefaults.buttonColors), the library's elevation when none is given.
 */
object Buttons {
    /**
     * A null interaction source is replaced by one held with remember, so the same instance
     * survives recomposition instead of a new one being made each time. Each field of colors goes
     * through toULong and is read as Compose's packed colour value, then all four are passed to
     * ButtonDefaults.buttonColors.
     */
    @JvmStatic
    @Composable
    fun button(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        elevation: ButtonElevation?,
        colors: ButtonColorSet,
        contentPadding: PaddingValues,
        content: @Composable RowScope.() -> Unit,
    ) = Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        elevation = elevation ?: ButtonDefaults.elevation(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(colors.backgroundColor.toULong()),
            contentColor = Color(colors.contentColor.toULong()),
            disabledBackgroundColor = Color(colors.disabledBackgroundColor.toULong()),
            disabledContentColor = Color(colors.disabledContentColor.toULong()),
        ),
        contentPadding = contentPadding,
        content = content,
    )
}
