package com.zoho.desk.caching

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Simple in-memory cache for model data.
 * [cachingOrgWise] is used for caching department independent module data.
 * [cachingDepWise] is used for caching department dependent module data.
 */
internal object ZDCache {

    private val cachingOrgWise = HashMap<String, ZDCacheMap<String, ZDCacheData<Any>>>()

    private val cachingDepWise = HashMap<String, HashMap<String, ZDCacheMap<String, ZDCacheData<Any>>>>()

    private fun getCurrentDateForDataSync(): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        return calendar.timeInMillis
    }

    /**
     * [MAX_CACHING_TIME] Maximum caching time that caching is keeps the data.
     * If [cachingTime] is exceeding the [MAX_CACHING_TIME] it is set to [MAX_CACHING_TIME]
     */
    internal const val MAX_CACHING_TIME = 24 * 60 * 60 * 1000L

    /** Set the data to the caching data.
    @param  orgId Portal id used to cache as a department independent data.
    @param  module Module name that information to stored.
    @param data Model data itself.
    @param  cachingTime Maximum caching time that defines the data is kept in a caching.
    @param  cachingTimeUnit TimeUnit of caching Ex: [TimeUnit.DAYS] or [TimeUnit.HOURS]
     */
    fun <T : Any> setData(
        orgId: String,
        module: String,
        data: T,
        cachingTime: Long = MAX_CACHING_TIME,
        cachingTimeUnit: TimeUnit = TimeUnit.MILLISECONDS
    ) {
        // Either reuses the org's existing module map or starts a new one. Writing the same module
        // again replaces the earlier entry and resets its expiry.
        val map = cachingOrgWise[orgId] ?: ZDCacheMap.newInstance()
        map[module] = constructCachingData(data, cachingTime, cachingTimeUnit)
        cachingOrgWise[orgId] = map
    }

    /** Set the data to the caching data.
    @param  orgId Portal id used to cache as a department dependent data.
    @param  departmentId Department id used to cache as a department dependent data.
    @param  module Module name that information to stored.
    @param data Model data itself.
    @param  cachingTime Maximum caching time that defines the data is kept in a caching.
    @param  cachingTimeUnit TimeUnit of caching Ex: [TimeUnit.DAYS] or [TimeUnit.HOURS]
     */
    fun <T : Any> setData(
        orgId: String,
        departmentId: String,
        module: String,
        data: T,
        cachingTime: Long = MAX_CACHING_TIME,
        cachingTimeUnit: TimeUnit = TimeUnit.MILLISECONDS
    ) {
        // Creates the org and department levels when missing, then stores them back, so a first
        // write builds the whole path.
        val map = cachingDepWise[orgId] ?: HashMap()
        val depMap = map[departmentId] ?: ZDCacheMap.newInstance()
        depMap[module] = constructCachingData(data, cachingTime, cachingTimeUnit)
        map[departmentId] = depMap
        cachingDepWise[orgId] = map
    }

    private fun constructCachingData(
        data: Any,
        cachingTime: Long,
        cachingTimeUnit: TimeUnit
    ): ZDCacheData<Any> {
        var maxOutRange = false

        // Durations are compared in milliseconds. When one is longer than MAX_CACHING_TIME, it is
        // replaced by MAX_CACHING_TIME in milliseconds, so 2 days becomes 86,400,000 ms.
        if (cachingTimeUnit.toMillis(cachingTime) > MAX_CACHING_TIME) {
            maxOutRange = true
        }

        val time = if (maxOutRange) MAX_CACHING_TIME else cachingTime
        val timeUnit = if (maxOutRange) TimeUnit.MILLISECONDS else cachingTimeUnit

        val zdCacheData = ZDCacheData<Any>()
        zdCacheData.data = data
        // expireTime is an absolute epoch time in milliseconds. The GMT calendar does not change
        // timeInMillis.
        zdCacheData.expireTime = getCurrentDateForDataSync() + timeUnit.toMillis(time)
        return zdCacheData
    }

    /**
     * @param  orgId Current portal id in need of data that data is stored in a department independent module.
     * @param  module Module name of the cached data.
     * @return data in a department independent module.
     */
    fun <T> getData(orgId: String,module : String) : T? {

        return try {
            if (isDataAvailable(orgId, module)) {
                // The cast is unchecked for the generic T. A wrong type may not fail here; it can
                // fail later at the caller.
                cachingOrgWise[orgId]?.get(module)?.data as? T
            } else null

        } catch (ex: ClassCastException) {
            null
        }
    }

    /**
     * @param  orgId Current portal id in need of data that data is stored in a department dependent module.
     * @param  departmentId Department id of the cached data.
     * @param  module Module name of the cached data.
     * @return data in a department dependent module.
     */
    fun <T> getData(orgId: String,departmentId: String, module: String) : T? {

        return try {
            if (isDataAvailable(orgId,departmentId, module)) {
                cachingDepWise[orgId]?.get(departmentId)?.get(module)?.data as? T
            } else null

        } catch (ex: ClassCastException) {
            null
        }
    }

    /**
     * Checks whether the data is present in the org wise or not.
     * @param  orgId Current portal id in need verification of stored data.
     * @param module Module to check for the cached data.
     * @return true if the cached data is available. False if cachedData is null OR cached key id is expired.
     */
    fun isDataAvailable(orgId: String, module: String): Boolean {

        val cacheData = cachingOrgWise[orgId]?.get(module)

        // Reading an expired entry evicts it as a side effect, so this check can change the cache.
        val isAvailable = cacheData?.let {
            if(isTimeExpired(it)){
                remove(orgId,module)
                // The data is nulled on the entry object as well, so any other reference to that
                // entry sees it as empty.
                it.data = null
            }
         // An entry that is not expired but holds null data also counts as unavailable.
         it.data != null
        }
        return isAvailable == true
    }

    /**
     * Checks whether the data is present in the department wise or not.
     * @param  orgId Current portal id in need verification of stored data.
     * @param departmentId departmentId to check for the cached data.
     * @param module Module to check for the cached data.
     * @return true if the cached data is available. False if cachedData is null OR cached key id is expired.
     */
    fun isDataAvailable(orgId: String, departmentId: String, module: String): Boolean {

        val map = cachingDepWise[orgId]
        val cacheData = map?.let {
            it[departmentId]?.get(module)?.let {
                    if(isTimeExpired(it)){
                        remove(orgId,departmentId,module)
                        it.data = null
                    }
                 it.data != null
            }
        }
        return cacheData == true
    }

    /**
     * @param cacheData Cached data to be checked.
     * @return true if [cacheData] expire time is less than current date.
     */
    private fun isTimeExpired(cacheData : ZDCacheData<Any>): Boolean {
        // Expiry is strict, so an entry is still valid during the exact millisecond of its
        // expireTime.
        return cacheData.expireTime < getCurrentDateForDataSync()
    }

    /**
     * All the data that has been cached is cleared.
     */
    fun clear() {
        cachingOrgWise.clear()
        cachingDepWise.clear()
    }

    /**
     * Whole mapped data with the portal id is cleared.
     * @param orgId Portal id to be removed
     */
    fun removeOrg(orgId: String) {
        cachingOrgWise.remove(orgId)
        // Department-dependent data for the org is dropped together with the org-wide data.
        cachingDepWise.remove(orgId)
    }

    /**
     * Remove the cached data of particular module.
     * If no module is left for the portal, the whole portal is removed.
     * @param orgId Current selected portal id.
     * @param module Module name that need to cleared.
     */
    fun remove(orgId: String, module: String) {
        cachingOrgWise[orgId]?.let {
            it.remove(module)
            if (it.isEmpty()) {
                // When the last org-wide module is removed, removeOrg also deletes all department
                // data for that org.
                removeOrg(orgId)
            }
        }
    }

    /**
     * Cleared the department of data that has stored.
     * @param orgId portal id of current selection.
     * @param departmentId to be removed from the caching.
     */
    fun removeDepartment(orgId: String, departmentId: String) {
        cachingDepWise[orgId]?.get(departmentId)?.let {
            // Empties the department map but leaves its empty entry under the org.
            it.clear()
        }
    }

    /**
     * Cached data of the module associated with orgId and department id is removed from the caching.
     * @param orgId portal id of current selection.
     * @param departmentId department id of the cached data.
     * @param module Module name that need to cleared.
     */
    fun remove(orgId: String, departmentId: String, module: String) {
        val map = cachingDepWise[orgId]
        map?.let {
            it[departmentId]?.let {  depMap ->
                depMap.remove(module)
                    if(depMap.isEmpty()){
                        // A department with no modules left is emptied but not removed from the
                        // org map.
                        removeDepartment(orgId,departmentId)
                    }
            }
        }
    }
}
