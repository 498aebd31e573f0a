package app.model2

import S8.c_2

/**
 * Same shape as Rp, used by PasskeyInServer under the "rp" key.
 */
data class RpId(
    @c_2("id")
    var id: String,
    @c_2("name")
    var name: String
)
