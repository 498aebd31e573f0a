/*
 * Looks up the user by userId with an empty org id and takes one of three branches. It inserts a
 * new current row, updates an already current row, or marks a stored row current. Each branch ends
 * in syncUser.
 */
package app.cache.sync

import app.zennonix.init.AppState

internal class PageLoadJob(
    private val userRepository: UserRepository,
    private val userId: String
) {

    suspend operator fun invoke() {
        val database = userRepository.database
        val userInfo = AppState.runInDatabase(database, UserInfoLookupJob(userId))

        if (userInfo == null) {
            // Unknown user: store it as the current one and publish the new row id
            val newUserInfo = UserInfo(userId, AppState.appVersionId(userRepository.context), true)
            newUserInfo.orgId = ""
            // A null row id skips both publishing the id and syncing.
            val rowId: Long? = AppState.runInDatabase(database, CurrentUserInsertJob(newUserInfo))
            if (rowId != null) {
                userRepository.currentUserRowId.set(rowId.toInt())
                userRepository.syncUser(rowId.toInt(), true)
            }
        } else if (userInfo.isCurrent) {
            AppState.runInDatabase(database, UserInfoUpdateJob(userInfo))
            userRepository.syncUser(userInfo.rowId, false)
        } else {
            // The flag is set before UserInfoActivateJob writes the row, so the update stores it
            // as current.
            userInfo.isCurrent = true
            AppState.runInDatabase(database, UserInfoActivateJob(userInfo))
            userRepository.currentUserRowId.set(userInfo.rowId)
            userRepository.syncUser(userInfo.rowId, true)
        }
    }

}
