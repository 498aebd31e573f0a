package app.zennonix.init

import android.content.Context
import com.zoho.zennonix.core.ZennonixDB
import kotlinx.coroutines.sync.Mutex

/**
 * Holder of the SDK's one Room database. The database is built on first use by DatabaseLoader,
 * under lock, and kept in the static database for every holder in the process.
 */
internal class ZennonixDatabase(val dbKey: DbKey, val context: Context) {

    /**
     * Guards the first build of database.
     */
    val lock = Mutex()

    /**
     * The shared database, built on the first call.
     */
    suspend fun getDatabase(): ZennonixDB = DatabaseLoader(this).invoke()

    /**
     * Runs block on the shared database and returns what it returns.
     */
    suspend fun <T> withDatabase(block: suspend (ZennonixDB) -> T): T = block(getDatabase())

    companion object {
        /**
         * Null until DatabaseLoader has built the database.
         */
        @JvmStatic
        @Volatile
        var database: ZennonixDB? = null
    }
}
