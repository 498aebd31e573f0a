package app.cache.sync

import app.database.runWithDatabase

internal class CurrentUserInfoFetchJob(private val userRepository: UserRepository) {

    /**
     * Returns null when no row is marked current.
     */
    suspend operator fun invoke() = runWithDatabase(userRepository.database, CurrentUserInfoQuery())
}
