package app.wrapped

import account.ErrorResponse
import com.google.gson.annotations.SerializedName
import unnamed.SecurityStats

/**
 * Reply to the year-end summary request; only the common status and error fields are read.
 */
class YearEndWrappedResponse : ErrorResponse() {
    /** "fail" when the server could not produce the year's stats. */
    @SerializedName("status")
    val status: String? = null

    /** The year's counts (pro items, cyber items, game saver), absent on a failure. */
    @SerializedName("stats")
    val stats: SecurityStats? = null
}
