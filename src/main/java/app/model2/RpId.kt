/*
 * Has the same id and name shape as Rp; PasskeyInServer uses it for its rp field.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class RpId(
    @c_2("id")
    var id: String,
    @c_2("name")
    var name: String
)
