package com.zoho.sdk.vault.preference

import kotlin.reflect.KProperty

class IntegerPreferenceManager : AnyPreferenceManager<Int>(null) {
    /**
     * The default comes from the annotation, e.g. -1 for db_version.
     */
    override fun getDefaultValue(property: KProperty<*>): Int {
        return getDefaultInt(property)
    }
}
