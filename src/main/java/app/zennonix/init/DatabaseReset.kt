/*
 * Closes the given database first, then runs ClearPreferencesCoroutine for the owning storage on
 * the IO dispatcher once the close returns.
 */
package app.zennonix.init

import com.zoho.zennonix.core.ZennonixDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DatabaseReset(private val owner: ZennonixStorage) : suspend (ZennonixDB) -> Unit {
    override suspend operator fun invoke(db: ZennonixDB) {
        db.close()
        withContext(Dispatchers.IO) {
            ClearPreferencesCoroutine(owner).invoke()
        }
    }
}
