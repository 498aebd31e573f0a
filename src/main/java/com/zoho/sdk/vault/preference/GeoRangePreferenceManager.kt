package com.zoho.sdk.vault.preference

import vault.access.GeoRange
import kotlin.reflect.KProperty

class GeoRangePreferenceManager : AnyPreferenceManager<List<GeoRange>?>(null) {
    override fun getDefaultValue(property: KProperty<*>): List<GeoRange>? {
        // An unset entry reads as an empty list, not null, despite the nullable type.
        return emptyList()
    }
}
