/*
 * Suspend block that overwrites the view model's status message with a fixed notice that no wear
 * device is connected.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import kotlinx.coroutines.CoroutineScope

internal class WearOsSettingsViewModelInitialiseDevicePairingClosure1x1(
        private val viewModel: WearOsSettingsViewModel
) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
                viewModel.statusMessage.value = "Wear device not connected"
        }
}
