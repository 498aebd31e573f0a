package com.zoho.accounts.zohoaccounts

import serialization.SerializedName

/**
 * Wraps the status under the "zappspushstatus" key.
 */
data class PushVerifyRequest(@SerializedName("zappspushstatus")private var pushStatusUpdate: PushStatusUpdate) {
}
