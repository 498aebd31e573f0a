/*
 * Gson matches the key "mfaMobile" case-sensitively and reads it as a plain string.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class GetVerifyRecoveryNumberResponse(@SerializedName("mfaMobile") val mfaMobile: String): CommonResponse()
