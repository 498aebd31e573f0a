package app.migration

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.auth.flow.TpaManager.Companion.fetchTpasForCurrentUser
import com.zoho.accounts.lannovo.v2.model.db.TPAModified as TpaModified
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Migrates the secrets stored for the current user:
 * - Assigns icons, marks them for cloud sync and records them as modified apps
 * - If pending secrets exist, delegates to [ExtraSecretMigrator]
 * - Otherwise, fires the TPA listing call and reports the result on the main thread
 */
internal object LocalSecretMigrator {

    suspend fun migrate(
        fragment: MigrationFragment,
        activity: AppCompatActivity,
        callback: MigrationResetCallback
    ) {
        val localV3Secrets = LannoVoDbHelper.getSecretsByZuid(fragment.currentUser.zuid)

        for (secret in localV3Secrets) {
            // Assign a bundled SVG icon when the secret has none
            if (secret.iconPath.isBlank()) {
                try {
                    var name = secret.appName.trim()
                    if (name.isNotEmpty()) name = "${name[0].toString().uppercase()}${name.substring(1)}"
                    activity.assets.open("SVG/$name.svg").close()
                    secret.iconPath = "SVG/$name.svg"
                    secret.appLogo = 2
                } catch (e: Exception) {
                    // No bundled icon for this app
                }
            }
            // Every stored secret gets cloudSync 3 whether or not an icon was found.
            secret.cloudSync = 3
            // An existing record is reused so its modification type is kept; a new one defaults to
            // "edit". Either way the secret time is refreshed.
            val tpaModified = LannoVoDbHelper.findAppByAppId(secret.appId)
                ?: TpaModified(
                    tpaId = secret.appId,
                    sync = "edit",
                    groupId = secret.groupId,
                    zuid = fragment.currentUser.zuid
                )
            tpaModified.app_secret_time = System.currentTimeMillis()
            LannoVoDbHelper.saveTpaApp(tpaModified)

            LannoVoDbHelper.saveTpaSecret(secret)
        }

        if (LannoVoDbHelper.hasPendingSecrets(fragment.currentUser.zuid)) {
            val retrialZuid = fragment.currentUser.zuid
            // Runs in the fragment's lifecycle scope, so it is cancelled if the fragment is
            // destroyed; the zuid is captured before launching. callback is not used on this path.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                ExtraSecretMigrator.migrate(retrialZuid, fragment)
            }
        } else {
            val error = fetchTpasForCurrentUser(
                fragment.currentUser.storedKey,
                activity,
                fragment.currentUser.zuid
            )
            withContext(Dispatchers.Main) {
                // Only failure is reported; on success the callback is never called here.
                error?.let { callback.onFailure(it) }
            }
        }
    }
}
