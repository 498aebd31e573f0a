/*
 * Gson model reading one string from the JSON key signature.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class PassphraseGetChallengeSignature(
        @SerializedName("signature")
        val signature: String,
)
