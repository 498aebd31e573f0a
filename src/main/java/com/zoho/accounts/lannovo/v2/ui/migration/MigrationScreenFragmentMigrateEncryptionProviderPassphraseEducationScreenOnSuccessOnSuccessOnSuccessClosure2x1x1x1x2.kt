/*
 * Reposts the current user's passphrase secret through NetworkUtil.syncAuthenticator and reports
 * the outcome on the main thread. The network call runs on whatever dispatcher invokes this
 * suspend function, and only the UI work moves to Dispatchers.Main. An error message dismisses the
 * loading dialog, is shown as a toast and relabels the button for a retry. A null result runs the
 * object whose name ends in 2x1x1x1x2x1 as the main-thread block, built from the dialog, listener
 * and migration fragment.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MigrationScreenFragmentMigrateEncryptionProviderPassphraseEducationScreenOnSuccessOnSuccessOnSuccessClosure2x1x1x1x2(
    private val currentUser: ZohoUser,
    private val activity: AppCompatActivity,
    private val loadingDialog: LoadingDialogFragment,
    private val listener: CommonListener,
    private val migrationFragment: MigrationScreenFragment,
    private val button: AppCompatButton,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null result means the secrets were reposted; otherwise it is the error message
        val error = NetworkUtil().syncAuthenticator(currentUser.passphraseSecret, activity)
        // The elvis branch runs only when error is null, because the let block ends in an
        // assignment, so withContext and let yield Unit, never null.
        error?.let {
            // Toasts and view text must be touched on the main thread, hence this switch before
            // any UI work.
            withContext(Dispatchers.Main) {
                Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 => REPOST SECRETS FAIL")
                loadingDialog.dismiss()
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                button.text = activity.getString(R.string.try_again)
            }
        } ?: run {
            // The activity and button are needed only on the error path, so only the dialog,
            // listener and fragment go to the success block.
            withContext(
                Dispatchers.Main,
                MigrationScreenFragmentMigrateEncryptionProviderPassphraseEducationScreenOnSuccessOnSuccessOnSuccessClosure2x1x1x1x2x1(
                    loadingDialog,
                    listener,
                    migrationFragment
                )
            )
        }
    }

}
