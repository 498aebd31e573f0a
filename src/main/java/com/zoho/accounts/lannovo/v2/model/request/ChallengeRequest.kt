/*
 * The property passphrase is serialized under the JSON key challenge.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class ChallengeRequest(
    @SerializedName("challenge")
    val passphrase: Challenge)
