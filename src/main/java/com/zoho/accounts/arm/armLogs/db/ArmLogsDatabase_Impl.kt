package com.zoho.accounts.arm.armLogs.db

import app.db.DaoHolder
import armschema.ArmLogsOpenDelegate
import deferred.LazyValue
import app.paywall.LazyFactory
import app.vault.dispatch2.DispatchFunction0
import persistence.SchemaDelegate
import persistence.TableTracker
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass

class ArmLogsDatabase_Impl : ArmLogsDatabase() {
    /**
     * The DAO holder is created lazily on first access, not when the database object is
     * constructed.
     */
    val lazyDao: LazyValue = LazyFactory.create(DispatchFunction0(this, 27))

    override fun getArmLogDao(): DaoHolder {
        return lazyDao.value as DaoHolder
    }

    /**
     * No auto migrations are declared, so the list is always empty.
     */
    override fun buildAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>):
            List<Any> = ArrayList<Any>()

    override fun buildTableTracker(): TableTracker {
        val _shadowTablesMap: LinkedHashMap<Any, Any> = LinkedHashMap<Any, Any>()
        val _viewTables: LinkedHashMap<Any, Any> = LinkedHashMap<Any, Any>()
        // Only the arm_log table is tracked; no shadow tables or views are registered.
        return TableTracker(this, _shadowTablesMap, _viewTables, "arm_log")
    }

    override fun buildSchemaDelegate(): SchemaDelegate = ArmLogsOpenDelegate(this)

    override fun autoMigrationSpecClasses(): Set<KClass<*>> = LinkedHashSet<KClass<*>>()

    override fun typeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _implementationsMap: LinkedHashMap<KClass<*>, List<KClass<*>>> =
            LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // DaoHolder is registered with an empty list, meaning it needs no type converters.
        _implementationsMap.put(DaoHolder::class, emptyList())
        return _implementationsMap
    }
}
