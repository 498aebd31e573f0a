/*
 * Request body that nests a SyncTpSecret under the JSON key tpsecret, and compares, hashes and
 * prints itself only through that value.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class EnableTpSecret(@SerializedName("tpsecret") private val tpSecret: SyncTpSecret) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnableTpSecret) return false

        if (tpSecret != other.tpSecret) return false

        return true
    }

    override fun hashCode(): Int {
        return tpSecret.hashCode()
    }

    override fun toString(): String {
        return "EnableTpSecret(tpSecret=$tpSecret)"
    }
}
