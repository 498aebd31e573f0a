package app.migration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks2.ResponseCallback

/**
 * The view model of the reset passphrase screen (MigrationFragment2), scoped to that fragment and
 * taken on the restore tap. It stands in the screen's listener slot, so the outcome of the
 * passphrase restore that the screen's callbacks report (OperationCallbackListener) is kept here
 * and outlives the fragment's view.
 */
internal class MigrationViewModel : ViewModel(), ResponseCallback {

    /**
     * True once the restore succeeded, false after it failed; no value until one is reported.
     */
    val restored = MutableLiveData<Boolean>()

    /**
     * The message of the last failure, as the failing call gave it.
     */
    val failureMessage = MutableLiveData<String>()

    override fun onSuccess() {
        restored.value = true
    }

    override fun onFailure(message: String) {
        failureMessage.value = message
        restored.value = false
    }
}
