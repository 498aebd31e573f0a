package app.vault2

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.security.ChamberDao
import com.zoho.sdk.vault.db.VaultDatabase
import java.util.concurrent.Callable

// The names SecretListViewModel titles a list with, read again whenever their table changes.

/** The name of the chamber, or null when chamber_table has no such chamber. */
fun ChamberDao.getChamberName(chamberId: Long): LiveData<String?> =
    nameQuery(database as RoomDatabase, "chamber_table", "SELECT `name` FROM `chamber_table` WHERE `chamberId` = ?", chamberId)

/** The name of the secret type, or null when secret_type_table has no such type. */
fun VaultDatabase.getSecretTypeName(secretTypeId: Long): LiveData<String?> =
    nameQuery(this, "secret_type_table", "SELECT `name` FROM `secret_type_table` WHERE `secretTypeId` = ?", secretTypeId)

private fun nameQuery(database: RoomDatabase, table: String, sql: String, id: Long): LiveData<String?> =
    database.invalidationTracker.createLiveData(arrayOf(table), false, Callable {
        database.query(sql, arrayOf<Any?>(id)).use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        }
    })
