/*
 * Holds one shared, mutable set of Coil cache policies for memory, disk and network; each starts
 * ENABLED and keeps that value until its setter replaces it.
 */
package com.zoho.accounts.zohossoutil

import coil.request.CachePolicy

class ZohoUtilConfig() {
    companion object {
        /**
         * Built once when the companion loads, so every getInstance call returns this same object.
         */
        private val instance: ZohoUtilConfig = ZohoUtilConfig()
        fun getInstance(): ZohoUtilConfig {
            return instance
        }
    }

    private var memoryCachePolicy: CachePolicy = CachePolicy.ENABLED

    private var diskCachePolicy: CachePolicy = CachePolicy.ENABLED

    private var networkCachePolicy: CachePolicy = CachePolicy.ENABLED

    /**
     * Returns the companion's shared instance, not this receiver, so calling it on any instance
     * reaches the shared policies.
     */
    fun getInstance(): ZohoUtilConfig {
        return instance
    }

    fun setMemoryCachePolicy(policy: CachePolicy) {
        this.memoryCachePolicy = policy
    }

    fun setDiskCachePolicy(policy: CachePolicy) {
        this.diskCachePolicy = policy
    }

    fun setNetworkCachePolicy(policy: CachePolicy) {
        this.networkCachePolicy = policy
    }

    fun getMemoryCachePolicy(): CachePolicy {
        return this.memoryCachePolicy
    }

    fun getDiskCachePolicy(): CachePolicy {
        return this.diskCachePolicy
    }

    fun getNetworkCachePolicy(): CachePolicy {
        return this.networkCachePolicy
    }


}
