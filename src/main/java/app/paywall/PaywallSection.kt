package app.paywall

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.accounts.lannovo.R

/**
 * The year-in-review banner of the home screen. ZohoAuthFragment's compose host shows it once a
 * non-empty stats result has arrived; a tap on the host opens the wrapped screen (the host's own
 * click listener).
 */
object PaywallSection {

    /**
     * The banner's title and its close button. onClose hides the banner for good (the wrapped
     * view model's DispatchFunction0 kind 23 stores the flag and hides the host).
     */
    @JvmStatic
    @Composable
    fun show(onClose: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.wrapped_banner_title),
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            // The same close icon as the wrapped screen's own close button.
            IconButton(onClick = onClose) {
                Icon(painterResource(2131231687), stringResource(R.string.wrapped_banner_close), Modifier.size(24.dp))
            }
        }
    }
}
