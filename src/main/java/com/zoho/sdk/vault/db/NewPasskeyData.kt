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
    override val algorithm: SecureData?,

    @Expose
    @SerializedName("passkeyname")
    override val username: SecureData?,

    @Expose
    @SerializedName("privateKey")
    override val privateKey: SecureData?,

    @Expose
    @SerializedName("rpId")
    override val rpId: SecureData,

    @Expose
    @SerializedName("rawId")
    override val credId: String,

    @Expose
    @SerializedName("userHandle")
    override val userHandle: SecureData?
): EmptyMarker
