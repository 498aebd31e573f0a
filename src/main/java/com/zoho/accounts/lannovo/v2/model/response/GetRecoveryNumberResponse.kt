/*
 * Gson reads the JSON key "mfamobile" into one GetMFAMobile object.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class GetRecoveryNumberResponse(@SerializedName("mfamobile") val mfaMobile: GetMFAMobile): CommonResponse()
