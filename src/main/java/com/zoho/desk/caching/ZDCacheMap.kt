package com.zoho.desk.caching

/**
 * Map of cached entries keyed by module name (or any key a cache holder picks); it is a plain
 * HashMap, made through newInstance.
 */
class ZDCacheMap<K, V> private constructor() : HashMap<K, V>() {

    companion object {
        /**
         * A new, empty map.
         */
        fun <K, V> newInstance(): ZDCacheMap<K, V> {
            return ZDCacheMap()
        }
    }
}
