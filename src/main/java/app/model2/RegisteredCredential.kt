/*
 * A registered credential's id, name, encrypted key name and handle, and type. Note that the name
 * uses the hyphenated JSON key passkey-name.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class RegisteredCredential(
    @c_2("id")
    var id: String,

    @c_2("passkey-name")
    var passkeyName: String,

    @c_2("e_keyName")
    var encryptedKeyName: String,

    @c_2("e_keyHandle")
    var encryptedKeyHandle: String,

    @c_2("type")
    var type: String
)
