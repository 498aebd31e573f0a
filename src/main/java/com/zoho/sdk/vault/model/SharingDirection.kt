/*
 * Lists three sharing directions, each with a string code that matches its enum name.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
enum class SharingDirection(val code: String) {
    @SerializedName("SHARED_BY_ME")
    SHARED_BY_ME("SHARED_BY_ME"),

    @SerializedName("SHARED_TO_ME")
    SHARED_TO_ME("SHARED_TO_ME"),

    /**
     * UNSHARED uses a Gson name that differs from its code.
     */
    @SerializedName(value = "", alternate = ["Yet to implement"])
    UNSHARED("UNSHARED");

    companion object {
        @JvmStatic
        fun getFromCode(code: String): SharingDirection? {
            // This is an exact, case-sensitive match on code; an unknown code returns null.
            return entries.firstOrNull { it.code == code }
        }
    }
}
