/*
 * Publishes the current user's row id to currentUserRowId, or -1 when there is no current user.
 */
package app.cache.sync

internal class PageCountJob(private val userRepository: UserRepository) {

    suspend operator fun invoke() {
        val count=userRepository.getCurrentUser()?.rowId ?: -1
        userRepository.currentUserRowId.set(count)
    }
}
