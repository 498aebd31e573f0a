/*
 * Keeps the current user's groups and their secrets in memory for the screens that edit them, and
 * finds a connected wearable node. The groups list is loaded once at construction.
 * mergeWithPreviousItem, insertIntoGroup and reloadGroups all change that list in place, so any
 * holder of it sees their changes. Database writes go through LannoVoDbHelper, and each change
 * that should sync also gets a TPAModified record. fetchGroups runs the node lookup on the IO
 * dispatcher, because that lookup blocks while it waits for the wearable client.
 */
package app.tpa

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Wearable
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

class GroupViewModel(application: Application) : ViewModel() {
    /**
     * Kept so later methods can read the current user id from shared preferences.
     */
    val application = application
    @JvmField
    val groups: ArrayList<TPAGroupWithSecrets> = LannoVoDbHelper.getGroupsByZuid(
        application.getSharedPreferences("com.zoho.myzoho.prefs", 0)
            .getString("current_user_zuid", "").orEmpty()
    ).toCollection(ArrayList())
    private var defaultNodeId: String? = null
    val nodeId: String? get() = defaultNodeId
    private var initialized = false

    init {
        initialized = true
    }

    fun findPrimaryNodeId() {
        // A nearby connected node is preferred, then any connected node; the result is null when
        // none is connected or the request fails with ExecutionException.
        defaultNodeId = try {
            Tasks.await(Wearable.getNodeClient(application).connectedNodes)
                .let { list ->
                    return@let list.firstOrNull { it.isNearby }?.let { it.id }?: list.firstOrNull()?.id
                }
        } catch (e: ExecutionException) {
            null
        }
    }

    /**
     * This unlinks a secret from its group's chain and takes it out of the list. For the chain
     * A→B→C, removing B at position 1 sets A's nextId to B's old nextId, so A points at C. The
     * previous secret gets a move record if its cloudSync is 2, an edit record otherwise, and none
     * if it is 1.
     */
    fun mergeWithPreviousItem(secrets: TPASecrets, position: Int, groupPosition: Int) {
        if (position > 0) {
            groups[groupPosition].secrets[position - 1].let {
                it.nextId = secrets.nextId
                LannoVoDbHelper.saveTpaSecret(it)
                if (it.cloudSync != 1) {
                    LannoVoDbHelper.saveTpaApp(
                        TPAModified(
                            tpaId = it.appId,
                            sync = if (it.cloudSync == 2) "move" else "edit",
                            groupId = it.groupId
                        )
                    )
                }
            }
        }
        // The removed secret is saved with index -1 rather than deleted.
        LannoVoDbHelper.saveTpaSecret(secrets.apply {
            index = -1
        })
        // The list removal comes after the saves, and position must be a valid index into that
        // group's secrets.
        groups[groupPosition].secrets.removeAt(position)
    }

    /**
     * This marks the secret with cloudSync 1 and places it at the head of a group. For the current
     * user, the group with this groupId gets it at position 0; its index is one below the old
     * first secret's, or 100 when the group is empty, and nextId points to that secret or is "-1".
     * For another user the list is untouched and the index comes from the secret found for that
     * user's group. The result is the group's position, or -1.
     */
    suspend fun insertIntoGroup(item: TPASecrets, groupId: String) = item.apply {
        cloudSync = 1
    }.let { secrets ->
        return@let if (secrets.zuid == application.getSharedPreferences("com.zoho.myzoho.prefs", 0)
                .getString("current_user_zuid", "").orEmpty()) {
            var groupIndex = -1
            for ((index, tpaGroupWithSecrets) in groups.withIndex()) {
                if (tpaGroupWithSecrets.group.groupId == groupId) {
                    groupIndex = index
                    break
                }
            }
            val first = groups[groupIndex].secrets.firstOrNull()
            secrets.index = if (first != null) first.index - 1 else 100
            secrets.nextId = first?.appId ?: "-1"
            groups[groupIndex].secrets.add(0, secrets)
            groupIndex
        } else {
            val existing = LannoVoDbHelper.findTpaGroupByZuid(secrets.zuid)?.let { group ->
                LannoVoDbHelper.findTpaSecretByGroupId(group.groupId)
            }
            secrets.index = if (existing != null) existing.index - 1 else 100
            secrets.nextId = existing?.appId ?: "-1"
            -1
        }.apply {
            // The list changes above happen on the caller's thread; only the two saves move to the
            // IO dispatcher.
            withContext(Dispatchers.IO) {
                LannoVoDbHelper.saveTpaSecret(secrets)
                // With it, as the shrunk build's save (SaveSecretCoroutine) does, its "add" record: the next sync
                // posts the new secret.
                LannoVoDbHelper.saveTpaApp(TPAModified(secrets.appId, "add", groupId, System.currentTimeMillis()))
            }
        }
    }

    /**
     * Clearing and refilling keeps the same list object, so holders of groups see the reload.
     */
    fun reloadGroups() {
        groups.clear()
        groups.addAll(
            LannoVoDbHelper.getGroupsByZuid(
                application.getSharedPreferences("com.zoho.myzoho.prefs", 0)
                    .getString("current_user_zuid", "").orEmpty()
            )
        )
    }

    fun fetchGroups() {
        if (!initialized) {
            return
        }

        // The lookup runs in viewModelScope, so it is cancelled when the ViewModel is cleared; the
        // groups list is not reloaded here.
        viewModelScope.launch(Dispatchers.IO) {
            findPrimaryNodeId()
        }
    }

}
