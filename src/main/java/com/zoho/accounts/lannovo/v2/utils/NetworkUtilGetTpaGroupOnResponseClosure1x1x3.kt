/*
 * Handles the two choices of a confirm dialog about local TPA data. Positive keeps all local TPAs
 * and marks them as newly added. Negative deletes all TPAs, groups and modified-tracking tables.
 * Both choices then report success to commonListener.
 */
package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils

class NetworkUtilGetTpaGroupOnResponseClosure1x1x3(private val commonListener: CommonListener) :
    AlertPositiveNegativeListener {

    override fun onPositiveClicked() {
        Log.writeZennonixVerboseLog("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => MArk everything as New in local : #PopUpSuccess")
        TpaUtils().addAllTpaAsNewlyAdded()
        commonListener.onSuccess()
    }

    override fun onNegativeClicked() {
        Log.writeZennonixVerboseLog("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => delete everything in local : #PopUpSuccess")
        // The TPAs and groups are removed first, then the modified tables, so no pending change
        // records remain for deleted entries.
        LannoVoDBHandler.deleteAllTpasAndGroups()
        LannoVoDBHandler.deleteModifiedTables()
        commonListener.onSuccess()
    }
}
