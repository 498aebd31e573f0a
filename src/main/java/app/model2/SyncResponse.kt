/*
 * Sync reply holding the launchsync list. Its elements are nullable, so each one needs a null
 * check.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2
import account.ErrorResponse
import com.zoho.accounts.lannovo.v2.model.LaunchSync

data class SyncResponse(
    @c_2("launchsync")
    var launchsync: MutableList<LaunchSync?>,
) : ErrorResponse()
