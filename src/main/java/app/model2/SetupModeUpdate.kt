/*
 * Holds immutable mode settings sent as mode, mode_pref, bio_type and make_primary. All four
 * values are required.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class SetupModeUpdate(
    @c_2("mode")
    val deviceMode: Int,
    @c_2("mode_pref")
    val modePref: Int,
    @c_2("bio_type")
    val bioType: Int,
    @c_2("make_primary")
    val makePrimary: Boolean,
)
