/*
 * Holds a credential's id, key name, rawId, type and the nested ResponseFromServer under those
 * JSON keys.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class PasskeyResponse(
    @c_2("id")
    var id: String,

    @c_2("key_name")
    var keyName: String,

    @c_2("rawId")
    var rawId: String,

    @c_2("response")
    var response: ResponseFromServer,

    @c_2("type")
    var type: String
)
