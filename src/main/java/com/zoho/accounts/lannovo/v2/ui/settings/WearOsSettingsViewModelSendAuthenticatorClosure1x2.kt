/*
 * Suspend block reporting a failed watch sync, written to the status message.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.app.Application
import com.zoho.accounts.lannovo.R
import kotlinx.coroutines.CoroutineScope

internal class WearOsSettingsViewModelSendAuthenticatorClosure1x2(
        private val viewModel: WearOsSettingsViewModel
) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
                // This replaces whatever status text was there before, including an earlier
                // success message.
                viewModel.statusMessage.value = viewModel.getApplication<Application>()
                        .getString(R.string.common_settings_watch_sync_error_msg)
        }
}
