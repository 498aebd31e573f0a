package app.model2

import S8.c_2

/**
 * Relying party id and name, matched to JSON keys.
 */
data class Rp(
    @c_2("id")
    var id: String,

    @c_2("name")
    var name: String
)
