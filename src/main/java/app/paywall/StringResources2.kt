@file:JvmName("StringResources2")

package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.wrapped.WrapButtonClickAction
import app.wrapped.WrapViewModel
import com.zoho.accounts.lannovo.R
import unnamed.SecurityStats

/**
 * The year-in-review card PaywallScreen shows once non-empty stats are in: the account's pro and
 * cyber item counts and its game saver, under the wrapped title, with a close action that ends the
 * card as the close icon does (onExit with "_button_click", the close logged).
 * The view model is the wrapped screens' own; this card only reads the stats it was given.
 */
@Composable
fun StatsContent(stats: SecurityStats, viewModel: WrapViewModel, onExit: (String?) -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.wrapped_banner_title), style = MaterialTheme.typography.titleLarge)
        Text("Pro: ${stats.proCount}", Modifier.padding(top = 16.dp), style = MaterialTheme.typography.bodyLarge)
        Text("Cyber: ${stats.cyberCount}", style = MaterialTheme.typography.bodyLarge)
        if (stats.hasGameSaver()) {
            Text("Game saver", style = MaterialTheme.typography.bodyLarge)
        }
        TextButton(onClick = { WrapButtonClickAction(onExit, 1).invoke() }, Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.wrapped_banner_close))
        }
    }
}
