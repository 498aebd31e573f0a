/*
 * An id and a name, read from JSON keys id and name.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class Rp(
    @c_2("id")
    var id: String,

    @c_2("name")
    var name: String
)
