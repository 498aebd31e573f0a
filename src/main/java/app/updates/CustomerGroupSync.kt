/*
 * Passes the customer-group tracking flag and the given user to the user manager's tracking
 * update.
 */
package app.updates

import app.cache.sync.UserInfo

internal class CustomerGroupSync(
    private val manager: ModuleUpdates,
    private val enabled: Boolean,
    private val appInfo: UserInfo?
) {
    suspend fun run() {
        val userRepo = manager.userManager
        userRepo.updateCustomerGroupTracking(appInfo, enabled)
    }
}
