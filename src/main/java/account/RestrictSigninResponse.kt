/*
 * Reads an integer status from JSON on top of ErrorResponse's fields. The field is private, so
 * outside code sees it only through equals, hashCode and toString.
 */
package account

import com.google.gson.annotations.SerializedName as c_2

class RestrictSigninResponse : ErrorResponse()
{
    /**
     * Starts at 0, and stays 0 when the JSON has no status key.
     */
    @c_2("status")
    private var status : Int = 0

    override fun equals(other : Any?) : Boolean
    {
        if (this === other) return true
        if (other !is RestrictSigninResponse) return false

        if (status != other.status) return false

        return true
    }

    override fun hashCode() : Int
    {
        return status.hashCode()
    }

    override fun toString() : String
    {
        return "RestrictSigninResponse(status=$status)"
    }
}
