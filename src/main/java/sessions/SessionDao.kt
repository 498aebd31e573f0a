package sessions

import androidx.room.Dao

/**
 * The SDK database's session DAO; no caller queries it yet, so it declares no query.
 */
@Dao
interface SessionDao
