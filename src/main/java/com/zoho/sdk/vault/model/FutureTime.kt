/*
 * Holds a calendar moment as fields that Gson serializes, with hour and minute kept as strings and
 * day, month and year kept as integers; the secondary constructor fills all five from a Calendar.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.util.Calendar

@Keep data class FutureTime(
    @Expose @SerializedName(value = "hour") val hour: String,
    @Expose @SerializedName(value = "min") val min: String,
    @Expose @SerializedName(value = "day") val day: Int,
    @Expose @SerializedName(value = "month") val month: Int,
    @Expose @SerializedName(value = "year") val year: Int,
) {
    /**
     * Month stays zero-based as Calendar returns it, so March is stored as 2. Hour and minute are
     * not padded, so 09:05 becomes "9" and "5".
     */
    constructor(calendar: java.util.Calendar) : this(
        hour = calendar.get(Calendar.HOUR_OF_DAY).toString(),
        min = calendar.get(Calendar.MINUTE).toString(),
        month = calendar.get(Calendar.MONTH),
        day = calendar.get(Calendar.DAY_OF_MONTH),
        year = calendar.get(Calendar.YEAR),
    )
}
