/*
 * Gson fills tpaGroup from the JSON totpgroup array of TPAGroup entries.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class TPAResponse(
        @SerializedName("totpgroup")
        val tpaGroup: List<TPAGroup>
) : CommonResponse() {
}
