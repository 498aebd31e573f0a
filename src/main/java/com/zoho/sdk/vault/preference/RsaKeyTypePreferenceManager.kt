/*
 * Gives RSA_1024 as the default for every RsaKeyType property this delegate backs, whatever
 * property is passed in.
 */
package com.zoho.sdk.vault.preference

import com.zoho.sdk.vault.model.RsaKeyType
import kotlin.reflect.KProperty

internal class RsaKeyTypePreferenceManager : AnyPreferenceManager<RsaKeyType>() {

    override fun getDefaultValue(property: KProperty<*>): RsaKeyType {
        return RsaKeyType.RSA_1024
    }
}
