package com.zoho.accounts.arm.armLogs.db

import app.db.DaoHolder
import persistence.DatabaseRoot

/**
 * Database root whose only DAO accessor returns the arm log holder.
 */
abstract class ArmLogsDatabase : DatabaseRoot() {
    abstract fun getArmLogDao(): DaoHolder
}
