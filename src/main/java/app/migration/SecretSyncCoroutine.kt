package app.migration

import account.TPAGroup
import app.dialogs.AutoDismissDialogFragment
import app.model2.TotpItem as SyncOperation
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Compares the secrets grouped into [tpaGroups] with the ones stored for the user,
 * collects the resulting operations in [allOperations] and then hands them to
 * [ShowSecretsCoroutine] on the main thread.
 */
internal object SecretSyncCoroutine {

    /**
     * Runs on the caller's dispatcher and switches to Main only to show the result. allOperations
     * is appended to, never cleared, so it must arrive empty or prior entries remain ahead of
     * these.
     */
    suspend fun sync(
        fragment: MigrationFragment2,
        tpaGroups: List<TPAGroup>?,
        deleteOperationIndex: Ref.IntRef,
        allOperations: ArrayList<SyncOperation>,
        progressDialog: AutoDismissDialogFragment
    ) {

        val deviceTpaGroup = LannoVoDbHelper.findTpaGroupByZuid(fragment.zohoUser.zuid)
        if (deviceTpaGroup != null) {
            val v3Secrets = LannoVoDbHelper.getSecretsByZuid(fragment.zohoUser.zuid).toMutableList()

            val addOperations = mutableListOf<SyncOperation>()

            tpaGroups?.forEach { group ->
                group.secrets?.forEach { v2Secret ->
                    val existingIndex = v3Secrets.indexOfFirst {
                        // A stored secret matches only when both appName and label are equal; each
                        // match removes one entry, so duplicates pair off one to one.
                        it.appName == v2Secret.appName && it.label == v2Secret.label
                    }

                    if (existingIndex != -1) {
                        v3Secrets.removeAt(existingIndex)
                        addOperations.add(v2Secret.toOperation(2))
                    } else {
                        allOperations.add(v2Secret.toOperation(0))
                    }
                }
            }
            // Set after every group is read, so entries before this index are the code-0 adds of
            // all groups; the matched and the leftover stored secrets follow once.
            deleteOperationIndex.element = allOperations.size
            allOperations.addAll(addOperations)
            // Stored secrets left unmatched become code-1 operations built from label and
            // appName.
            allOperations.addAll(v3Secrets.map { SyncOperation(it.label, 1, it.appName) })
        } else {
            // Flags are cleared before lookups so only devices re-marked with code "2" below keep
            // it.
            LannoVoDbHelper.clearDeviceFlag(fragment.zohoUser.zuid)
            tpaGroups?.forEach { group ->
                group.secrets?.forEach {
                    // Only a device with tpa code "1" matches; it is moved to "2" rather than
                    // producing an add operation.
                    val deviceFromV3 = LannoVoDbHelper.getDeviceByLabelOrIssuer(fragment.zohoUser.zuid, it.label, it.appName, "1")
                    if (deviceFromV3 != null) {
                        deviceFromV3.tpaCode = "2"
                        LannoVoDbHelper.saveDevice(deviceFromV3)
                    } else {
                        allOperations.add(it.toOperation(0))
                    }
                }
            }

            // Entries before this index are the code-0 adds; everything after comes from stored
            // devices.
            deleteOperationIndex.element = allOperations.size

            val tpaCode2Devices = LannoVoDbHelper.getDevicesByZuid(fragment.zohoUser.zuid)
                .map { SyncOperation(it.email, (it.tpaCode ?: "2").toInt(), it.issuer) }

            allOperations.addAll(tpaCode2Devices)
        }

        // ShowSecretsCoroutine is called on Main, presumably because it touches the fragment and
        // dialog.
        withContext(Dispatchers.Main) {
            (ShowSecretsCoroutine(fragment, progressDialog, allOperations, deleteOperationIndex, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
    }
}

/** The row an old-list secret gives, with what the migration found for it. */
private fun account.TPASecrets.toOperation(viewType: Int) = SyncOperation(label, viewType, appName)
