/*
 * A Room database whose abstract getters each return the DAO for one kind of stored record: stats,
 * users, engagements, crashes, non-fatals, ANRs, sessions, sync data, devices, tokens,
 * attachments, push stats and more. Room supplies the implementations behind these getters when
 * the database is built, so callers obtain DAOs from a built instance rather than constructing
 * them.
 */
package com.zoho.zennonix.core

import androidx.room.RoomDatabase
import data.NetworkDao
import data.UserDao
import com.zoho.zennonix.core.exceptions.NonFatalDao
import com.zoho.zennonix.core.exceptions.CrashDao
import props.PropertyDao
import sessions.SessionDao
import syncdata.SyncDao
import com.zoho.zennonix.core.engage.EngagementDao
import tracker.StatsDao
import tracker.UpdateDao
import com.zoho.zennonix.core.device.DeviceDao
import com.zoho.zennonix.core.jwt.JwtDao
import app.zennonix.stats.CrashStatsDao
import app.zennonix.stats.NonFatalStatsDao
import app.zennonix.stats.AnrStatsDao
import app.network.AttachmentDao
import app.handler.PNStatsDao

abstract class ZennonixDB : RoomDatabase() {
    /**
     * The getters take no arguments; adding a DAO means adding another abstract getter here.
     */
    abstract fun getStatsDao(): StatsDao
    abstract fun getUserDao(): UserDao
    abstract fun getEngagementDao(): EngagementDao
    abstract fun getNonFatalDao(): NonFatalDao
    abstract fun getCrashDao(): CrashDao
    abstract fun getNetworkDao(): NetworkDao
    abstract fun getPropertyDao(): PropertyDao
    abstract fun getUpdateDao(): UpdateDao
    abstract fun getSessionDao(): SessionDao
    abstract fun getSyncDao(): SyncDao
    abstract fun getDeviceDao(): DeviceDao
    abstract fun getJwtDao(): JwtDao
    abstract fun getCrashStatsDao(): CrashStatsDao
    abstract fun getNonFatalStatsDao(): NonFatalStatsDao
    abstract fun getAnrStatsDao(): AnrStatsDao
    abstract fun getAttachmentDao(): AttachmentDao
    abstract fun getPNStatsDao(): PNStatsDao
}
