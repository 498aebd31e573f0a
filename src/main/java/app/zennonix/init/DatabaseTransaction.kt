/*
 * Runs DatabaseCleanup inside one Room transaction, so its three DAO calls commit or roll back
 * together.
 */
package app.zennonix.init

import androidx.room.withTransaction
import com.zoho.zennonix.core.ZennonixDB

internal class DatabaseTransaction : suspend (ZennonixDB) -> Unit {
    override suspend operator fun invoke(db: ZennonixDB) = db.withTransaction {
        DatabaseCleanup(db).invoke()
    }
}
