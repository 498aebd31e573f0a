package guestuser

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.accounts.lannovo.R

/**
 * The guest flow's header: a guest uses the app without an account, so it is told to sign in for
 * the features that need one.
 */
@Composable
fun GuestUserHeader() {
    Text(
        text = stringResource(R.string.please_signin_to_use_feature),
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    )
}
