package app.migration

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import app.auth.flow.TpaManager
import app.dialogs.AutoDismissDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MigrationFragment.passphraseCheckCoroutine(
    activity: AppCompatActivity,
    dialog: AutoDismissDialogFragment,
    proxy: MigrationResetCallback,
    continueButton: AppCompatButton
) {
    // A null result from the fetch means success; any non-null value is the failure message and is
    // handed to the failure path.
    val storedKey = currentUser.storedKey
    val zuid = currentUser.zuid

    val result = TpaManager.fetchTpasForCurrentUser(
        storedKey,
        activity,
        zuid
    )

    when (result) {
        // Both outcomes switch to the main thread because the follow-up coroutines update dialogs
        // and views.
        null -> withContext(Dispatchers.Main) {
            secretsSuccessCoroutine(dialog, proxy, this@passphraseCheckCoroutine)
        }
        else -> withContext(Dispatchers.Main) {
            secretsFailureCoroutine(dialog, activity, result, continueButton)
        }
    }
}
