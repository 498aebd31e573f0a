/*
 * Reads the mfamobile array into a TokenCallback list, alongside the fields inherited from
 * ErrorResponse.
 */
package account

import com.zoho.accounts.lannovo.v2.model.response.RecoveryMobileList as TokenCallback

import com.google.gson.annotations.SerializedName

data class GetRecoveryNumberListResponse(
    @SerializedName("mfamobile")
    var mfaMobileList: List<TokenCallback>
) : ErrorResponse()
