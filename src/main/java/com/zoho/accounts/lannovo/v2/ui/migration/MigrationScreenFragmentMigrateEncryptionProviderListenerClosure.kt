/*
 * Wraps another CommonListener so that each outcome is passed on and the migration screen is then
 * dismissed; a failure also records a migration-failure analytics event before the message is
 * forwarded.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.zennonix.analytics.ZAEvents

class MigrationScreenFragmentMigrateEncryptionProviderListenerClosure(private val commonListener: CommonListener, private val migrationFragment: MigrationScreenFragment): CommonListener {
    override fun onSuccess() {
        commonListener.onSuccess()
        migrationFragment.dismissFragment()
    }
    override fun onFailure(message: String) {
        Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_FAILURE)
        commonListener.onFailure(message)
        migrationFragment.dismissFragment()
    }
}
