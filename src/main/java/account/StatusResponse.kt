/*
 * Maps string status and response values, each empty by default, without the ErrorResponse fields.
 */
package account

import com.google.gson.annotations.SerializedName

class StatusResponse {

    @SerializedName("status")
    val status:String = ""

    @SerializedName("response")
    val response:String = ""
}
