/*
 * Body whose defaults, when not overridden, send make_primary as true and mode_pref as 2.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class Primary(
    @c_2("make_primary")
    val makePrimary: Boolean = true,

    @c_2("mode_pref")
    val modePref: Int = 2
)
