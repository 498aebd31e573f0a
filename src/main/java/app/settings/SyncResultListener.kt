package app.settings

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper

/**
 * The end of a send of TOTP accounts to the watch (WearSyncViewModel.sendTotpAccounts): str is the
 * user whose accounts went ("" when every user's went) and accounts the list sent. Once delivered,
 * that user's watch sync is recorded as on; a send that failed goes to the view model's failure
 * state. kind is the caller's tag (0).
 */
class SyncResultListener(
    private val str: String,
    private val accounts: List<*>,
    private val viewModel: WearSyncViewModel,
    val kind: Int
) : OnCompleteListener<Int> {

    override fun onComplete(task: Task<Int>) {
        if (task.isSuccessful) {
            if (str.isNotEmpty()) LannoVoDbHelper.updateWearSync(str, true)
        } else {
            viewModel.onSyncFailed()
        }
    }
}
