/*
 * Caches each delegated preference in memory under its preference key, so a cached key is served
 * without touching storage until resetCache clears the map. A miss calls getValueFormJson with the
 * property's default, and a write updates the cache before calling setValueAsJson.
 */
package com.zoho.sdk.vault.preference

import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal sealed class AnyPreferenceManager<T: Any>: ReadWriteProperty<VaultBasePreference, T> {
    @Transient private val cache: ConcurrentHashMap<String, T> = ConcurrentHashMap()

    override fun getValue(thisRef: VaultBasePreference, property: KProperty<*>): T {
        val key = property.getPreferenceKey()
        return if(cache.containsKey(key)) {
            cache[key]!!
        }else {
            val jsonValue = getValueFormJson(thisRef, property, getDefaultValue(property))
            // A value set while storage was being read wins over the value read.
            cache.putIfAbsent(key, jsonValue) ?: jsonValue
        }
    }

    override fun setValue(
        thisRef: VaultBasePreference,
        property: KProperty<*>,
        value: T
    ) {
        val key = property.getPreferenceKey()
        // Caching before storing means a read racing this write already returns the new value.
        cache[key] = value
        setValueAsJson(thisRef, property, value)
    }

    abstract fun getDefaultValue(property: KProperty<*>): T
    internal fun resetCache() {
        cache.clear()
    }
}
