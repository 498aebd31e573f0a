/*
 * Wraps the active session lists found under the JSON key user, on top of the fields ErrorResponse
 * brings. Equality and hash look only at user, so two responses with the same sessions match.
 */
package account

import com.google.gson.annotations.SerializedName as c_2

class ActiveSessionsListResponse()
    : ErrorResponse()
{

    @c_2("user")
    lateinit var user : ActiveSessionsListHeaders

    override fun equals(other : Any?) : Boolean
    {
        if (this === other) return true
        if (other !is ActiveSessionsListResponse) return false

        if (user != other.user) return false

        return true
    }

    override fun hashCode() : Int
    {
        return user.hashCode()
    }

    override fun toString() : String
    {
        return "ActiveSessionsListResponse(mActiveSessions=$user)"
    }
}
