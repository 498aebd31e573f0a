package com.zoho.accounts.lannovo.v2.ui.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the watch settings' view model with the application it reaches the Wearable clients
 * through.
 */
class WearOsSettingViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WearOsSettingsViewModel(application) as T
    }
}
