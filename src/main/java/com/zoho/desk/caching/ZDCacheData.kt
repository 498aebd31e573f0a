package com.zoho.desk.caching

/**
 * One cached entry: the data and the absolute time (epoch milliseconds) after which it is expired.
 */
class ZDCacheData<T> {

    var data: T? = null

    var expireTime: Long = 0L
}
