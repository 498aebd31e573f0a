/*
 * Reads the JSON key challenge into an untyped field named signature.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class PassphraseGetEmpty(
        @SerializedName("challenge")
        val signature: Any,
)
