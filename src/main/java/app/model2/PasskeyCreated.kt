/*
 * Holds a newly created passkey's elapsed-time text, primary flag, passkey flag and name, mapped
 * from JSON.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class PasskeyCreated(
    @c_2("created_time_elapsed")
    var createdTimeElapsed: String,

    @c_2("is_primary")
    var isPrimary: Boolean,

    @c_2("passkey")
    var passkey: Boolean,

    @c_2("passkey_name")
    var passkeyName: String
)
