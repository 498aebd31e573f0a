package com.zoho.desk.ticket.utils

import com.zoho.desk.caching.ZDCacheMap

/**
 * The conversation screens cache thread details in the same map as the SDK's cache.
 */
typealias ZDCachingMap<K, V> = ZDCacheMap<K, V>
