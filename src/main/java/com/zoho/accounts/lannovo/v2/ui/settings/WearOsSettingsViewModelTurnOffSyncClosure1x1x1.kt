/*
 * Suspend block reporting that turning off watch sync succeeded, written to the status message.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.app.Application
import com.zoho.accounts.lannovo.R
import kotlinx.coroutines.CoroutineScope

internal class WearOsSettingsViewModelTurnOffSyncClosure1x1x1(
        private val viewModel: WearOsSettingsViewModel
) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
                // It uses the same string resource as
                // WearOsSettingsViewModelTurnOffSyncClosure1x2, so both paths show identical text.
                viewModel.statusMessage.value = viewModel.getApplication<Application>()
                        .getString(R.string.common_settings_watch_sync_off_success_msg)
        }
}
