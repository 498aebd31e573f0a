package app.cache.sync

import android.content.Context
import app.updates.ModuleUpdates
import app.zennonix.ZennonixTokenRepository
import app.zennonix.init.ZennonixDatabase
import app.zennonix.network.ApiCall
import app.zennonix.network.UpdateResult
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zennonix.device.DeviceInfoRepository

/**
 * The SDK's users: the stored UserInfo rows, which of them is current, and their sync to the
 * server.
 */
internal class UserRepository(
    val context: Context,
    val apiCall: ApiCall,
    val database: ZennonixDatabase,
    val tokenRepository: ZennonixTokenRepository,
    val configProvider: DeviceInfoRepository
) {

    val dispatcher = Dispatchers.IO

    /**
     * The current user's row id, -1 while there is none. It is read from the database when the
     * repository is built, so early readers may see -1.
     */
    val currentUserRowId = AtomicInteger(-1)

    /**
     * Set when ModuleUpdates is built; its updates are fetched again once the current user is
     * removed.
     */
    var moduleUpdates: ModuleUpdates? = null

    init {
        CoroutineScope(dispatcher).launch {
            PageCountJob(this@UserRepository).invoke()
        }
    }

    /**
     * The row marked current, or null.
     */
    suspend fun getCurrentUser(): UserInfo? = CurrentUserInfoFetchJob(this).invoke()

    suspend fun getUserInfo(rowId: Int): UserInfo? = database.withDatabase(UserInfoRowQuery(rowId))

    /**
     * Sends the user of rowId to the server when it has changes the server lacks; includeAll is
     * handed to the token lookup with it.
     */
    suspend fun syncUser(rowId: Int, includeAll: Boolean): UpdateResult = uploadUserData(this, rowId, includeAll)

    fun isLoggedIn(): Boolean = currentUserRowId.get() != -1

    /**
     * Stores the server's customer-group tracking flag ("customergrouptracking") on the user's row;
     * with no user there is nothing to store.
     */
    suspend fun updateCustomerGroupTracking(userInfo: UserInfo?, enabled: Boolean) {
        if (userInfo == null) return
        userInfo.isCustomerTracked = enabled
        database.withDatabase(UserInfoUpdateJob(userInfo))
    }
}
