package app.migration

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Entry point for migrating the user's stored TPA secrets; runs [LocalSecretMigrator]
 * on the IO dispatcher.
 */
internal object MigrationLauncher {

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
