/*
 * Reads the list of groups under the JSON key totpgroup. List equality compares the TPAGroup
 * elements in order, each by uniqueId, so their secrets play no part.
 */
package account

import com.google.gson.annotations.SerializedName as c_2

class TPAResponse : ErrorResponse()
{

    @c_2("totpgroup")
    lateinit var tpaGroups : List<TPAGroup>

    override fun equals(other : Any?) : Boolean
    {
        if (this === other) return true
        if (other !is TPAResponse) return false

        if (tpaGroups != other.tpaGroups) return false

        return true
    }

    override fun hashCode() : Int
    {
        return tpaGroups.hashCode()
    }

    override fun toString() : String
    {
        return "TPAResponse(tpaGroup=$tpaGroups)"
    }


}
