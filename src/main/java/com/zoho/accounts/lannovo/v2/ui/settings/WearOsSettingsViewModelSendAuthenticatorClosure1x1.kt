/*
 * Suspend block reporting a successful watch sync, written to the status message.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.app.Application
import com.zoho.accounts.lannovo.R
import kotlinx.coroutines.CoroutineScope

internal class WearOsSettingsViewModelSendAuthenticatorClosure1x1(
        private val viewModel: WearOsSettingsViewModel
) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
                // The text comes from app resources on each call, so it follows the current
                // locale.
                viewModel.statusMessage.value = viewModel.getApplication<Application>()
                        .getString(R.string.common_settings_watch_sync_success_msg)
        }
}
