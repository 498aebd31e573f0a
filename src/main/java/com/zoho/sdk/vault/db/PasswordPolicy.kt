/*
 * Holds a password policy that Gson fills from either of two key spellings per field, such as
 * MINLENGTH or min_length. It exposes its length and character rules through
 * PasswordPolicyAttributes.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PasswordPolicy constructor(

    @Expose @SerializedName("PASSWDRULE_AUTO_ID") var id:
    Long = -1,

    @Expose @SerializedName("ISDEFAULT") var isDefault: Boolean = false,

    @Expose @SerializedName("STATUS") var isEnabled: Boolean = true,

    override var passwordLength: Int = -1,

    @Expose @SerializedName(
        value = "MINLENGTH", alternate = ["min_length"]
    ) override var minimumLength: Int = -1,

    @Expose @SerializedName(
        value = "MAXLENGTH", alternate = ["max_length"]
    ) override var maximumLength: Int = Int.MAX_VALUE,

    @Expose @SerializedName(
        value = "NUMOFSPCLCHAR", alternate = ["no_of_special_characters"]
    ) override var numberOfSpecialCharacters: Int = -1,

    @Expose @SerializedName(
        value = "BEGINWITHLETTER", alternate = ["start_with_alphabet"]
    ) override var isEnforceStartWithAlphabet: Boolean = false,

    @Expose @SerializedName(
        value = "REQMIXEDCASE", alternate = ["enforce_mixed_case"]
    ) override var isEnforceMixedCase: Boolean = false,

    @Expose @SerializedName(
        value = "REQNUMERALS", alternate = ["enforce_numerals"]
    ) override var isEnforceNumeric: Boolean = false,

    @Expose @SerializedName(
        value = "REQSPCLCHAR", alternate = ["enforce_special_characters"]
    ) override var isEnforceSpecialCharacters: Boolean = false,

    @Expose @SerializedName(
        value = "NOTREQCHARS", alternate = ["characters_not_allowed"]
    ) override var charactersNotAllowed: String = "",

    @Expose @SerializedName(
        value = "PASSWDRULEDESC", alternate = ["policy_description"]
    ) var description: String = "",

    @Expose @SerializedName(
        value = "PASSWDRULENAME", alternate = ["policy_name"]
    ) var name: String = "",

    @Expose @SerializedName(
        value = "PASSWORDAGE", alternate = ["password_age"]
    ) var passwordAge: Int = -1,

    ): PasswordPolicyAttributes {

    // An empty companion lets extension functions be declared on PasswordPolicy.Companion and
    // called through the class name.
    companion object {}
}
