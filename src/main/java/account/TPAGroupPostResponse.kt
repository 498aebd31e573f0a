/*
 * Reads the has_more flag from JSON on top of ErrorResponse's fields. It starts false, is private,
 * and shows only through equals, hashCode and toString.
 */
package account

import com.google.gson.annotations.SerializedName as c_2

class TPAGroupPostResponse : ErrorResponse()
{
    @c_2("has_more")
    private var hasMore : Boolean = false

    override fun equals(other : Any?) : Boolean
    {
        if (this === other) return true
        if (other !is TPAGroupPostResponse) return false

        if (hasMore != other.hasMore) return false

        return true
    }

    override fun hashCode() : Int
    {
        return hasMore.hashCode()
    }

    override fun toString() : String
    {
        return "TPAGroupPostResponse(hasMore=$hasMore)"
    }
}
