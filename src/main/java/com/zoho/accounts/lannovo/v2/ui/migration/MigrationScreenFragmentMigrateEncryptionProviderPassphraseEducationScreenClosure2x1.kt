/*
 * Runs the migration once the user has confirmed the existing passphrase. It shows a loading
 * dialog, fetches the TPA group with the user's passphraseSecret, creates a passphrase, marks
 * every locally stored TPA secret of the user as edited, and then hands off to one of two
 * follow-on closures depending on whether TPA sync is enabled. The steps are chained through
 * nested CommonListener callbacks, so each one starts only after the previous one succeeds. The
 * loading dialog, migration listener, fragment and button are shared down the chain. A network
 * failure at any step stops the chain, dismisses the dialog and relabels the button for a retry.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MigrationScreenFragmentMigrateEncryptionProviderPassphraseEducationScreenClosure2x1(
    private val activity: AppCompatActivity,
    private val currentUser: ZohoUser,
    private val listener: MigrationScreenFragmentMigrateEncryptionProviderListenerClosure,
    private val migrationFragment: MigrationScreenFragment,
    private val button: AppCompatButton
) : CommonListener {
    override fun onSuccess() {
        Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 => CONFIRMED PASSPHRASE")
        val loadingDialogFragment = LoadingDialogFragment.newInstance()
        // This one dialog instance is dismissed on each failure path below. On the success path it
        // is passed to the follow-on closures rather than dismissed here.
        loadingDialogFragment.show(activity.supportFragmentManager, "")
        NetworkUtil().getTpaGroup(
            currentUser.passphraseSecret,
            activity,
            object : CommonListener {
                override fun onSuccess() {
                    Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 => GET SECRETS SUCCESS")
                    NetworkUtil().createPassphrase(
                        currentUser.passphrase, currentUser.zuid, activity, object : CommonListener {
                            override fun onSuccess() {
                                Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 => CREATED GCM PASSPHRASE")
                                // The secret list is read only after createPassphrase succeeds, so
                                // the edits below apply to the records stored at that point.
                                val secretList = LannoVoDBHandler.getAllTPASecrets(currentUser.zuid)
                                for (secret in secretList) {
                                    var tpaModified = LannoVoDBHandler.getTpaModified(secret.appId)
                                    // A secret with no TPAModified record gets a new one carrying
                                    // its appId, its groupId and the current time in milliseconds.
                                    if (tpaModified == null) {
                                        tpaModified = TPAModified(
                                            tpaId = secret.appId,
                                            sync = "edit",
                                            groupId = secret.groupId,
                                            app_secret_time = System.currentTimeMillis()
                                        )
                                    }
                                    // An existing record also has its sync value overwritten with
                                    // "edit", whatever it held before.
                                    tpaModified.sync = "edit"
                                    secret.setCloudSyncWithCheck(3)
                                    LannoVoDBHandler.insertTPAModified(tpaModified)
                                    // Both records are written for each secret. With an empty list
                                    // nothing is written, and the flow still goes on to the sync
                                    // step.
                                    LannoVoDBHandler.insertTPASecret(secret)
                                }
                                // With sync already enabled, the follow-on closure runs as a
                                // coroutine on the IO dispatcher in the activity's lifecycleScope,
                                // so it is cancelled if that lifecycle ends. Otherwise
                                // enableSyncAuthenticator is called with the other closure as its
                                // listener.
                                if (currentUser.isTpaSyncEnabled) {
                                    activity.lifecycleScope.launch(
                                        Dispatchers.IO,
                                        block = MigrationScreenFragmentMigrateEncryptionProviderPassphraseEducationScreenOnSuccessOnSuccessOnSuccessClosure2x1x1x1x2(
                                            currentUser,
                                            activity,
                                            loadingDialogFragment,
                                            listener,
                                            migrationFragment,
                                            button
                                        )
                                    )
                                } else {
                                    NetworkUtil().enableSyncAuthenticator(
                                        activity,
                                        currentUser,
                                        MigrationScreenFragmentMigrateEncryptionProviderPassphraseEducationScreenOnSuccessOnSuccessOnSuccessClosure2x1x1x1x3(
                                            activity,
                                            currentUser,
                                            loadingDialogFragment,
                                            listener,
                                            migrationFragment,
                                            button
                                        )
                                    )
                                }

                            }

                            // On this failure and the group-fetch failure below, the migration
                            // listener is never called, so the migration screen stays open with
                            // the button offering a retry.
                            override fun onFailure(message: String) {
                                Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 => CREATE GCM FAIL")
                                loadingDialogFragment.dismiss()
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                                button.text = activity.getString(R.string.try_again)
                            }

                        }, false, true
                    )
                }

                override fun onFailure(message: String) {
                    Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 => GET SECRETS FAIL")
                    loadingDialogFragment.dismiss()
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    button.text = activity.getString(R.string.try_again)
                }

            }
        )
    }

    /**
     * A blank message shows nothing and leaves the button text unchanged. A non-blank one is
     * toasted and turns the button into a retry. The migration listener is not called in either
     * case.
     */
    override fun onFailure(message: String) {
        Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 => FAIL CONFIRM PASSPHRASE")
        if (message.isNotBlank()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            button.text = activity.getString(R.string.try_again)
        }
    }
}
