/*
 * Holds one entry's description, location and server_url JSON values under renamed, mutable
 * properties.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class AccountDcData(
    @c_2("description")
    var readableDcName: String,
    @c_2("location")
    var dcLocation: String,
    @c_2("server_url")
    var dcBaseDomain: String
)
