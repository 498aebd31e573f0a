/*
 * Holds one active sign-in session read from JSON, with each property mapped to a snake_case key
 * through Gson's @SerializedName. Setters are private, so values come from deserialization rather
 * than from callers, and clientName has no accessor at all. Equality, hashing and the string form
 * all cover the same nine fields, so two sessions match only when every field matches.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class ActiveSession {

    @SerializedName("created_time")
    lateinit var createdTime: String
        private set

    @SerializedName("session_id")
    lateinit var sessionId: String
        private set

    /**
     * Read only by toString, equals and hashCode, since no getter exposes it.
     */
    @SerializedName("client_name")
    private lateinit var clientName: String

    @SerializedName("client_id")
    lateinit var clientId: String
        private set

    @SerializedName("created_time_elapsed")
    lateinit var createdTimeElapsed: String
        private set

    /**
     * Nullable, unlike the lateinit strings, so a missing device_info key leaves it null instead
     * of unset.
     */
    @SerializedName("device_info")
    var deviceInfo: DeviceInfo? = null
        private set

    @SerializedName("location")
    lateinit var location: String
        private set

    @SerializedName("ip_info")
    var ipInfo: IpInfo? = null
        private set

    @SerializedName("is_current_session")
    var isCurrentSession: Boolean = false
        private set

    override fun toString(): String {
        return "ZAppActiveSessions(createdTime=$createdTime, sessionId=$sessionId, clientName=$clientName, clientId=$clientId, createdTimeElapsed=$createdTimeElapsed, deviceInfo=$deviceInfo, location=$location, ipInfo=$ipInfo, isCurrentSession=$isCurrentSession)"
    }

    /**
     * Folds fields in declaration order as result = 31 * result + next hash, where a null
     * deviceInfo or ipInfo adds 0 through Kotlin's nullable hashCode. Every lateinit field must be
     * filled first, or reading it throws.
     */
    override fun hashCode(): Int {
        var result = createdTime.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + clientName.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + createdTimeElapsed.hashCode()
        result = 31 * result + deviceInfo.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + ipInfo.hashCode()
        result = 31 * result + isCurrentSession.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveSession) return false

        if (createdTime != other.createdTime) return false
        if (sessionId != other.sessionId) return false
        if (clientName != other.clientName) return false
        if (clientId != other.clientId) return false
        if (createdTimeElapsed != other.createdTimeElapsed) return false
        if (deviceInfo != other.deviceInfo) return false
        if (location != other.location) return false
        if (ipInfo != other.ipInfo) return false
        if (isCurrentSession != other.isCurrentSession) return false

        return true
    }
}
