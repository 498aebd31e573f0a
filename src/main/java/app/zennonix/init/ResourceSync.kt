/*
 * Runs the cleanup transaction through AppState on the owner's database wrapper, then refreshes
 * the cache helper.
 */
package app.zennonix.init

import helpers.CacheHelper


internal class ResourceSync(private val owner: ZennonixStorage) {
    suspend operator fun invoke() {
        AppState.runTransaction(
            owner.dbWrapper,
            DatabaseTransaction()
        )
        CacheHelper.refresh()
    }
}
