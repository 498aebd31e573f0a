/*
 * Holds one passkey credential with each field wrapped in SecureData, mapped by Gson to the JSON
 * keys given in the annotations; the secondary constructor builds a blank record for a secret.
 */
package com.zoho.sdk.vault.db

import vault.access.SecretIdentity
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.model.SecureData
import app.security.EmptyMarker
import app.security.SecureDataFactory.createSecureData

/**
 * JSON keys differ from property names (username is "passkeyname", credId is "rawId"), so only the
 * annotation strings fix the wire format; rpId and credId are non-null, and the creation time is
 * fixed once set.
 */
@Keep
data class EncryptedPasskeyData (
    @SerializedName("algorithm") @Expose var algorithm: SecureData?,
    @SerializedName("passkeyname") @Expose var username: SecureData?,
    @SerializedName("privateKey") @Expose var privateKey: SecureData?,
    @SerializedName("rpId") @Expose var rpId: SecureData,
    @SerializedName("rawId") @Expose var credId: String,
    @SerializedName("userHandle") @Expose var userHandle: SecureData?,
    @SerializedName("passkeycreationtime") @Expose val passkeyCreationTime: Long
) : EmptyMarker {
    // Fresh record for the given secret: only the private key uses the second mode, credential id starts empty.
    constructor(secretProps: SecretIdentity) : this(
        createSecureData(secretProps, false),
        createSecureData(secretProps, false),
        createSecureData(secretProps, true),
        createSecureData(secretProps, false),
        "",
        createSecureData(secretProps, false),
        System.currentTimeMillis()
    )

    /**
     * An empty companion gives other code a place to attach extension functions called on the
     * class itself.
     */
    companion object
}
