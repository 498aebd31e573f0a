/*
 * A Gson-parsed language entry; toString prints the JSON key names DISPLAY_NAME and CODE.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Language (
    @SerializedName("DISPLAY_NAME")
    val displayName: String?,
    @SerializedName("CODE")
    val code: String,
) {

    override fun toString(): String {
        return "Language(DISPLAY_NAME=$displayName, CODE=$code)"
    }
}
