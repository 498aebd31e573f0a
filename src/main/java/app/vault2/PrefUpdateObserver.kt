package app.vault2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Follows the user-config preferences of the login view model's session: on every preference
 * update the passphrase-paste setting is posted again to the given live data.
 */
class PrefUpdateObserver(
    val viewModel: LoginViewModel,
    val target: MediatorLiveData<Boolean>
) : Observer<Any> {
    override fun onChanged(value: Any) {
        target.postValue(viewModel.loginProvider.errorHandler.isAllowPassphrasePaste)
    }
}
