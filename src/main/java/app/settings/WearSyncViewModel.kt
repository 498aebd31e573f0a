package app.settings

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.core.TaskDispatcher as OnResultListener
import app.db.query.Strings
import app.prefs.PrefsHelper
import com.google.gson.Gson
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.response.asWatchModel
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.zoho.accounts.lannovo.sharedmodule.WatchConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.concurrent.ExecutionException

class WearSyncViewModel(private val application: Application) : ViewModel(), MessageClient.OnMessageReceivedListener {

    private val _syncState = MutableLiveData<Int>()
    // The sync result (a message string resource) the settings screen observes.
    val syncState: LiveData<Int> get() = _syncState
    var wearNodeId: String? = null
    @JvmField var hasWearNode = false
    private val _pendingMessages = MutableLiveData<String?>()
    // The failure messages the settings screen observes.
    val pendingMessages: LiveData<String?> get() = _pendingMessages
    private val payloadPath = "/APP_OPEN_WEARABLE_PAYLOAD"

    init {
        // Messages from any node reach this listener.
        Wearable.getMessageClient(application).addListener(this)
    }

    suspend fun findWearNode() {
        try {
            // Ask the node API for the currently connected nodes
            val nodes = Tasks.await(Wearable.getNodeClient(application).connectedNodes)
            var message = 0
            // With no connected nodes, the capability lookup is skipped and wearNodeId and
            // hasWearNode keep their previous values.
            if (nodes.isEmpty()) {
                message = 2131951912
            } else {
                val capabilityInfo = Tasks.await(Wearable.getCapabilityClient(application)
                    .getCapability(WatchConstants.LANNOVO_AVAILABLE_CAPABILITY, CapabilityClient.FILTER_REACHABLE))
                wearNodeId = findNodeId(capabilityInfo.nodes)
                if (wearNodeId != null) {
                    PrefsHelper.putString(PrefsHelper.getPreferences(application), "wearOsNode", wearNodeId)
                    message = 2131952068
                } else {
                    withContext(Dispatchers.Main) { message = 2131951912 }
                }
                hasWearNode = wearNodeId != null
            }
            // LiveData.value may only be set on the main thread, hence the switch to
            // Dispatchers.Main.
            withContext(Dispatchers.Main) { _syncState.value = message }
        } catch (e: ExecutionException) {
            // A failed awaited task surfaces as ExecutionException and its message is posted to
            // _pendingMessages. Other exceptions propagate to the caller.
            withContext(Dispatchers.Main) { _pendingMessages.value = e.message }
        }
    }

    suspend fun syncWithWearOs(str: String) {
        try {
            AnalyticsEventLogger.logEvent("SYNC_WITH_WEAR_OS_CLICKED-V3_TPA_PAGE", null)
            AnalyticsLogger.trackEvent("SYNC_WITH_WEAR_OS_CLICKED-V3_TPA_PAGE")
        } catch (e: Exception) {
            ZennonixNonFatals.recordException(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        // Refreshes wearNodeId and hasWearNode before sending. Passing false means a missing node
        // posts no sync state here.
        updateWearConnection(false)
        sendTotpAccounts(str, true)
    }

    suspend fun updateWearConnection(notifyIfMissing: Boolean) {
        try {
            val capabilityInfo = Tasks.await(Wearable.getCapabilityClient(application)
                .getCapability(WatchConstants.APP_OPEN_CAPABILITY, CapabilityClient.FILTER_REACHABLE))
            wearNodeId = findNodeId(capabilityInfo.nodes)
            if (wearNodeId == null) {
                withContext(Dispatchers.Main) { if (notifyIfMissing) _syncState.value = 2131951912 }
            }
            hasWearNode = wearNodeId != null
        } catch (e: ExecutionException) {
            withContext(Dispatchers.Main) { _pendingMessages.value = e.message }
        }
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        try {
            // The payload bytes are decoded as UTF-8, and any decoding error is swallowed by the
            // catch below.
            val str = String(messageEvent.data, StandardCharsets.UTF_8)
            if (messageEvent.path == payloadPath) {
            }
        } catch (e: Exception) {
        }
    }

    suspend fun sendTotpData(str: String) {
        try {
            val connectedNodesTask = Wearable.getNodeClient(application).connectedNodes
            val nodes = Tasks.await(connectedNodesTask)
            if (nodes.isEmpty()) {
                withContext(Dispatchers.Main) { _syncState.value = 2131951912 }
                return
            }
            // Same refresh as in syncWithWearOs. The connected-nodes check above has already
            // posted the state for the no-node case.
            updateWearConnection(false)
            sendTotpAccounts(str, false)
        } catch (e: ExecutionException) {
            withContext(Dispatchers.Main) { _pendingMessages.value = e.message }
        }
    }

    suspend fun sendTotpAccounts(str: String, syncAll: Boolean) {
        // Returns without sending when the last node lookup found no node. Callers therefore run
        // updateWearConnection first so that hasWearNode and wearNodeId are current.
        if (!hasWearNode) return
        val accounts: List<*>
        // When syncAll is false, the accounts of the single user str go to "/totp_sync"; otherwise
        // the collected list goes to "/totp_all".
        val sendTask = if (!syncAll) {
            accounts = LannoVoDBHandler.getAllTPASecrets(str).asWatchModel(0)
            val json = Gson().toJson(accounts)!!
            val bytes = json.toByteArray(Charsets.UTF_8)
            Wearable.getMessageClient(application).sendMessage(wearNodeId ?: "", "/totp_sync", bytes)
        } else {
            val arrayList = ArrayList<Any?>()
            accounts = arrayList
            if (Strings.hasText(str)) {
                // A single account is only sent while watch sync is switched on
                val sharedPreferences = application.getSharedPreferences("com.zoho.myzoho.prefs", 0)
                // A missing preference reads as false, so nothing is added and an empty list is
                // sent.
                if (sharedPreferences.getBoolean("watchSyncOn", false)) {
                    arrayList.addAll(LannoVoDBHandler.getAllTPASecrets(str).asWatchModel(0))
                }
            } else {
                // An empty str gathers the accounts of every stored user into one payload.
                for (user in LannoVoDbHelper.getAllZohoUsersSorted()) {
                    arrayList.addAll(LannoVoDBHandler.getAllTPASecrets(user.zuid).asWatchModel(0))
                }
            }
            val json = Gson().toJson(arrayList)
            val bytes = json.toByteArray(Charsets.UTF_8)
            Wearable.getMessageClient(application).sendMessage(wearNodeId ?: "", "/totp_all", bytes)
        }
        // The listener receives the same str and accounts list that were sent, so the completion
        // result can be matched to them.
        sendTask.addOnCompleteListener(SyncResultListener(str, accounts, this, 0))
    }

    suspend fun notifySyncDisabled(str: String?) {
        try {
            LannoVoDbHelper.updateWearSync(str ?: "", false)
            // A null str clears every stored wear account row; otherwise only that user's rows are
            // deleted. updateWearSync above receives "" for null.
            if (str == null) {
                LannoVoDBHandler.deleteAllFromWatchDb()
            } else {
                LannoVoDbHelper.deleteAuthenticatorsByUser(str)
            }
            // Passing true posts the no-node state when the lookup finds nothing; line 195 then
            // posts it again.
            updateWearConnection(true)
            if (hasWearNode) {
                // A null str is sent as an empty payload.
                val charSequence = str.orEmpty().toByteArray(Charsets.UTF_8)
                val messageClient = Wearable.getMessageClient(application)
                val nodeId = wearNodeId
                val sendTask = messageClient.sendMessage(nodeId.orEmpty(), "/sync_disabled", charSequence)
                // The dispatcher implements the raw Java listener; kind 7 reads only isSuccessful.
                @Suppress("UNCHECKED_CAST")
                sendTask.addOnCompleteListener(OnResultListener(7, str, this) as OnCompleteListener<Int>)
                return
            }
            withContext(Dispatchers.Main) { _syncState.value = 2131951912 }
        } catch (e: ExecutionException) {
            withContext(Dispatchers.Main) { _pendingMessages.value = e.message }
        }
    }

    // Run when the wear settings screen opens with sync on: refreshes the watch node (and the
    // stored node id) and pushes every stored user's accounts to it as one "/totp_all" payload.
    suspend fun refreshOidcUserProfileAndPushToWear() {
        findWearNode()
        sendTotpAccounts("", true)
    }

    // Prefers a nearby node, otherwise falls back to the first known node
    fun findNodeId(set: Set<Node?>): String? {
        // Every entry must be non-null; a null element is dereferenced here and throws.
        val nearbyNode = set.firstOrNull { it!!.isNearby }
        // For example, with A not nearby and B nearby the result is B's id. With only A it is A's
        // id, and an empty set gives null.
        return nearbyNode?.id ?: set.firstOrNull()?.id
    }

    /**
     * Shows the message resource messageId on the screen through syncState; the Java wear sync
     * coroutines (SimpleMessageSuspend, ...) hand their outcome on here, as syncState itself is
     * read-only outside.
     */
    fun showSyncMessage(messageId: Int) {
        _syncState.value = messageId
    }

    // A send to the watch that did not go through (SyncResultListener): the watch counts as
    // unreachable until the next lookup, and the screen shows the cannot-connect message.
    fun onSyncFailed() {
        hasWearNode = false
        _syncState.value = R.string.error_cannot_connect_watch
    }

    override fun onCleared() {
        super.onCleared()
        // The listener added in init is removed, so the client no longer holds this view model.
        Wearable.getMessageClient(application).removeListener(this)
    }
}
