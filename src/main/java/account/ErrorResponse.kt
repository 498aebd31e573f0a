/*
 * Holds the error fields that each subclass response inherits: status_code, resource_name,
 * message, localized_message and errors. Gson fills them next to the payload field that each
 * subclass declares. Every field has an empty or zero default.
 */
package account

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.response.LannoVoError

open class ErrorResponse(openResource: Int = 0) {

    @SerializedName("status_code")
    val statusCode:Int=0

    @SerializedName("resource_name")
    val resourceName:String=""

    @SerializedName("message")
    val message:String=""

    @SerializedName("localized_message")
    val localizedMessage:String=""

    @SerializedName("errors")
    val errors:List<LannoVoError> = listOf()
}
