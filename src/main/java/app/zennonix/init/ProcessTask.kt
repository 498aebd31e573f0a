/*
 * Passes the owner's database wrapper and a DatabaseReset to AppState.runTransaction.
 */
package app.zennonix.init

internal class ProcessTask(private val owner: ZennonixStorage) {
    suspend operator fun invoke(): Any? {
        return AppState.runTransaction(owner.dbWrapper, DatabaseReset(owner))
    }
}
