/*
 * Declares a Room database whose one accessor hands out a DaoHolder.
 */
package com.zoho.accounts.arm.armLogs.db

import androidx.room.RoomDatabase
import app.db.DaoHolder

abstract class ArmLogsDatabase : RoomDatabase() {
    abstract fun getArmLogDao(): DaoHolder
}
