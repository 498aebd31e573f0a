/*
 * Handles the result of the enable-sync step of the migration as a CommonListener. onSuccess
 * launches a coroutine that reposts the passphrase secret off the main thread, then returns to the
 * main thread to act on the result. If the repost fails, it shows the error. If it succeeds, it
 * dismisses the loading dialog, notifies the outer listener and closes the migration fragment.
 * onFailure handles errors directly in the same way. Every failure leaves the dialog dismissed, a
 * toast shown and the button relabelled as try again.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MigrationScreenFragmentMigrateEncryptionProviderPassphraseEducationScreenOnSuccessOnSuccessOnSuccessClosure2x1x1x1x3 internal constructor(
    private val activity: AppCompatActivity,
    private val currentUser: ZohoUser,
    private val loadingDialog: LoadingDialogFragment,
    private val listener: CommonListener,
    private val migrationFragment: MigrationScreenFragment,
    private val button: AppCompatButton,
) :
    CommonListener {
    override fun onSuccess() {
        Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 => ENABLE SYNC SUCCESS")
        // lifecycleScope is cancelled when the activity is destroyed, so the later main-thread UI
        // updates are skipped rather than run against a dead activity. Dispatchers.IO keeps the
        // network call off the main thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // A null result means the secrets were reposted; otherwise it is the error message
            val error = NetworkUtil().syncAuthenticator(currentUser.passphraseSecret, activity)
            error?.let {
                withContext(Dispatchers.Main) {
                    Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 => REPOST SECRETS FAIL")
                    loadingDialog.dismiss()
                    Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                    button.text = activity.getString(R.string.try_again)
                }
            } ?: run {
                // Reached only when syncAuthenticator returned null. The dialog is dismissed
                // first, then the outer listener hears of success, and the fragment is dismissed
                // last.
                withContext(Dispatchers.Main) {
                    Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 => REPOST SECRETS SUCCESS")
                    loadingDialog.dismiss()
                    listener.onSuccess()
                    migrationFragment.dismissFragment()
                }
            }
        }
    }

    /**
     * Unlike onSuccess, this does no dispatcher switch, so it must be called on the main thread
     * because it shows a toast and changes the button text.
     */
    override fun onFailure(message: String) {
        Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 => ENABLE SYNC FAIL")
        loadingDialog.dismiss()
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        button.text = activity.getString(R.string.try_again)
    }
}
