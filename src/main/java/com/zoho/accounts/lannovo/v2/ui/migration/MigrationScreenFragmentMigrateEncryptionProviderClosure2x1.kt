/*
 * Continues a migration after a passphrase step reports back. On success it fetches the TPA group,
 * then enables and syncs the authenticator. It passes along the shared dismiss listener and
 * loading dialog, so that listener finishes the flow. On failure it hides the loading dialog and
 * pushes a passphrase confirmation screen into the fragment's child container. Confirming there
 * repeats the same fetch-and-sync path. A failed confirmation reports the failure to the caller's
 * listener and closes the migration fragment.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import com.zoho.zennonix.analytics.ZAEvents

class MigrationScreenFragmentMigrateEncryptionProviderClosure2x1(
    private val activity: AppCompatActivity,
    private val currentUser: ZohoUser,
    private val dismissCommonListener: MigrationScreenFragmentMigrateEncryptionProviderDismissCommonListenerClosure2x1,
    private val loadingDialogFragment: LoadingDialogFragment,
    private val fragment: MigrationScreenFragment,
    private val commonListener: CommonListener

) : CommonListener {
    override fun onSuccess() {
        // Both outcomes of the group fetch call the same sync, so a failed fetch does not stop the
        // authenticator from being enabled.
        NetworkUtil().getTpaGroup(null, activity, object : CommonListener {
            override fun onSuccess() {
                TpaUtils().enableAndSyncAuthenticator(
                    activity,
                    currentUser,
                    dismissCommonListener,
                    loadingDialogFragment
                )
            }

            override fun onFailure(message: String) {
                TpaUtils().enableAndSyncAuthenticator(
                    activity,
                    currentUser,
                    dismissCommonListener,
                    loadingDialogFragment
                )
            }
        }, true)
    }

    override fun onFailure(message: String) {

        // The dialog is hidden so the confirmation screen can be seen; the confirm path shows it
        // again before it syncs.
        loadingDialogFragment.dismiss()
        Log.writeZennonixVerboseLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => GET GCM PASSPHRASE FAIL : $message => confirm passphrase")

        // Ask the user to confirm the passphrase before syncing again
        val screen = PassphraseEducationScreen.newInstance(
            MyZohoUtil().getCurrentUser(),
            object : CommonListener {
                override fun onSuccess() {
                    // The dialog is shown again with an empty tag, so the user sees progress
                    // during the second group fetch and sync.
                    loadingDialogFragment.show(activity.supportFragmentManager, "")

                    Log.writeZennonixVerboseLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => GET GCM PASSPHRASE FAIL : $message => confirm passphrase => success")

                    NetworkUtil().getTpaGroup(null, activity, object : CommonListener {
                        override fun onSuccess() {
                            TpaUtils().enableAndSyncAuthenticator(
                                activity,
                                currentUser,
                                dismissCommonListener,
                                loadingDialogFragment
                            )
                        }

                        override fun onFailure(message: String) {
                            TpaUtils().enableAndSyncAuthenticator(
                                activity,
                                currentUser,
                                dismissCommonListener,
                                loadingDialogFragment
                            )
                        }

                    }, true)
                }

                // This is the only path in this class that closes the migration fragment itself;
                // sync results on the other paths are finished by the dismiss listener.
                override fun onFailure(message: String) {
                    Log.writeZennonixVerboseLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => GET GCM PASSPHRASE FAIL : $message => confirm passphrase => fail")
                    Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_FAILURE)
                    commonListener.onFailure(message)
                    fragment.dismissFragment()
                }

            }, null, false
        )
        // Adding the screen to the back stack lets back navigation pop the confirmation screen off
        // mainFragmentContainerMigration.
        val ft = fragment.childFragmentManager.beginTransaction()
        ft.add(R.id.mainFragmentContainerMigration, screen)
        ft.addToBackStack(null)
        ft.commit()

    }
}
