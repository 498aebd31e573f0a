/*
 * Suspend block reporting that turning off watch sync failed, written to the status message.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.app.Application
import com.zoho.accounts.lannovo.R
import kotlinx.coroutines.CoroutineScope

internal class WearOsSettingsViewModelTurnOffSyncClosure1x1x2(
        private val viewModel: WearOsSettingsViewModel
) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
                // The error string is read from resources on each run rather than stored, so a
                // locale change between runs is picked up.
                viewModel.statusMessage.value = viewModel.getApplication<Application>()
                        .getString(R.string.common_settings_watch_sync_off_error_msg)
        }
}
