/*
 * Keeps an in-memory, ordered list of authenticator folders and their secrets for the current user
 * and mirrors every change to it into the local database, to a table of pending sync records and
 * to a table of watch entries. Within a folder, secrets form a chain in which each entry's nextId
 * holds the appId of the entry below it, and "-1" marks the last one. New folders and secrets are
 * put at the top with an index one below the current top, or 100 when there is nothing to go
 * above. Positions passed in by callers are positions in this list, so callers must read them from
 * the list's current state. Pending watch changes are pushed as JSON messages to a reachable watch
 * node.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.db.GroupModified
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.response.OldTpaValues
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.model.response.asImportModel
import com.zoho.accounts.lannovo.v2.model.response.asWatchModel
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import com.zoho.zennonix.analytics.ZAEvents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthenticatorFragmentViewModel(val application: Application) : ViewModel() {

    /**
     * Loaded once when the ViewModel is built, for the user whose zuid is current at that moment;
     * all positions and folder lookups in this class refer to this list.
     */
    val tpaGroupWithSecrets =
        LannoVoDBHandler.getTPAGroupWithSecretsForZuid2(MyZohoUtil().getCurrentUserZuid())
            .toMutableList()

    // True when the Wear OS companion app is present on the phone
    var isWearOsAppInstalled = try {
        // getPackageInfo throws when the package is absent, which the catch turns into false; the
        // check runs only once, when the ViewModel is created.
        application.packageManager.getPackageInfo("com.google.android.wearable.app", 0)
        true
    } catch (e: Exception) {
        false
    }

    /**
     * Reloads the list in place rather than assigning a new one, so any code holding a reference
     * to this list sees the new contents.
     */
    fun refreshTpaList() {
        tpaGroupWithSecrets.clear()
        tpaGroupWithSecrets.addAll(
            LannoVoDBHandler.getTPAGroupWithSecretsForZuid2(MyZohoUtil().getCurrentUserZuid())
                .toMutableList()
        )
    }

    /**
     * Replaces the contents with a caller-built list while keeping the same list object.
     */
    fun refreshTpaList(newList: List<TPAGroupWithSecrets>) {
        tpaGroupWithSecrets.clear()
        tpaGroupWithSecrets.addAll(newList)
    }

    /**
     * Finds the folder by groupId and the secret by appId, then deletes it; the secret must be
     * present in the loaded list, since a position of -1 from either lookup would fail when
     * indexing.
     */
    fun deleteTpaFromSearchResult(tpaSecrets: TPASecrets): Int {
        var groupIndex = tpaGroupWithSecrets.indexOfFirst { it.group.groupId == tpaSecrets.groupId }
        var tpaIndex =
            tpaGroupWithSecrets[groupIndex].secrets.indexOfFirst { it.appId == tpaSecrets.appId }
        deleteAuth(tpaSecrets, tpaIndex, groupIndex)
        return groupIndex
    }

    /**
     * Unlinks the secret from its folder's chain by pointing the entry above it at the removed
     * entry's nextId; for A→B→C, deleting B at position 1 makes A.nextId = C's appId. At position
     * 0 there is no entry above, so only the watch entry and the in-memory list change.
     */
    fun deleteAuth(authenticator: TPASecrets, tpaIndex: Int, currentGroupIndex: Int) {
        if (tpaIndex > 0) {
            val currentAuthenticator = tpaGroupWithSecrets[currentGroupIndex].secrets[tpaIndex - 1]
            currentAuthenticator.nextId = authenticator.nextId
            LannoVoDBHandler.updateTPASecret(currentAuthenticator)
            // No sync record is written while cloudSync is 1; a cloudSync of 2 keeps its "move"
            // kind, and any other value is recorded as "edit".
            if (currentAuthenticator.cloudSync != 1) {
                LannoVoDBHandler.insertTPAModified(
                    TPAModified(
                        currentAuthenticator.appId,
                        if (currentAuthenticator.cloudSync == 2) "move" else "edit",
                        currentAuthenticator.groupId
                    )
                )
            }
        }
        // The watch entry is updated with the value -1 before the secret is removed from the
        // in-memory list.
        LannoVoDBHandler.updateWatchData(authenticator.asWatchModel(-1))
        tpaGroupWithSecrets[currentGroupIndex].secrets.removeAt(tpaIndex)
    }


    /**
     * Derives the new folder's index from the current top folder, for example 100 becomes 99, so
     * the new folder sorts first; it is added to the list, saved, and logged as an "add" record
     * with the current time.
     */
    fun createNewFolder(folderName: String): TPAGroup {
        val firstFolder = tpaGroupWithSecrets.getOrNull(0)?.group
        val newFolder = MyZohoUtil().createAndReturnGroup(
            folderName,
            firstFolder?.serverGroupId ?: "-1"
        ).apply {
            index = if (firstFolder != null) firstFolder.index - 1 else 100
        }
        tpaGroupWithSecrets.add(0, TPAGroupWithSecrets(newFolder, mutableListOf()))
        LannoVoDBHandler.insertTPAGroup(newFolder)
        LannoVoDBHandler.insertTPAGroupModified(
            GroupModified(
                newFolder.groupId,
                "add",
                System.currentTimeMillis()
            )
        )
        return newFolder
    }

    /**
     * Each element of affectedGroups is paired with the folder at the same position and holds the
     * first reordered secret's position in that folder; 1000 means the folder is left as it is.
     */
    fun handleTpaAfterReorder(affectedGroups: List<Int>) {
        affectedGroups.forEachIndexed { index, tpaIndex ->
            if (tpaIndex == 1000) return@forEachIndexed
            val currentGroup = tpaGroupWithSecrets[index].secrets
            val currentGroupId = tpaGroupWithSecrets[index].group.groupId
            // Renumbering starts at the entry just above the change so that entry's nextId is
            // rewritten as well; with tpaIndex 2 and secrets[1].index 101, entry 1 stays 101 and
            // entry 2 becomes 102.
            var newIndex = if (tpaIndex == 0) 100 else currentGroup[tpaIndex - 1].index
            val startIndex = if (tpaIndex > 0) tpaIndex - 1 else 0
            for (i in startIndex until currentGroup.size) {
                // The last entry gets no successor and is linked to "-1".
                val nextAuthenticator = currentGroup.getOrNull(i + 1)
                var authModel = currentGroup[i]
                authModel.index = newIndex
                val nextId = nextAuthenticator?.appId ?: "-1"
                if (authModel.cloudSync != 1) {
                    // Reuses an existing pending record when there is one, so earlier field
                    // timestamps are kept.
                    val authPairModified = LannoVoDBHandler.getTpaModified(authModel.appId)
                        ?: TPAModified(authModel.appId, "edit", currentGroupId)
                    // An entry that is already marked 2 or that now sits in a different folder is
                    // recorded as a move into this folder.
                    if (authModel.cloudSync == 2 || authModel.groupId != currentGroupId) {
                        authPairModified.groupId = currentGroupId
                        authPairModified.setCloudSync("move")
                        authPairModified.next_id_time = System.currentTimeMillis()
                        authModel.cloudSync = 2
                        LannoVoDBHandler.insertTPAModified(authPairModified)
                    } else {
                        // Within the same folder a record is written only when the link changed or
                        // cloudSync is 5, so entries that did not change position produce no sync
                        // traffic.
                        if (authModel.nextId != nextId || authModel.cloudSync == 5) {
                            authPairModified.next_id_time = System.currentTimeMillis()
                            authPairModified.setCloudSync("edit")
                            authModel.setCloudSyncWithCheck(3)
                            LannoVoDBHandler.insertTPAModified(authPairModified)
                        }
                    }
                    // When the pending record is still an "add", cloudSync goes back to 1,
                    // whatever the branches above set it to.
                    if (authPairModified.sync == "add") {
                        authModel.cloudSync = 1
                    }
                }
                // The new link and folder are saved for every entry from startIndex to the end,
                // even for those that needed no sync record.
                authModel.nextId = nextId
                authModel.groupId = currentGroupId
                newIndex++
                LannoVoDBHandler.insertTPASecret(authModel)
            }
        }
    }

    /**
     * Rebuilds the chain of every folder except the first, which must exist, walking each folder
     * from the bottom so each entry learns the appId below it before it is compared.
     */
    fun moveTpaPostFolderCreation() {
        for (currentGroup in tpaGroupWithSecrets.subList(1, tpaGroupWithSecrets.size)) {
            var previousId = "-1"
            for (currentAuthModel in currentGroup.secrets.asReversed()) {
                val linkedId = previousId
                previousId = currentAuthModel.appId
                if (currentAuthModel.nextId != linkedId) {
                    currentAuthModel.nextId = linkedId
                    // previousId advances for every item, so each item is compared against the
                    // item directly below it.
                    if (currentAuthModel.cloudSync != 1) {
                        // A fresh record starts with an empty sync kind and keeps it unless the
                        // clamp below sets "edit".
                        val authPairModified = LannoVoDBHandler
                            .getTpaModified(currentAuthModel.appId)
                            ?: TPAModified(currentAuthModel.appId, "", currentGroup.group.groupId)
                        // Values above 3, such as 5, are lowered to 3 and the record is marked
                        // "edit".
                        if (currentAuthModel.cloudSync > 3) {
                            currentAuthModel.cloudSync = 3
                            authPairModified.sync = "edit"
                        }
                        LannoVoDBHandler.insertTPASecret(currentAuthModel)
                        // Only entries whose link actually changed are saved and get a new link
                        // timestamp.
                        authPairModified.next_id_time = System.currentTimeMillis()
                        LannoVoDBHandler.insertTPAModified(authPairModified)
                    }
                }
            }
        }
    }

    /**
     * Decodes each import string into secrets placed in one new folder whose id is the current
     * time in milliseconds, and returns true only if at least one secret came out.
     */
    fun checkImportStringData(
        provider: String,
        passphrase: String,
        urlString: List<String>
    ): Boolean {
        var isFileValid = false
        val currentZuid = MyZohoUtil().getCurrentUserZuid()
        val folderId = System.currentTimeMillis().toString()
        val firstFolder = tpaGroupWithSecrets.getOrNull(0)?.group
        val group = TPAGroup(
            folderId, firstFolder?.serverGroupId ?: "-1"
        )
        val mGroup = TPAGroupWithSecrets(group, mutableListOf())
        // For the GCM provider the key is derived from the passphrase with PBKDF2 and a fixed
        // salt; other providers use the passphrase as the key unchanged.
        val key: String = if (provider == "GCM") {
            AESCrypt().generatePBKDF2KeyString(passphrase, "9DN52aNzI5BwA+4v")
        } else passphrase
        for (authImportString in urlString) {
            val tpaImportSecrets = TpaUtils().importAuthenticators(
                authImportString, key, provider
            )
            val modelList = tpaImportSecrets.asImportModel(
                currentZuid,
                group.groupId
            )
            // Each decoded batch is saved right away with an "add" record and a watch entry,
            // before the result is known to be non-empty.
            LannoVoDBHandler.insertTPASecretList(modelList)
            modelList.forEach { model ->
                LannoVoDBHandler.insertTPAModified(
                    TPAModified(
                        model.appId, "add", group.groupId, System.currentTimeMillis()
                    )
                )
                LannoVoDBHandler.insertWatchTotp(model.asWatchModel(1))
            }
            mGroup.secrets.addAll(modelList)
        }
        // A folder is created only when something was imported; otherwise the folder object is
        // dropped and only the failure event is logged.
        if (mGroup.secrets.size > 0) {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.IMPORT_SUCCESSFULLY)
            // Makes sure a default folder exists before the import folder is added.
            if (LannoVoDBHandler.getDefaultTPAGroup() == null) MyZohoUtil().createDefaultGroup()
            // The name joins a date in "MMM. dd, yyyy" form and a time in "hh-mm aa" form, both in
            // the device locale.
            group.groupName = "Imported on " +
                    SimpleDateFormat(
                        "MMM. dd, yyyy", Locale.getDefault()
                    ).format(Date()) +
                    " at " + SimpleDateFormat(
                "hh-mm aa", Locale.getDefault()
            ).format(Date())
            group.index = if (firstFolder != null) firstFolder.index - 1 else 100
            group.cloudSync = 1
            // The folder is saved on the IO dispatcher in viewModelScope, while the in-memory
            // insert on the next line goes ahead without waiting.
            viewModelScope.launch(Dispatchers.IO) { AuthenticatorFragmentViewModelCheckImportStringDataClosure2(group).invoke(this) }
            tpaGroupWithSecrets.add(0, mGroup)
            isFileValid = true
        } else {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.IMPORT_FAILURE)
        }
        return isFileValid
    }

    /**
     * Saves an edited secret; it returns the position of the destination folder when the secret
     * moved, and -1 otherwise.
     */
    fun updateTpaSecret(
        oldTpaValues: OldTpaValues,
        tpaSecrets: TPASecrets,
        group: TPAGroup,
        tpaIndex: Int,
        fromSearch: Boolean
    ): Int {
        var searchIndex = -1
        // Field timestamps are set only for the fields that differ from the old values, so the
        // sync record shows which fields changed.
        if (tpaSecrets.cloudSync != 1) {
            tpaSecrets.cloudSync = 3
            val tpaSecretsModified = LannoVoDBHandler.getTpaModified(tpaSecrets.appId)
                ?: TPAModified(tpaSecrets.appId, "edit", tpaSecrets.groupId)
            if (oldTpaValues.appName != tpaSecrets.appName) tpaSecretsModified.app_name_time =
                System.currentTimeMillis()
            if (oldTpaValues.label != tpaSecrets.label) tpaSecretsModified.label_time =
                System.currentTimeMillis()
            if (oldTpaValues.iconFile != tpaSecrets.iconPath) tpaSecretsModified.app_logo_time =
                System.currentTimeMillis()
            if (oldTpaValues.groupId != group.groupId) {
                tpaSecretsModified.groupId = group.groupId
                tpaSecretsModified.sync = "move"
                tpaSecretsModified.next_id_time = System.currentTimeMillis()
            }
            LannoVoDBHandler.insertTPAModified(tpaSecretsModified)
        }
        if (oldTpaValues.groupId != group.groupId) {
            // getOrNull gives nothing at position 0, so when a secret leaves the top of a folder
            // there is no entry above it to relink.
            tpaGroupWithSecrets[oldTpaValues.groupIndex].secrets.getOrNull(tpaIndex - 1)?.let {
                it.nextId = oldTpaValues.nextId
                if (it.cloudSync != 1) {
                    // The entry above keeps a "move" record when its cloudSync is 2; otherwise it
                    // is set to 3 and logged as an "edit".
                    if (it.cloudSync != 2) {
                        it.cloudSync = 3
                        LannoVoDBHandler.insertTPAModified(
                            TPAModified(
                                it.appId,
                                "edit",
                                it.groupId,
                                0,
                                0,
                                0,
                                System.currentTimeMillis()
                            )
                        )
                    } else {
                        LannoVoDBHandler.insertTPAModified(
                            TPAModified(
                                it.appId,
                                "move",
                                it.groupId,
                                0,
                                0,
                                0,
                                System.currentTimeMillis()
                            )
                        )
                    }
                }
                LannoVoDBHandler.updateTPASecret(it)
            }
            // tpaIndex must still be the secret's position in the old folder, since it is used to
            // find the entry above and to remove the secret.
            tpaGroupWithSecrets[oldTpaValues.groupIndex].secrets.removeAt(tpaIndex)
            val folderIndex =
                tpaGroupWithSecrets.indexOfFirst { it.group.groupId == group.groupId }
            val topTpa = tpaGroupWithSecrets[folderIndex].secrets.firstOrNull()
            // The moved secret goes to the top of its new folder, one index below the current top
            // and linked to it, or with index 100 and "-1" when the folder is empty.
            tpaSecrets.index = if (topTpa != null) topTpa.index - 1 else 100
            tpaSecrets.nextId = topTpa?.appId ?: "-1"
            tpaSecrets.groupId = group.groupId
            tpaGroupWithSecrets[folderIndex].secrets.add(0, tpaSecrets)
            searchIndex = folderIndex
        } else if(fromSearch){
            // An edit in the same folder replaces the list entry with the passed object only when
            // fromSearch is true.
            tpaGroupWithSecrets[oldTpaValues.groupIndex].secrets.set(tpaIndex,tpaSecrets)
        }
        // The secret is saved in the background in both cases.
        viewModelScope.launch(Dispatchers.IO) { AuthenticatorFragmentViewModelUpdateTpaSecretClosure3(tpaSecrets).invoke(this) }
        return searchIndex
    }

    fun addNewFolder(group: TPAGroup) {
        Log.d("addNewG", "vm")
        // With no existing folders, the index and nextId the group already has are left as they
        // are.
        tpaGroupWithSecrets.firstOrNull()?.group?.let {
            group.nextId = it.serverGroupId
            group.index = it.index - 1
        }
        tpaGroupWithSecrets.add(0, TPAGroupWithSecrets(group, mutableListOf()))
        viewModelScope.launch(Dispatchers.IO) { AuthenticatorFragmentViewModelAddNewFolderClosure(group).invoke(this) }
    }

    /**
     * Marked 1 before anything else, so none of the sync-record branches elsewhere apply to it
     * yet; the folder must be in the list, because a -1 from the lookup would fail when indexing.
     */
    suspend fun insertNewTpaSecret(tpaSecrets: TPASecrets, groupId: String): Int {
        tpaSecrets.cloudSync = 1
        val folderIndex =
            tpaGroupWithSecrets.indexOfFirst { it.group.groupId == groupId }
        val topTpa = tpaGroupWithSecrets[folderIndex].secrets.firstOrNull()
        tpaSecrets.index = if (topTpa != null) topTpa.index - 1 else 100
        tpaSecrets.nextId = topTpa?.appId ?: "-1"
        tpaGroupWithSecrets[folderIndex].secrets.add(0, tpaSecrets)
        // Unlike the other writes, this call waits for the IO work to finish before it returns the
        // folder position.
        withContext(Dispatchers.IO) { AuthenticatorFragmentViewModelInsertNewTpaSecretClosure2(tpaSecrets, groupId).invoke(this) }
        return folderIndex
    }

    fun shouldShowEmptyState(): Boolean {
        // Both conditions must hold, for example a single folder and 0 saved secrets in the
        // database.
        return tpaGroupWithSecrets.size < 2 && LannoVoDBHandler.getSecretsCount() == 0
    }

    /**
     * Written by getBestNodeForTotpSync and read right after it inside the same sync coroutine.
     */
    private var currentNode: String? = null

    /**
     * Tasks.await blocks the calling thread and cannot run on the main thread, so this is called
     * only from the IO coroutine below.
     */
    private fun getBestNodeForTotpSync() {
        val appOpenCapabilityTask = Wearable.getCapabilityClient(application)
            .getCapability("appOpen", CapabilityClient.FILTER_REACHABLE)
        val appOpenCapability = Tasks.await(appOpenCapabilityTask)

        val nodes = appOpenCapability.nodes
        currentNode = pickBestNodeId(nodes)
    }

    private fun pickBestNodeId(nodes: Set<Node>): String? {
        // Prefers a node connected directly to the phone, then any reachable node, and gives null
        // when the set is empty.
        val nearbyNode = nodes.firstOrNull { it.isNearby }
        return nearbyNode?.id ?: nodes.firstOrNull()?.id
    }

    /**
     * Does nothing without the companion app or pending changes; the local watch tables are
     * cleared and marked synced only in the success listener, so a failed send leaves them to be
     * sent on a later call.
     */
    fun syncModifiedDataToWatch() {
        if(!isWearOsAppInstalled) return
        viewModelScope.launch(Dispatchers.IO) {
            val model = LannoVoDBHandler.getModifiedDataFromWatchDb()
            if (model.isNotEmpty()) {
                getBestNodeForTotpSync()
                android.util.Log.d("wearAuth",currentNode.toString())
                if (currentNode != null) {
                    // Send data to the watch
                    val messageJson = Gson().toJson(model)
                    Wearable.getMessageClient(application)
                        .sendMessage(currentNode!!, "/totp_modified", messageJson.toByteArray())
                        .addOnSuccessListener {
                            LannoVoDBHandler.clearDeletedFromWatchDb()
                            LannoVoDBHandler.markAllWatchTotpsSynced()
                            // The account list is sent to the same node only after the changes
                            // have been delivered.
                            val zuidEmailPairList = LannoVoDBHandler.getZuidEmailPairList()
                            Wearable.getMessageClient(application)
                                .sendMessage(
                                    currentNode!!,
                                    "/data_account_list",
                                    Gson().toJson(zuidEmailPairList).toByteArray()
                                )
                        }
                }
            }
        }
    }

}
