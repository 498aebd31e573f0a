/*
 * Describes the server's passkey state: the registered credentials, the InternalUser, the relying
 * party read from JSON key rp, and whether passkeys are allowed.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class PasskeyInServer(
    @c_2("registeredCredentials")
    var registeredCredentials: List<RegisteredCredential>,

    @c_2("user")
    var user: InternalUser,

    @c_2("rp")
    var rpId: RpId,

    @c_2("isPasskeyAllowed")
    var isPasskeyAllowed: Boolean
)
