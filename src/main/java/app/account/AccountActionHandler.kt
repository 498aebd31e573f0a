/*
 * Routes several unrelated callbacks to whatever object is held in target, and each callback casts
 * target to the one type it needs. Toasts need a PhoneVerifyDialog, cancel needs a
 * TpaImportFragment, search text needs a BrandDialogFragment, and the three auth outcomes need a
 * LandingPageActivity. A given instance therefore serves only the callbacks that match its current
 * target. For the auth outcomes, onStarted and onError both dismiss the activity's dbHelper dialog
 * when it is visible. onStarted then picks the next screen, onError reports the message and may
 * open the account picker, and onCancelled clears two preference flags and shows the dialog again.
 */
package app.account

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import app.auth.flow.AccountSessionHelper
import app.callbacks2.IamAuthListener
import app.callbacks2.VoidListener
import app.landing.LandingAction
import app.notification.showToastFromResource
import app.notification.showToastIfNotBlank
import app.phone.PhoneVerifyDialog
import app.prefs.PrefsHelper
import app.tpa.BrandDialogFragment
import app.tpa.TpaImportFragment
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes

/**
 * target is a mutable field exposed to Java, so each callback casts whatever is set at the moment
 * it fires, and a mismatched type throws ClassCastException.
 */
class AccountActionHandler(@JvmField var target: Any?) : SearchView.OnQueryTextListener, VoidListener, IamAuthListener {

    fun showToast(s: String?) {
        val dialog = target as PhoneVerifyDialog
        // The toast is shown only while the dialog is attached, because requireActivity would
        // throw otherwise.
        if (dialog.getActivity() != null) {
            Toast.makeText(dialog.requireActivity().getApplicationContext(), s, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStarted() {
        val activityInstance = target as LandingPageActivity
        if (activityInstance.dbHelper.isVisible) {
            activityInstance.dbHelper.dismiss()
        }
        LannoVoDbHelper.reloadDatabase()
        // When this check is true, the method returns right after starting SetupSecondaryActivity,
        // so the passwordless branch below never runs.
        if (AccountSessionHelper.isSecondarySetupDone()) {
            val setupSecondaryIntent = Intent(activityInstance.getApplicationContext(), SetupSecondaryActivity::class.java)
            setupSecondaryIntent.addFlags(335544320)
            setupSecondaryIntent.putExtra("VIA_LOGIN", true)
            activityInstance.startActivity(setupSecondaryIntent)
            return
        }
        val cp = AccountSessionHelper.getCurrentUser()
        // PasswordLessActivity opens when the user is null or MFA is off, or when MFA is on and
        // allowed_modes starts with "11" or "12". For example, MFA on with allowed_modes "12x"
        // launches it, while MFA on with null policies launches nothing.
        var isPasswordlessPolicy = false
        var needsPasswordless = false
        
        if (cp != null && cp.isMfaEnabled) {
            val syncData = cp.syncData
            if (syncData != null) {
                val mfaDetails = syncData.policies
                if (mfaDetails != null) {
                    val mfaPolicy = mfaDetails.mfaPolicy
                    if (mfaPolicy != null) {
                        val policy = mfaPolicy.allowed_modes
                        if (policy != null) {
                            if (policy.startsWith("11") || policy.startsWith("12")) {
                                isPasswordlessPolicy = true
                            }
                        }
                    }
                }
            }
        } else {
            needsPasswordless = true
        }
        
        if (needsPasswordless || isPasswordlessPolicy) {
            val pplIntent = Intent(activityInstance.getApplicationContext(), PasswordLessActivity::class.java)
            pplIntent.addFlags(335544320)
            pplIntent.putExtra("VIA_LOGIN", true)
            activityInstance.startActivity(pplIntent)
        }
    }

    override fun cancel() {
        (target as TpaImportFragment).closeScreen()
    }

    /**
     * Submitting never filters, because filtering runs only on text change.
     */
    override fun onQueryTextSubmit(query: String): Boolean = false

    override fun onQueryTextChange(newText: String): Boolean {
        val binding = target as BrandDialogFragment
        // Filtering starts at three characters. loaded marks an active filter, so filter("") runs
        // once when the text drops back. For example, "abc" filters, "ab" clears, and "a" does
        // nothing.
        if (newText.length > 2) {
            binding.loaded = true
            binding.brandGridAdapter!!.filter(newText)
        } else if (binding.loaded) {
            binding.loaded = false
            binding.brandGridAdapter!!.filter("")
        }
        return false
    }

    override fun onError(message: String, iamErrorCodes: IAMErrorCodes) {
        val activity = target as LandingPageActivity
        if (activity.dbHelper.isVisible) {
            activity.dbHelper.dismiss()
        }
        // An empty message uses the generic error string, and any other message goes to
        // showToastIfNotBlank.
        if (message.isEmpty()) {
            activity.showToastFromResource(R.string.error_400_generalmess)
        } else {
            activity.showToastIfNotBlank(message)
        }
        // The account picker is shown only when at least one active user exists. Otherwise the
        // handling ends after the toast.
        val db = LannoVoDbHelper.getActiveUsers() as MutableList<ZohoUser>
        if (db.isEmpty()) {
            return
        }
        activity.showAccountPicker(LandingAction(9), false)
    }

    override fun onCancelled() {
        val activity = target as LandingPageActivity
        // Both flags are reset to false before the dialog is shown again under the tag "Add
        // Account".
        PrefsHelper.putValue(PrefsHelper.getPrefs(activity), "loginProcess", false)
        PrefsHelper.putValue(PrefsHelper.getPrefs(activity), "isSkipped", false)
        activity.dbHelper.show(activity.supportFragmentManager, "Add Account")
    }
}
