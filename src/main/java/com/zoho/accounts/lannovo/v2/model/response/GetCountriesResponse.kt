/*
 * Gson reads the upper-case "COUNTRY" key into a Country list beside the shared CommonResponse
 * fields.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName
import app.model2.Country

data class GetCountriesResponse(
        @SerializedName("COUNTRY") val country: List<Country>
) : CommonResponse()
