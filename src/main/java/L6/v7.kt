package L6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.flow.AppFonts
import app.vault.ui2.SettingsScreens

/**
 * The action row at the foot of the vault's intro panel (SettingsScreens.drawSettingsPanel, whose
 * action starts the vault sign-up): a full-width button with 8dp rounded corners in the panel's
 * accent colour, its label (string 2131953290, the intro's button text) in the panel's white at
 * 15sp in the panel's font, centred with 16dp of padding; a tap runs onActionClick.
 */
object v7 {
    @JvmStatic
    @Composable
    fun a(onActionClick: () -> Unit, modifier: Modifier) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color(SettingsScreens.accentColor.toULong()))
                .clickable(onClick = onActionClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(2131953290),
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    color = Color(SettingsScreens.whiteColor.toULong()),
                    fontSize = 15.sp,
                    fontFamily = AppFonts.fontXXLarge
                )
            )
        }
    }
}
