package com.zoho.accounts.lannovo.v2.ui.settings

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block reporting that the watch has no LannoVo app, written to the status message.
 */
internal class WearOsSettingsViewModelInitialiseDevicePairingClosure1x2(
        private val viewModel: WearOsSettingsViewModel
) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
                // Hardcoded English text, unlike the resource-backed messages set by the other
                // blocks.
                viewModel.statusMessage.value = "LannoVo Not Installed on watch"
        }
}
