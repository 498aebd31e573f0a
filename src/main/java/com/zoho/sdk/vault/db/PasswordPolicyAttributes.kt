/*
 * Declares the mutable length and character rules that PasswordPolicy overrides, so code can
 * handle them apart from its id, name and description.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
interface PasswordPolicyAttributes {
    var passwordLength: Int
    var minimumLength: Int
    var maximumLength: Int
    var numberOfSpecialCharacters: Int
    var isEnforceStartWithAlphabet: Boolean
    var isEnforceMixedCase: Boolean
    var isEnforceNumeric: Boolean
    var isEnforceSpecialCharacters: Boolean
    var charactersNotAllowed: String
}
