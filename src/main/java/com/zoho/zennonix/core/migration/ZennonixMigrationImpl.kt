/*
 * Reads legacy values from the read-only SQLite database "crazy_db" and from a shared preferences
 * file, and can delete that database. The database handle is opened lazily, and every call runs on
 * Dispatchers.IO. One method returns the newest uuid and device id pair. The other returns the
 * current user's id, device id and an Int tracking state, which oldTrackingStateToNew converts
 * from the old boolean flags.
 */
package com.zoho.zennonix.core.migration

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ZennonixMigrationImpl(private val context: Context) : ZennonixMigration {
    /**
     * If opening fails, for example because the file does not exist, null is cached and the open
     * is never retried.
     */
    private val db by lazy {
        val dbPath = context.getDatabasePath("crazy_db")
        try {
            SQLiteDatabase.openDatabase(dbPath.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun delete() {
        // This check is the first access to db, so it may trigger the lazy open.
        if (db == null) return
        withContext(Dispatchers.IO) {
            // The handle is closed before the file is deleted.
            db?.close()
            context.deleteDatabase("crazy_db")
        }
    }

    override suspend fun getCurrentUuidVsDeviceIdPair(): Pair<String, String>? {
        return withContext(Dispatchers.IO) {
            var cursor: Cursor? = null
            try {
                // Ordering by _id descending with limit 1 picks the row with the highest _id.
                cursor = db?.rawQuery("select * from dinfo order by _id desc limit 1", null)
                // A missing table throws and is caught below, so it also yields null.
                if (cursor == null || !cursor.moveToFirst()) return@withContext null

                val uuid = cursor.getString(cursor.getColumnIndex("udid"))
                val deviceId = cursor.getString(cursor.getColumnIndex("jp_id"))
                if (uuid == null || deviceId == null || uuid.isEmpty() || deviceId.isEmpty()) return@withContext null

                return@withContext Pair(uuid, deviceId)
            } catch (e: Exception) {
                return@withContext null
            } finally {
                cursor?.close()
            }
        }
    }

    override suspend fun getUserIdAndTrackingState(): Triple<String?, String?, Int>? {
        return withContext(Dispatchers.IO) {
            // With no database there is no fallback to preferences.
            if (db == null) return@withContext null
            val cursor: Cursor? = db?.rawQuery("select * from uinfo where iscurrent = 1 limit 1", null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    val userId = cursor.getString(cursor.getColumnIndex("emailid"))
                    val deviceId = cursor.getString(cursor.getColumnIndex("jp_id"))
                    // An incomplete row returns null instead of falling through to the
                    // preferences.
                    if (deviceId == null || userId == null || userId.isEmpty() || deviceId.isEmpty()) return@withContext null

                    // String?.toBoolean is true only for "true", ignoring case; null or any other
                    // text gives false.
                    val isAnonymous = cursor.getString(cursor.getColumnIndex("anonymous")).toBoolean()
                    val trackingState =
                        cursor.getString(cursor.getColumnIndex("donttrack")).toBoolean()
                            .oldTrackingStateToNew(
                                cursor.getString(cursor.getColumnIndex("should_send_crash"))
                                    .toBoolean(), isAnonymous
                            )

                    return@withContext Triple(userId, deviceId, trackingState)
                }
            } finally {
                cursor?.close()
            }
            // No current user row was found, so the flags come from preferences, are treated as
            // anonymous, and both ids are null. For example, is_enabled false with
            // default_send_crash_alone true gives 6.
            val preferences = context.getSharedPreferences("JProxyHandsetId", 0)
            val trackingState = (!preferences.getBoolean("is_enabled", true)).oldTrackingStateToNew(
                preferences.getBoolean("default_send_crash_alone", true), true
            )
            return@withContext Triple(null, null, trackingState)
        }
    }

    // Receiver is the old "don't track usage" flag; maps the old flags to the new tracking state.
    private fun Boolean.oldTrackingStateToNew(shouldSendCrash: Boolean, isAnonymous: Boolean): Int {
        // Worked cases: don't-track false, crash true, not anonymous gives 1; the same flags with
        // anonymous gives 4. Don't-track true with crash false gives -1 either way.
        return when (this) {
            true -> {
                if (shouldSendCrash) {
                    if (isAnonymous) 6 else 3
                } else {
                    if (isAnonymous) -1 else -1
                }
            }
            false -> {
                if (shouldSendCrash) {
                    if (isAnonymous) 4 else 1
                } else {
                    if (isAnonymous) 5 else 2
                }
            }
        }
    }
}
