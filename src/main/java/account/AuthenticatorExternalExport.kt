/*
 * Describes one authenticator entry in an external export format, where the JSON keys label and
 * icon hold username and logo, and type defaults to totp.
 */
package account

import com.google.gson.annotations.SerializedName as c_2

/**
 * Because logo follows type and has no default, a positional call cannot skip type, so the
 * seven-argument constructor below fills it in.
 */
data class AuthenticatorExternalExport(

    @c_2("secret")
    var secret : String,

    @c_2("issuer")
    var issuer : String,

    @c_2("label")
    var username : String,

    @c_2("period")
    var period : Int,

    @c_2("digits")
    val digits : Int,

    @c_2("algorithm")
    var algorithm : String,
    @c_2("type")
    var type : String = "totp",

    @c_2("icon")
    var logo : String?
)
{
    /** A TOTP entry of the export: type stays "totp". */
    constructor(secret: String, issuer: String, username: String, period: Int, digits: Int, algorithm: String, logo: String?) :
        this(secret, issuer, username, period, digits, algorithm, "totp", logo)
}
