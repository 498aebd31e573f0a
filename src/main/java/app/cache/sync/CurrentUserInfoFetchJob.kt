/*
 * Reads the current user's info from the repository's database through AppState.runInDatabase and
 * CurrentUserInfoQuery.
 */
package app.cache.sync

import app.zennonix.init.AppState

internal class CurrentUserInfoFetchJob(private val userRepository: UserRepository) {

    suspend operator fun invoke() = AppState.runInDatabase(userRepository.database, CurrentUserInfoQuery())
}
