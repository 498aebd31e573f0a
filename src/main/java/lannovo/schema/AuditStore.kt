/*
 * Buffers audit-log records as JSON text in one SQLite table until they are sent. insert appends a
 * row, loadAll reads every row back as RawEvent(logId, json) in logId order, and Dao.delete
 * removes a sent batch by those ids, while deleteAll empties the table. Each call moves to
 * Dispatchers.IO and uses the one helper, which is opened on first use.
 */
package lannovo.schema

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import appcontext.AppContextProvider
import audit.db.RawEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The audit logs waiting to be sent (table arm_log: logId, the record's JSON), oldest first.
 */
object AuditStore {
    private class Helper(context: Context) : SQLiteOpenHelper(context, "arm_logs.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS arm_log (logId INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /**
     * The helper is built on the first database call, so AppContextProvider must have a context by
     * then.
     */
    private val helper by lazy { Helper(AppContextProvider.getContext()) }

    /**
     * Every stored log, or an empty list.
     */
    suspend fun loadAll(): List<RawEvent>? = withContext(Dispatchers.IO) {
        // AUTOINCREMENT ids only grow, so ordering by logId gives insertion order, oldest first.
        // use closes the cursor even if reading throws.
        helper.readableDatabase.rawQuery("SELECT logId, json FROM arm_log ORDER BY logId", null).use { cursor ->
            val logs = ArrayList<RawEvent>(cursor.count)
            while (cursor.moveToNext()) logs.add(RawEvent(cursor.getLong(0), cursor.getString(1)))
            logs
        }
    }

    suspend fun insert(json: String) {
        withContext(Dispatchers.IO) {
            helper.writableDatabase.insert("arm_log", null, ContentValues().apply { put("json", json) })
        }
    }

    val dao = Dao()

    class Dao {
        /**
         * Deletes the given logs (after their batch was sent).
         */
        suspend fun delete(logs: List<RawEvent>) {
            withContext(Dispatchers.IO) {
                val db = helper.writableDatabase
                // Each batch is one transaction. If any delete throws, endTransaction in the
                // finally block rolls all of them back, so a batch is never half removed.
                db.beginTransaction()
                try {
                    for (log in logs) db.delete("arm_log", "logId = ?", arrayOf(log.id.toString()))
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        }

        suspend fun deleteAll() {
            // A null where clause removes every row, but the ids keep counting: after rows 1 and 2
            // are cleared, the next insert gets logId 3, because AUTOINCREMENT never reuses an id.
            withContext(Dispatchers.IO) { helper.writableDatabase.delete("arm_log", null, null) }
        }
    }
}
