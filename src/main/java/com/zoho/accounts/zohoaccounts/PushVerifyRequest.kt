/*
 * A Gson wrapper nests a PushStatusUpdate under the JSON key zappspushstatus.
 */
package com.zoho.accounts.zohoaccounts

import com.google.gson.annotations.SerializedName

data class PushVerifyRequest(@SerializedName("zappspushstatus")private var pushStatusUpdate: PushStatusUpdate) {
}
