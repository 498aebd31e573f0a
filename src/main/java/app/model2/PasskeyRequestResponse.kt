/*
 * Holds the passkey creation options returned by the server. toEncodedJson rewrites the first
 * option in place and then turns it into a JSON string.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2
import kotlin.text.Charsets
import account.ErrorResponse
import android.util.Base64
import com.google.gson.Gson

data class PasskeyRequestResponse(
    @c_2("passkey")
    private var passkey: List<PasskeyOptions>
): ErrorResponse() {
    /**
     * Throws if the passkey list is empty or the user id is null. Fields are overwritten rather
     * than copied, so a second call encodes the already-encoded values again.
     */
    fun toEncodedJson(): String {
        // Replaces the user id with the Base64 of its UTF-8 bytes, with NO_WRAP so no line breaks
        // are added; for example, "abc" becomes "YWJj".
        passkey[0].getUser().setId(Base64.encodeToString(passkey[0].getUser().getId()!!.toByteArray(charset = Charsets.UTF_8), Base64.NO_WRAP))
        // Encodes the challenge the same way as the user id.
        passkey[0].setChallenge(Base64.encodeToString(passkey[0].getChallenge().toByteArray(charset = Charsets.UTF_8), Base64.NO_WRAP))
        passkey[0].getAuthenticatorSelection().authenticatorAttachment
        val excludeList = passkey[0].getExcludeCredentials()
        // A null or empty exclude list is skipped. Otherwise each excluded credential's id is
        // Base64-encoded in place.
        if(excludeList != null && excludeList.isNotEmpty()) {
            for (excluded in excludeList){
                excluded.setId(Base64.encodeToString(excluded.getId().toByteArray(charset = Charsets.UTF_8), Base64.NO_WRAP))
            }
        }
        // Serialises the rewritten first option only; any further options in the list are ignored.
        return Gson().toJson(passkey[0])
    }
}
