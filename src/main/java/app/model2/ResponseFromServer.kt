/*
 * Holds attestationObject and clientDataJSON as strings, plus a transports list, under the same
 * JSON key names.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class ResponseFromServer(
    @c_2("attestationObject")
    var attestationObject: String,

    @c_2("clientDataJSON")
    var clientDataJSON: String,

    @c_2("transports")
    var transports: List<String>
)
