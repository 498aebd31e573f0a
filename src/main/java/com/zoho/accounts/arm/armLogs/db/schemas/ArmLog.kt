package com.zoho.accounts.arm.armLogs.db.schemas

/**
 * One stored audit log row of the `arm_log` table: logId is the auto-generated key (0 lets
 * SQLite assign one on insert), auditTime the time of the event and auditData its JSON.
 */
data class ArmLog(
    @JvmField
    val logId: Int = 0,
    @JvmField
    val auditTime: Long,
    @JvmField
    val auditData: String,
)
