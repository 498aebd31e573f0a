/*
 * Defines a data class describing one authenticator entry for the watch. The state field holds
 * sync codes matching the WatchTotpState constants. dummyValues builds a placeholder that carries
 * a real id, with zero period and digits.
 */
package com.zoho.accounts.lannovo.sharedmodule

data class AuthenticatorForWatch(
    val secret:String,
    val appName:String,
    val label:String,
    val period: Int,
    val digits:Int= 6,
    val logo:Int=0,
    val zuid:String,
    val iconPath:String="",
    val state: Int=0,
    //0=sync,1=changed,-1=deleted
    val algorithm: String = "HmacSHA1",
    val index:Int=0,
    val id:String
) {
    companion object {
        /**
         * Only id comes from the caller. secret, label and zuid are empty, and appName is "0".
         */
        fun dummyValues(id:String):AuthenticatorForWatch{
            return AuthenticatorForWatch(
                "",
                "0",
            "",
            0,
        digits = 0,
        logo = 0,
        zuid =  "",
        iconPath = "",
        state = 0,
        id = id
            )
        }
    }
}
