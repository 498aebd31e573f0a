package app.model2

import S8.c_2

/**
 * Requested MFA mode values, sent as raw integers under the "mode*" keys.
 */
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
