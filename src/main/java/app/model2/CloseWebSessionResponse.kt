/*
 * Response holding a single required code string on top of what CommonResponse defines.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse

data class CloseWebSessionResponse(
    @c_2("code")
    var code: String
) : CommonResponse()
