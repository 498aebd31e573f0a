/*
 * Plugs booleans into the shared caching delegate, taking each property's default from
 * getDefaultBoolean.
 */
package com.zoho.sdk.vault.preference

import kotlin.reflect.KProperty

internal class BooleanPreferenceManager(): AnyPreferenceManager<Boolean>() {
    override fun getDefaultValue(property: KProperty<*>) = property.getDefaultBoolean()
}
