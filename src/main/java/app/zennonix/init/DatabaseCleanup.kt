/*
 * Calls three DAOs of the given database in sequence, ending with the non-fatal DAO's clearAll.
 */
package app.zennonix.init

import com.zoho.zennonix.core.ZennonixDB

internal class DatabaseCleanup(private val db: ZennonixDB) {

    suspend operator fun invoke() {
        db.getUpdateDao().clearStubRefs()
        db.getPropertyDao().stubInfo()
        db.getNonFatalDao().clearAll()
    }
}
