package settings

import androidx.lifecycle.lifecycleScope
import app.callbacks2.ResponseCallback
import app.oauth.ActivityCallback
import app.settings.recoveryAlternateCoroutine
import app.settings.recoveryPrimaryCoroutine
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The step after RecoveryActivity's backup check: kind 1 follows the confirmed passphrase of an
 * active sync (the primary TPA fetch), kind 2 the TPA page fetch of a sync that is on but not
 * active (the alternate fetch). Both fetches run off the main thread and report to callback; a
 * failure goes straight to callback.
 */
class RecoveryResultCallback(
    private val activity: RecoveryActivity,
    private val callback: ActivityCallback,
    private val kind: Int
) : ResponseCallback {

    override fun onSuccess() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            if (kind == 1) activity.recoveryPrimaryCoroutine(callback)
            else activity.recoveryAlternateCoroutine(callback)
        }
    }

    override fun onFailure(message: String) {
        callback.onFailure(message)
    }
}
