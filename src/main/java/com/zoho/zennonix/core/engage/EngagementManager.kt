/*
 * Declares syncing, availability checks and processing of single or in-memory engagements.
 */
package com.zoho.zennonix.core.engage

interface EngagementManager {

    suspend fun syncEngagements()

    suspend fun isEngagementDataAvailable(): Boolean
    fun processEngagement(engagement: ZennonixEngagement)
    fun processInMemEngagements()
}
