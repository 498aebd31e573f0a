/*
 * Holds one app's name and its active sessions as Gson reads them from JSON, with equality over
 * both fields.
 */
package account

import com.google.gson.annotations.SerializedName as c_2
import app.model2.ActiveSession

class ActiveSessionsAppHeaders()
{
    @c_2("app_name")
    lateinit var appName : String

    @c_2("app_sessions")
    lateinit var appSessions : List<ActiveSession>

    override fun equals(other : Any?) : Boolean
    {
        if (this === other) return true
        if (other !is ActiveSessionsAppHeaders) return false

        if (appName != other.appName) return false
        if (appSessions != other.appSessions) return false

        return true
    }

    /**
     * Folds the two hashes as 31 * name hash + sessions hash, with Int overflow wrapping. For
     * example, hashes 1 and 2 give 33. Both fields are lateinit, so calling this before they are
     * set throws.
     */
    override fun hashCode() : Int
    {
        var result = appName.hashCode()
        result = 31 * result + appSessions.hashCode()
        return result
    }

    override fun toString() : String
    {
        return "ActiveSessionsAppHeaders(appName=$appName, appSessions=$appSessions)"
    }
}
