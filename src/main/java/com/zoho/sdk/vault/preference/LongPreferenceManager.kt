/*
 * A Long preference delegate whose default is what property.getDefaultLong() returns for the
 * property being read.
 */
package com.zoho.sdk.vault.preference

import kotlin.reflect.KProperty

internal class LongPreferenceManager : AnyPreferenceManager<Long>() {

    override fun getDefaultValue(property: KProperty<*>): Long {
        return property.getDefaultLong()
    }
}
