package app.settings

import android.app.Application
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.callbacks.OnResultListener
import app.db.query.Strings
import app.model.ConnectedNodesRequest
import app.model.MessageClient
import app.model.MessageEvent
import app.model.NodeEntry
import app.prefs.PrefsHelper
import app.util.DbUtil
import app.util.Preconditions
import app.shared.WearAccountMapper
import com.zoho.accounts.lannovo.v2.database.DatabaseQueryTask
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals
import gms.api.ApiSettings
import gms.calls.AddListenerCall
import gms.converters.NodeListConverter
import gms.internal.ListenerKey
import gms.internal.RegistrationBuilder
import gms.listeners.ListenerHolders
import gms.removal.RemoveListenerCall
import gms.tasks.TaskAwaiter
import gms.util.PendingResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wearable.parcel.OnMessageReceivedListener
import wearable.parcel.WearOptions
import wearable.parcel.WearServices
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.concurrent.ExecutionException

class WearSyncViewModel(private val application: Application) : ViewModel(), OnMessageReceivedListener {

    private val _syncState = MutableLiveData<Int>()
    var wearNodeId: String? = null
    private var hasWearNode = false
    private val _pendingMessages = MutableLiveData<String?>()
    private val payloadPath = "/APP_OPEN_WEARABLE_PAYLOAD"

    init {
        val wearablesClient = WearServices.getMessageClient(application)
        val messageFilter = IntentFilter("com.google.android.gms.wearable.MESSAGE_RECEIVED")
        messageFilter.addDataScheme("wear")
        // The wildcard host lets messages from any node match the filter.
        messageFilter.addDataAuthority("*", null)
        val arrayOfIntentFilters = arrayOf(messageFilter)
        val messageListenerKey = ListenerHolders.createListenerHolder(wearablesClient.looper, this, "MessageListener")
        val builder = RegistrationBuilder()
        builder.autoResolve = true
        builder.holder = messageListenerKey
        builder.registerCall = AddListenerCall(this, messageListenerKey, arrayOfIntentFilters, 8)
        builder.unregisterCall = RemoveListenerCall(this, 8)
        builder.methodKey = 24016
        wearablesClient.registerListener(builder.build())
    }

    suspend fun findWearNode() {
        try {
            // Ask the node API for the currently connected nodes
            val nodeClient = MessageClient(application, null, WearServices.API, WearOptions.DEFAULT, ApiSettings.DEFAULT)
            val connection = nodeClient.connection
            val nodesRequest = ConnectedNodesRequest(connection, 0)
            connection.dispatcher.enqueue(0, nodesRequest)
            val nodes = TaskAwaiter.await(PendingResults.toTask(nodesRequest, NodeListConverter(16))) as List<*>
            var message = 0
            // With no connected nodes, the capability lookup is skipped and wearNodeId and
            // hasWearNode keep their previous values.
            if (nodes.isEmpty()) {
                message = 2131951912
            } else {
                val capabilityInfo = TaskAwaiter.await(MessageClient(application, ApiSettings.DEFAULT, 0).getCapability())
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
            val capabilityInfo = TaskAwaiter.await(MessageClient(application, ApiSettings.DEFAULT, 0).getCapability())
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
            val nodeClient = MessageClient(application, null, WearServices.API, WearOptions.DEFAULT, ApiSettings.DEFAULT)
            val connection = nodeClient.connection
            val nodesRequest = ConnectedNodesRequest(connection, 0)
            connection.dispatcher.enqueue(0, nodesRequest)
            val connectedNodesTask = PendingResults.toTask(nodesRequest, NodeListConverter(16))
            val nodes = TaskAwaiter.await(connectedNodesTask) as List<*>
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
            accounts = WearAccountMapper.toWearAccounts(0, LannoVoDbHelper.getTpaAccounts(str))
            val json = WearSyncJson.gson.toJson(accounts)!!
            val bytes = json.toByteArray(Charsets.UTF_8)
            WearServices.getMessageClient(application).sendMessage(wearNodeId ?: "", bytes, "/totp_sync")
        } else {
            val arrayList = ArrayList<Any?>()
            accounts = arrayList
            if (Strings.hasText(str)) {
                // A single account is only sent while watch sync is switched on
                val sharedPreferences = application.getSharedPreferences("com.zoho.myzoho.prefs", 0)
                // A missing preference reads as false, so nothing is added and an empty list is
                // sent.
                if (sharedPreferences.getBoolean("watchSyncOn", false)) {
                    arrayList.addAll(WearAccountMapper.toWearAccounts(0, LannoVoDbHelper.getTpaAccounts(str)))
                }
            } else {
                // An empty str gathers the accounts of every stored user into one payload.
                for (zuid in LannoVoDbHelper.getUserZuids()) {
                    arrayList.addAll(WearAccountMapper.toWearAccounts(0, LannoVoDbHelper.getTpaAccounts(zuid)))
                }
            }
            val json = WearSyncJson.gson.toJson(arrayList)
            val bytes = json.toByteArray(Charsets.UTF_8)
            WearServices.getMessageClient(application).sendMessage(wearNodeId ?: "", bytes, "/totp_all")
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
                val database = LannoVoDbHelper.database!!
                val dao = database.watchAuthenticatorDao()
                DbUtil.performBlocking(dao.db, false, true, DatabaseQueryTask(8))
            } else {
                LannoVoDbHelper.deleteWearAccounts(str)
            }
            // Passing true posts the no-node state when the lookup finds nothing; line 195 then
            // posts it again.
            updateWearConnection(true)
            if (hasWearNode) {
                // A null str is sent as an empty payload.
                val charSequence = str.orEmpty().toByteArray(Charsets.UTF_8)
                val messageClient = WearServices.getMessageClient(application)
                val nodeId = wearNodeId
                val sendTask = messageClient.sendMessage(nodeId.orEmpty(), charSequence, "/sync_disabled")
                sendTask.addOnCompleteListener(OnResultListener(7, str, this))
                return
            }
            withContext(Dispatchers.Main) { _syncState.value = 2131951912 }
        } catch (e: ExecutionException) {
            withContext(Dispatchers.Main) { _pendingMessages.value = e.message }
        }
    }

    // Prefers a nearby node, otherwise falls back to the first known node
    fun findNodeId(set: Set<NodeEntry?>): String? {
        // Every entry must be non-null; a null element is dereferenced here and throws.
        val nearbyNode = set.firstOrNull { it!!.isNearby }
        // For example, with A not nearby and B nearby the result is B's id. With only A it is A's
        // id, and an empty set gives null.
        return nearbyNode?.id ?: set.firstOrNull()?.id
    }

    override fun onCleared() {
        super.onCleared()
        val wearablesClient = WearServices.getMessageClient(application)
        // Builds a second holder from the same looper, listener and tag as in init so that its key
        // matches the registered one. Unregistering needs that matching key.
        val listenerKey = ListenerHolders.createListenerHolder(wearablesClient.looper, this, "MessageListener").listenerKey as ListenerKey
        Preconditions.checkNotNull(listenerKey, "Key must not be null")
        wearablesClient.unregisterListener(listenerKey, 24007)
    }
}
