package com.zoho.sdk.vault.preference

import vault.access.GeoRange
import kotlin.reflect.KProperty

internal class GeoRangePreferenceManager : AnyPreferenceManager<List<GeoRange>>() {
    override fun getDefaultValue(property: KProperty<*>): List<GeoRange> {
        // An unset entry reads as an empty list.
        return emptyList()
    }
}
