package app.zennonix.init

import androidx.room.withTransaction
import com.zoho.zennonix.core.ZennonixDB

internal class DatabaseTransaction {
    /**
     * Room's withTransaction rolls back all of the cleanup if any step throws.
     */
    suspend operator fun invoke(db: ZennonixDB) = db.withTransaction {
        DatabaseCleanup(db).invoke()
    }
}
