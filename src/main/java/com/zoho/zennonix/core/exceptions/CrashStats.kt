package com.zoho.zennonix.core.exceptions

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "crash_stats")
data class CrashStats(val deviceRowId: Int, val userRowId: Int) {
    /**
     * Left at zero so Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0
    var crashJson: String = ""
    var syncFailedCounter: Int = 0
    /**
     * Compared against the cutoff in deleteOlderCrash, so rows left at zero are the first to be
     * purged.
     */
    var sessionStartTime: Long = 0L
}
