/*
 * Gson reads the upper-case JSON key "TIMEZONE" into a list of TimeZone entries.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.TimeZone

data class GetTimeZoneResponse(@SerializedName("TIMEZONE") val timeZone: List<TimeZone>): CommonResponse()
