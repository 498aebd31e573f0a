package com.zoho.sdk.vault.preference

import kotlin.reflect.KProperty

class FloatPreferenceManager : AnyPreferenceManager<Float>(null) {
    /**
     * The default is read from the property's PreferenceEntry annotation.
     */
    override fun getDefaultValue(property: KProperty<*>): Float {
        return getDefaultFloat(property)
    }
}
