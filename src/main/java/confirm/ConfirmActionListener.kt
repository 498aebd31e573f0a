package confirm

import app.auth.flow.TpaManager
import app.callbacks2.ResponseCallback
import app.dialogs.AutoDismissDialogFragment
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import listeners.PasswordListener

/**
 * The re-authentication dialog's listener on the recovery screen: the entered passphrase is
 * checked for user while loader shows, and the result goes on to resultCallback.
 */
class ConfirmActionListener(
    private val loader: AutoDismissDialogFragment,
    private val activity: RecoveryActivity,
    private val user: ZohoUser,
    private val resultCallback: ResponseCallback
) : PasswordListener {

    override fun onPasswordEntered(password: String) {
        loader.show(activity.supportFragmentManager, "loader")
        TpaManager().confirmPassphrase(password, user, activity, object : ResponseCallback {
            override fun onSuccess() {
                loader.dismiss()
                resultCallback.onSuccess()
            }

            override fun onFailure(message: String) {
                loader.dismiss()
                resultCallback.onFailure(message)
            }
        })
    }
}
