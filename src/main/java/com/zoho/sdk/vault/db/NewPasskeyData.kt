package com.zoho.sdk.vault.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.zoho.sdk.vault.model.SecureData

import app.security.EmptyMarker

/**
 * A data class that can be used to hold newly generated passkey information
 */
@Keep
data class NewPasskeyData(
    @Expose
    @SerializedName("algorithm")
    val algorithm: SecureData?,

    @Expose
    @SerializedName("passkeyname")
    val username: SecureData?,

    @Expose
    @SerializedName("privateKey")
    val privateKey: SecureData?,

    @Expose
    @SerializedName("rpId")
    val rpId: SecureData,

    @Expose
    @SerializedName("rawId")
    val credId: String,

    @Expose
    @SerializedName("userHandle")
    val userHandle: SecureData?
): EmptyMarker
