package com.zoho.zennonix.core.engage

data class EngagementStats(val deviceRowId: Int, val userRowId: Int) {
    /**
     * Defaults to zero until a stored row id is assigned.
     */
    var rowId = 0
    var statsJson: String = ""
    var sessionStartTime: Long = 0
    /**
     * Counts failed syncs of these stats and starts at zero.
     */
    var syncFailedCounter: Int = 0

    /**
     * The send attempts of these stats: how many (retryCount), the first one's and the last one's
     * time in epoch millis; zero until the first attempt.
     */
    var retryCount: Int = 0
    var firstAttemptTimestamp: Long = 0
    var lastAttemptTimestamp: Long = 0
}
