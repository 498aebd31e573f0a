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
}
