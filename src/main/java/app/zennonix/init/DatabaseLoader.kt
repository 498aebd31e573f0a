/*
 * Builds the shared ZennonixDB at most once under the holder's mutex, so concurrent callers wait
 * and all get the instance stored in ZennonixDatabase.database.
 */
package app.zennonix.init

import androidx.room.Room
import app.di2.ServiceLocator
import com.zoho.zennonix.core.ZennonixDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Ensures a single shared ZennonixDB is built, with a reset pass before the first build.
 */
internal class DatabaseLoader(private val holder: ZennonixDatabase) {

    // Builds the shared database once, guarded by the holder's lock.
    suspend operator fun invoke(): ZennonixDB =
        holder.lock.withLock {
            // Re-read inside the lock: a caller that waited sees the instance the first caller
            // stored and skips the build.
            val db = ZennonixDatabase.database
            if (db == null) {
                // The reset runs on the IO dispatcher and completes before the builder is created,
                // so it happens only while no instance exists.
                withContext(Dispatchers.IO) { DataResetCoroutine(holder).invoke() }

                val instance = Room.databaseBuilder(
                    ServiceLocator.appContext,
                    ZennonixDB::class.java,
                    "zennonix-core.db"
                )
                // Migrations are registered one step at a time from version 1 to 10, letting Room
                // chain them to upgrade an older file.
                instance.apply {
                    addMigrations(Migrations.MIGRATION_1_2)
                    addMigrations(Migrations.MIGRATION_2_3)
                    addMigrations(Migrations.MIGRATION_3_4)
                    addMigrations(Migrations.MIGRATION_4_5)
                    addMigrations(Migrations.MIGRATION_5_6)
                    addMigrations(Migrations.MIGRATION_6_7)
                    addMigrations(Migrations.MIGRATION_7_8)
                    addMigrations(Migrations.MIGRATION_8_9)
                    addMigrations(Migrations.MIGRATION_9_10)
                }

                ZennonixDatabase.database = instance.build()
            }
            ZennonixDatabase.database!!
        }
}
