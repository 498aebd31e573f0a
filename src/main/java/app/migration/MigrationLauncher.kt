package app.migration

import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Entry point for migrating the user's stored TPA secrets; runs [LocalSecretMigrator]
 * on the IO dispatcher.
 */
internal class MigrationLauncher(
    private val fragment: MigrationFragment,
    private val activity: AppCompatActivity,
    private val callback: MigrationResetCallback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * As a launch block (MigrationStepListener kind 0, in the host's lifecycle scope): [migrate]
     * with what it was built with.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        migrate(fragment, activity, callback)
    }

    companion object {
        suspend fun migrate(
            fragment: MigrationFragment,
            activity: AppCompatActivity,
            callback: MigrationResetCallback
        ) = withContext(Dispatchers.IO) {
            // Everything in LocalSecretMigrator, including its database work, starts on IO; the caller
            // suspends until it finishes, except for any launched ExtraSecretMigrator work.
            LocalSecretMigrator.migrate(fragment, activity, callback)
        }
    }
}
