package account

import app.model2.Language
import com.google.gson.annotations.SerializedName

/**
 * Reads the upper-case LANGUAGE key into a Language list, plus error fields.
 */
data class GetLanguagesResponse(
    @SerializedName("LANGUAGE")
    var language: List<Language>
) : ErrorResponse()
