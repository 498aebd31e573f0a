/*
 * Handles a confirm dialog for a given list of TPA ids. The positive choice marks each id as newly
 * added in group "100001" under the user's zuid and records an "add" modification for it. The
 * negative choice only reports success.
 */
package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

class NetworkUtilGetTpaGroupOnResponseClosure1x1x5(
    private val tpaIds: List<String>,
    private val commonListener: CommonListener,
    private val util: NetworkUtil
) : AlertPositiveNegativeListener {
    override fun onPositiveClicked() {
        Log.writeZennonixVerboseLog("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => Mark missing as new : #PopUpSuccess")

        //mark missing as new secrets
        val prevSecret: TPASecrets? =
            LannoVoDBHandler.getSingleTpaSecretFromGroup("100001")
        // This is "-1" when group "100001" holds no secret.
        var previousAppId = prevSecret?.appId ?: "-1"

        // The ids are chained. With an existing secret appId x and tpaIds [a, b], a is updated
        // with x and b with a.
        for (tpaId in tpaIds) {
            LannoVoDBHandler.updateTPASecretAsNewlyAdded(
                tpaId,
                previousAppId,
                util.getZuid() + "100001"
            )
            // Each id gets an "add" record stamped with the current time in milliseconds.
            LannoVoDBHandler.insertTPAModified(
                TPAModified(
                    tpaId,
                    "add",
                    util.getZuid() + "100001",
                    System.currentTimeMillis()
                )
            )
            previousAppId = tpaId
        }

        commonListener.onSuccess()
    }

    override fun onNegativeClicked() {
        Log.writeZennonixVerboseLog("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => Delete missing : #PopUpSuccess")

        commonListener.onSuccess()
    }

}
