package common

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.model.ZohoUser

/**
 * Checks that a user may go on with a flow that signs in as him, such as a QR sign-in on the web.
 */
class UserPolicyChecker {

    /**
     * True when the user of zuid is signed in on this device. Otherwise the user is told to sign in
     * first, and onFailure runs once the message is dismissed.
     */
    fun checkUserPolicy(activity: Activity, onFailure: () -> Unit, zuid: String): Boolean {
        val user: ZohoUser? = if (zuid.isEmpty()) null else LannoVoDbHelper.findUserByZuid(zuid)
        if (user != null) {
            return true
        }
        AlertDialog.Builder(activity)
            .setMessage(R.string.please_signin_to_use_feature)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onFailure() }
            .show()
        return false
    }
}
