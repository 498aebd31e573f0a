/*
 * Suspend block that writes the watch-sync-off success message into the view model's status
 * message.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.app.Application
import com.zoho.accounts.lannovo.R
import kotlinx.coroutines.CoroutineScope

internal class WearOsSettingsViewModelTurnOffSyncClosure1x2(
        private val viewModel: WearOsSettingsViewModel
) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
                // It shares its string resource with
                // WearOsSettingsViewModelTurnOffSyncClosure1x1x1, so editing that text changes
                // both.
                viewModel.statusMessage.value = viewModel.getApplication<Application>()
                        .getString(R.string.common_settings_watch_sync_off_success_msg)
        }
}
