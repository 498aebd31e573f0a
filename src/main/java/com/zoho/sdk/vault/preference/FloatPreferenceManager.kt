/*
 * Gives Float entries the default that getDefaultFloat finds on the property.
 */
package com.zoho.sdk.vault.preference

import kotlin.reflect.KProperty

internal class FloatPreferenceManager : AnyPreferenceManager<Float>() {
    override fun getDefaultValue(property: KProperty<*>): Float {
        return property.getDefaultFloat()
    }
}
