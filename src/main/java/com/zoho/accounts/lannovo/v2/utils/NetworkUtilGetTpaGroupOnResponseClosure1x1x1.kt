/*
 * Handles both buttons of a confirmation alert about the current user's TPA data, and finishes
 * either choice with commonListener.onSuccess. Positive calls addAllTpaAsNewlyAdded on a new
 * TpaUtils. Negative removes the user's TPAs, groups and modified-table records, and marks their
 * watch TOTPs as deleted.
 */
package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils

class NetworkUtilGetTpaGroupOnResponseClosure1x1x1 internal constructor(
        private val commonListener: CommonListener,
        private val currentUser: ZohoUser): AlertPositiveNegativeListener {
    override fun onPositiveClicked() {
        TpaUtils().addAllTpaAsNewlyAdded()
        commonListener.onSuccess()
    }

    override fun onNegativeClicked() {
        // All three database steps are scoped to currentUser.zuid, and they run before the
        // listener is notified.
        LannoVoDBHandler.deleteAllTpasAndGroups(currentUser.zuid)
        LannoVoDBHandler.deleteModifiedTables(currentUser.zuid)
        LannoVoDBHandler.markAllWatchTotpsAsDeleted(currentUser.zuid)
        commonListener.onSuccess()
    }
}
