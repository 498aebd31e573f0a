/*
 * Gives Int entries the default that getDefaultInt finds on the property.
 */
package com.zoho.sdk.vault.preference

import kotlin.reflect.KProperty

internal class IntegerPreferenceManager : AnyPreferenceManager<Int>() {
    override fun getDefaultValue(property: KProperty<*>): Int {
        return property.getDefaultInt()
    }
}
