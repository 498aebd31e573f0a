/*
 * Gives PBKDF2_AES as the default for every LoginType property this delegate backs, whatever
 * property is passed in.
 */
package com.zoho.sdk.vault.preference

import com.zoho.sdk.vault.model.LoginType
import kotlin.reflect.KProperty

internal class LoginTypePreferenceManager : AnyPreferenceManager<LoginType>() {

    override fun getDefaultValue(property: KProperty<*>): LoginType {
        return LoginType.PBKDF2_AES
    }
}
