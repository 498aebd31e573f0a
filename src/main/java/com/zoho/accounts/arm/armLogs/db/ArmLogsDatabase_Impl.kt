/*
 * Room database implementation for the arm_log table. It builds its DaoHolder once, on first
 * request, and watches only arm_log for changes, with no shadow tables or views. It declares no
 * auto-migrations. Opening and schema work go to DatabaseSchemaDelegate, which calls internalInit
 * once a connection is open so the invalidation tracker can start.
 */
package com.zoho.accounts.arm.armLogs.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.db.DaoHolder
import lannovo.schema.DatabaseSchemaDelegate
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass

class ArmLogsDatabase_Impl : ArmLogsDatabase() {
    /**
     * Built on the first getArmLogDao call and reused after that; lazy's default mode synchronizes
     * that first build.
     */
    val lazyDao: Lazy<DaoHolder> = lazy { DaoHolder(this) }

    override fun getArmLogDao(): DaoHolder {
        return lazyDao.value
    }

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = ArrayList()

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = LinkedHashMap<String, String>()
        val _viewTables = LinkedHashMap<String, Set<String>>()
        // The tracker observes arm_log alone, so only writes to it notify observers.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "arm_log")
    }

    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseSchemaDelegate(this)

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        LinkedHashSet()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _implementationsMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // DaoHolder is registered with no type converters.
        _implementationsMap.put(DaoHolder::class, emptyList())
        return _implementationsMap
    }

    override fun clearAllTables() {
        // Clears arm_log, the only table this database names.
        super.performClear(false, "arm_log")
    }

    /**
     * Lets the schema delegate start the invalidation tracker once the connection is open.
     */
    fun internalInit(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
