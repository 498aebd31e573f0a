/*
 * Room entity for one stored non-fatal exception, linked to device and user row ids and to its
 * session id.
 */
package com.zoho.zennonix.core.exceptions

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "nonfatal_stats")
data class NonFatalStats(val deviceRowId: Int, val userRowId: Int,val sessionId:Long) {
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0
    var nonFatalJson: String = ""
    var syncFailedCounter: Int = 0
    var sessionStartTime: Long = 0L
}
