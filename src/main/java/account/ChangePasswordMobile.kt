/*
 * Holds a single href string read from JSON, and compares, hashes and prints by that string alone.
 * Because href is lateinit, it must be set before any of those calls.
 */
package account

import com.google.gson.annotations.SerializedName as c_2

class ChangePasswordMobile()
{

    @c_2("href")
    lateinit var href : String

    override fun equals(other : Any?) : Boolean
    {
        if (this === other) return true
        if (other !is ChangePasswordMobile) return false

        if (href != other.href) return false

        return true
    }

    override fun hashCode() : Int
    {
        return href.hashCode()
    }

    override fun toString() : String
    {
        return "ChangePasswordMobile(href=$href)"
    }

}
