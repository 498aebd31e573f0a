/*
 * Ends the flow that syncs the authenticator. Success records a success event, notifies the caller
 * and closes the migration fragment. Failure records a failure event and notifies the caller, but
 * leaves the fragment open.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.zennonix.analytics.ZAEvents

class MigrationScreenFragmentMigrateEncryptionProviderDismissCommonListenerClosure2x1(
    private val commonListener: CommonListener,
    private val fragment: MigrationScreenFragment
) : CommonListener {
    override fun onSuccess() {
        Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS)

        commonListener.onSuccess()
        fragment.dismissFragment()
    }

    override fun onFailure(message: String) {

        Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_FAILURE)
        commonListener.onFailure(message)

    }
}
