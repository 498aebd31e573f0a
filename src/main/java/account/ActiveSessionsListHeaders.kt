/*
 * Groups three lists that Gson reads from one JSON object: app session headers, TAppActiveSessions
 * and WebAppActiveSessions. Two instances are equal only when all three lists are equal element by
 * element in order. The hash folds the three list hashes together in that same field order.
 */
package account

import com.google.gson.annotations.SerializedName as c_2
import com.zoho.accounts.lannovo.v2.model.TAppActiveSessions
import com.zoho.accounts.lannovo.v2.model.WebAppActiveSessions

class ActiveSessionsListHeaders()
{
    @c_2("zapp_sessions")
    lateinit var zappSessions : List<ActiveSessionsAppHeaders>

    @c_2("tpapp_sessions")
    lateinit var tpappSessions : List<TAppActiveSessions>

    @c_2("web_sessions")
    lateinit var webSessions : List<WebAppActiveSessions>

    override fun equals(other : Any?) : Boolean
    {
        if (this === other) return true
        if (other !is ActiveSessionsListHeaders) return false

        if (zappSessions != other.zappSessions) return false
        if (tpappSessions != other.tpappSessions) return false
        if (webSessions != other.webSessions) return false

        return true
    }

    /**
     * Each step multiplies by 31 before adding the next list's hash, so swapping the contents of
     * two lists changes the result.
     */
    override fun hashCode() : Int
    {
        var result = zappSessions.hashCode()
        result = 31 * result + tpappSessions.hashCode()
        result = 31 * result + webSessions.hashCode()
        return result
    }

    override fun toString() : String
    {
        return "ActiveSessionsListHeaders(zappSessions=$zappSessions, tpappSessions=$tpappSessions, webSessions=$webSessions)"
    }
}
