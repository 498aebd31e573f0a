package app.model2

import com.google.gson.annotations.SerializedName

class InternalUser {

    @SerializedName("id")
    private var userId: String? = null

    @SerializedName("name")
    private var userName: String? = null

    @SerializedName("displayName")
    private var displayName: String? = null

    fun getId(): String? = userId

    /**
     * Replaces the parsed id; the passkey request sends it Base64-encoded.
     */
    fun setId(id: String?) {
        this.userId = id
    }

    /**
     * Equality compares all three fields, allowing nulls on both sides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalUser) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (displayName != other.displayName) return false
        return true
    }

    override fun hashCode(): Int {
        // userId, userName and displayName may each be null; a null field hashes as 0.
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InternalUser(id=$userId, name=$userName, displayName=$displayName)"
    }
}
