package app.model2

import S8.c_2

/**
 * The default request asks to make primary with mode_pref 2.
 */
data class Primary(
    @c_2("make_primary")
    val makePrimary: Boolean = true,

    @c_2("mode_pref")
    val modePref: Int = 2
)
