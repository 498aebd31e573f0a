/*
 * A String preference delegate whose default is what property.getDefaultString() returns for the
 * property being read.
 */
package com.zoho.sdk.vault.preference

import kotlin.reflect.KProperty

internal class StringPreferenceManager : AnyPreferenceManager<String>() {

    override fun getDefaultValue(property: KProperty<*>): String {
        return property.getDefaultString()
    }
}
