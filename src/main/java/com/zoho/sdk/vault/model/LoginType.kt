package com.zoho.sdk.vault.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.lang.Deprecated as DeprecatedMarker

/**
 * The key-derivation and encryption scheme, read from the LOGIN field by its serialized name.
 */
@Keep
enum class LoginType {

    /**
     * Key derived with PBKDF2, data encrypted with AES.
     */
    @SerializedName("PBKDF2_AES")
    PBKDF2_AES,

    /**
     * Deprecated algorithm
     */
    @SerializedName("SHA256")
    @DeprecatedMarker
    SHA256;
}
