package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the authenticator list's view model with the application it reads its data through.
 */
class AuthenticatorFragmentViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AuthenticatorFragmentViewModel(application) as T
    }
}
