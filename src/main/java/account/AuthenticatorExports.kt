/*
 * Carries one authenticator entry for export, and Gson reads and writes each property under a key
 * equal to its name. Only digits is read-only after construction.
 */
package account

import com.google.gson.annotations.SerializedName as c_2

data class AuthenticatorExports(

    @c_2("secret")
    var secret : String,

    @c_2("appName")
    var appName : String,

    @c_2("label")
    var label : String,

    @c_2("period")
    var period : Int,

    @c_2("digits")
    val digits : Int,

    @c_2("logo")
    var logo : Int,

    @c_2("iconPath")
    var iconPath : String,
    @c_2("algorithm")
    var algorithm : String
)
