package com.zoho.sdk.vault.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * The SerializedName values match each code, so Gson and code agree on the wire string.
 */
@Keep
enum class FieldType(val code: String) {
    @SerializedName("text")
    TEXT("text"),

    @SerializedName("password")
    PASSWORD("password"),

    @SerializedName("file")
    FILE("file"),

    @SerializedName("textarea")
    TEXTAREA("textarea");

    companion object {
        /**
         * The type with this code, or null for a code no type has.
         */
        @JvmStatic
        fun getFromCode(code: String): FieldType? = entries.firstOrNull { it.code == code }
    }
}
