/*
 * Gson fills backupCodes from the "backupcodes" key, while status and errors come from
 * CommonResponse.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class BackupCodeResponse(
        @SerializedName("backupcodes") val backupCodes: List<MobileBackupCode>) : CommonResponse()
