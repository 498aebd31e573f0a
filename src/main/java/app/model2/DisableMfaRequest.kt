/*
 * Request body that nests a DisableModeUpdate under the JSON key modeupdate, with equality,
 * hashing and the string form all delegating to that single value.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class DisableMfaRequest(@SerializedName("modeupdate") private val modeUpdate: DisableModeUpdate) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisableMfaRequest) return false

        if (modeUpdate != other.modeUpdate) return false

        return true
    }

    override fun hashCode(): Int {
        return modeUpdate.hashCode()
    }

    override fun toString(): String {
        return "DisableMfaRequest(modeUpdate=$modeUpdate)"
    }
}
