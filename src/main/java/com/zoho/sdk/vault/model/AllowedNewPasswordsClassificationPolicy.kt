/*
 * Ties each new-password classification policy to its wire code; Gson reads and writes the same
 * strings through SerializedName, and getFromCode maps a raw code back.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class AllowedNewPasswordsClassificationPolicy(val code: String) {
    @SerializedName("ENTERPRISE")
    ENTERPRISE("ENTERPRISE"),

    @SerializedName("PERSONAL")
    PERSONAL("PERSONAL"),

    /**
     * The code and serialized name are ALLOW_USER, not the constant's name.
     */
    @SerializedName("ALLOW_USER")
    ALLOW_USER_TO_CONFIGURE("ALLOW_USER");

    companion object {
        /**
         * A linear search over entries, where an unrecognised or differently cased code yields
         * null.
         */
        @JvmStatic
        fun getFromCode(code: String): AllowedNewPasswordsClassificationPolicy? {
            return entries.find { it.code == code }
        }
    }
}
