/*
 * Lists the shapes a geographic range can take. Each constant's code equals its JSON name, so Gson
 * and getFromCode map the same strings.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class GeoRangeType(val code: String) {
    @SerializedName("polygon")
    POLYGON("polygon"),
    @SerializedName("circle")
    CIRCLE("circle"),
    @SerializedName("rectangle")
    RECTANGLE("rectangle"),
    @SerializedName("square")
    SQUARE("square")
    ;

    companion object {
        @JvmStatic
        fun getFromCode(code: String): GeoRangeType? {
            for (value in entries) {
                if (value.code == code) {
                    return value
                }
            }
            return null
        }
    }
}
