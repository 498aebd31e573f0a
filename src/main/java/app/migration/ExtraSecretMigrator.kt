package app.migration

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.auth.flow.AppShortcuts.appendFeedbackLog
import app.auth.flow.TpaManager.Companion.fetchTpasForCurrentUser
import com.zoho.accounts.lannovo.v2.model.db.TPAModified as TpaModified
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import filter.SecretFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Migrates the secrets that are still pending for [MigrationFragment]'s user:
 * - Marks the devices of the stored secrets with tpa code 2
 * - Saves the filtered pending secrets locally
 * - Fires the TPA listing, then reports the result on the main thread
 */
internal object ExtraSecretMigrator {

    suspend fun migrate(zuid: String, fragment: MigrationFragment) {
        val existingSecrets = LannoVoDbHelper.getSecretsByZuid(zuid)
            .map { it.appSecret }

        // Flags are cleared first; only devices whose secret is already stored get code "2" back.
        LannoVoDbHelper.clearDeviceFlag(zuid)
        existingSecrets.forEach { secret ->
            LannoVoDbHelper.getDeviceBySecret(zuid, secret)?.apply {
                tpaCode = "2"
                LannoVoDbHelper.saveDevice(this)
            }
        }

        // Pending secrets are those with tpa code "1", then narrowed by SecretFilter.
        var extraTpaSecrets = LannoVoDbHelper.getTPASecretsByTpaCode(zuid, 1.toString())

        extraTpaSecrets = SecretFilter.filterSecrets(zuid, extraTpaSecrets)
        if (extraTpaSecrets.isNotEmpty()) {
            extraTpaSecrets.forEach { secret ->
                try {
                    var name = secret.appName.trim()
                    // The first character is capitalised to match asset names, e.g. "github" gives
                    // "SVG/Github.svg".
                    if (name.isNotEmpty()) name = "${name[0].toString().uppercase()}${name.substring(1)}"
                    // Opening the asset only checks it exists; a failure leaves iconPath and
                    // appLogo unchanged.
                    fragment.requireActivity().assets.open("SVG/$name.svg").close()
                    secret.iconPath = "SVG/$name.svg"
                    secret.appLogo = 2
                } catch (e: Exception) {
                    // No bundled icon for this app
                }
                // Each pending secret is recorded as an "add" with the current time.
                LannoVoDbHelper.saveTpaApp(
                    TpaModified(
                        secret.appId,
                        "add",
                        secret.groupId,
                        System.currentTimeMillis(),
                        zuid = fragment.currentUser.zuid
                    )
                )
            }
            LannoVoDbHelper.saveTpaSecrets(extraTpaSecrets)
            appendFeedbackLog("MIGRATION => V2 to V3 => MIGRATION DONE => HAS EXTRA V2 SECRETS => MIGRATED LOCALLY")
        }

        val error = fetchTpasForCurrentUser(
            fragment.currentUser.storedKey,
            fragment.requireActivity(),
            zuid
        )
        // Any non-null error is reduced to a failure with an empty message; the error itself is
        // not passed on.
        if (error == null) {
            withContext(Dispatchers.Main) {
                fragment.listener.onSuccess()
            }
        } else {
            withContext(Dispatchers.Main) {
                fragment.listener.onFailure("")
            }
        }
    }
}

/**
 * [ExtraSecretMigrator.migrate] as a launch block, as TpaMigrationHandler builds it when the user
 * already has stored secrets; the continuation argument is not kept.
 */
internal class TpaSecretMigrationCoroutine(
    private val zuid: String,
    private val fragment: MigrationFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ExtraSecretMigrator.migrate(zuid, fragment)
}
