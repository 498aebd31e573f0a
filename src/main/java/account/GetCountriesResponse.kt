package account

import app.model2.Country
import com.google.gson.annotations.SerializedName

/**
 * Reads the upper-case COUNTRY key into a Country list, plus error fields.
 */
data class GetCountriesResponse(
    @SerializedName("COUNTRY")
    var country: List<Country>
) : ErrorResponse()
