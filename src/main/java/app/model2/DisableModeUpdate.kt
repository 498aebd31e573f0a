/*
 * Holds one integer mode under the JSON key mode; it starts at 0, and this class never changes it.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class DisableModeUpdate {

    @SerializedName("mode")
    private val mode: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisableModeUpdate) return false

        return mode == other.mode
    }

    /**
     * The mode is the hash itself, so mode 2 hashes to 2.
     */
    override fun hashCode(): Int {
        return mode
    }

    override fun toString(): String {
        return "DisableModeUpdate(deviceMode=$mode)"
    }
}
