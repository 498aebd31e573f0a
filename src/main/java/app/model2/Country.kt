/*
 * Holds a country record whose properties repeat their upper-case JSON keys. Only ISO2_CODE is
 * non-nullable, so any other field may be absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class Country(
        @c_2("DISPLAY_NAME")
    val DISPLAY_NAME: String?,
        @c_2("ISO2_CODE")
    val ISO2_CODE: String,
        @c_2("DIALING_CODE")
    val DIALING_CODE: Int?,
        @c_2("ISO3_CODE")
    val ISO3_CODE: String?
)
