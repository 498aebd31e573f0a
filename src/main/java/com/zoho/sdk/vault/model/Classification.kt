/*
 * Maps the codes E and P to enterprise and personal, both for Gson and for lookup.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class Classification(val code: String) {

    @SerializedName("E")
    ENTERPRISE("E"),

    @SerializedName("P")
    PERSONAL("P");

    companion object {
        /**
         * Throws NoSuchElementException for any unknown code.
         */
        @JvmStatic
        fun getFromCode(value: String): Classification = entries.first { it.code == value }
    }
}
