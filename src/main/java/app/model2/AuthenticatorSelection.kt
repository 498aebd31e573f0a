/*
 * Holds selection options mapped to identically named JSON keys. requireResidentKey defaults to
 * false, but residentKey comes after it and has no default, so callers use named arguments.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class AuthenticatorSelection(
    @c_2("authenticatorAttachment")
    var authenticatorAttachment:String,
    @c_2("userVerification")
    var userVerification:String,
    @c_2("requireResidentKey")
    var requireResidentKey:Boolean = false,
    @c_2("residentKey")
    var residentKey:String
){

    /**
     * Replaces whatever attachment value was passed in with the fixed string "platform". Nothing
     * here restores the earlier value.
     */
    fun selectPlatformAttachment() {
        authenticatorAttachment = "platform"
    }
}
