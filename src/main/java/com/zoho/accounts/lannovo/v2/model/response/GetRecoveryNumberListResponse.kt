/*
 * Gson reads the lowercase JSON key "mfamobile" into a list of RecoveryMobileList entries.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class GetRecoveryNumberListResponse(@SerializedName("mfamobile") val mfaMobileList: List<RecoveryMobileList>): CommonResponse()
