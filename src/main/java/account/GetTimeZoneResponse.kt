/*
 * Reads the upper-case TIMEZONE key into a TimeZoneInfo list, plus error fields.
 */
package account

import com.zoho.accounts.lannovo.v2.model.TimeZone as TimeZoneInfo
import com.google.gson.annotations.SerializedName

data class GetTimeZoneResponse(
    @SerializedName("TIMEZONE")
    var timeZone: List<TimeZoneInfo>
) : ErrorResponse()
