/*
 * Links the phone to a Wear OS watch through the Wearable data layer. It finds a reachable node,
 * then either pushes authenticator entries and an account list to it or tells it that sync is off,
 * and it mirrors what was sent into a local watch table. The public entry points launch on one IO
 * scope backed by a supervisor job, so a failed coroutine does not cancel its siblings.
 * getBestNodeForTotpSync must run before sendAuthenticator, because it sets currentNode and
 * wearableDeviceConnected, which the send path reads. Results reach the UI through statusMessage,
 * and messages arriving on one path are cached by the listener registered at construction.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient.FILTER_REACHABLE
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.response.asWatchModel
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.zennonix.analytics.ZAEvents
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WearOsSettingsViewModel(@get:JvmName("getWearApplication") val application: Application) : AndroidViewModel(application),
    MessageClient.OnMessageReceivedListener {
    // PURPOSE OF THIS CLASS->
    /*
    // This is a helper class that would work in following ways:
    // 0. Uses Data layer APi's of Wearable APP, to send and receive message from Wear Os
    // 1. Send and Receive Data to and from wears
    // 2.Sends the Secrets that need to be sent to the watch
    // 3. Provides user-relevant status updates through "LiveData<String>".
    */
    internal val statusMessage = MutableLiveData<String>()
    /**
     * Read-only view of statusMessage for observers, so that outside code cannot post values.
     */
    val message: LiveData<String>
        get() = statusMessage
    private val job: Job = SupervisorJob()
    /**
     * Uses the IO dispatcher because Tasks.await blocks its thread; the handler prints exceptions
     * instead of letting them propagate, and cancelling job in onCleared stops work still in
     * progress.
     */
    private val coroutineScope = CoroutineScope(job + Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() })
    /**
     * Node id chosen by getBestNodeForTotpSync; it is null when no node with the "appOpen"
     * capability was reachable at the last lookup.
     */
    private var currentNode: String? = null
    /**
     * Set to currentNode != null after each lookup and forced to false when a send fails.
     */
    var wearableDeviceConnected = false
    private val APP_OPEN_WEARABLE_PAYLOAD_PATH = "/APP_OPEN_WEARABLE_PAYLOAD"
    private var currentAckFromWearForAppOpenCheck: String? = null
    private var messageEvent : MessageEvent? = null

    private var wearableNodeUri : String? = null
init {
        // Initialize the MessageClient and add the listener
        Wearable.getMessageClient(application).addListener(this)
    }

    /**
     * Decodes the payload as UTF-8 and, only for APP_OPEN_WEARABLE_PAYLOAD_PATH, stores the text,
     * the event and its sender node id; messages on any other path are ignored.
     */
    override fun onMessageReceived(p0: MessageEvent) {
        try {
            val message = String(p0.data, StandardCharsets.UTF_8)
            val path = p0.path
            if(path == APP_OPEN_WEARABLE_PAYLOAD_PATH){
                currentAckFromWearForAppOpenCheck = message
                messageEvent = p0
                wearableNodeUri = p0.sourceNodeId
            }
        }  catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here comes before removing the listener, so coroutines still waiting on the
        // data layer stop as soon as the ViewModel is cleared.
        job.cancel()
        // Remove the MessageClient listener when the ViewModel is cleared
        Wearable.getMessageClient(application).removeListener(this)
    }

    /**
     * Blocks on the capability query, so it must be called from a background dispatcher such as
     * coroutineScope's. For nodes {A not nearby, B nearby} it picks B; for an empty set it picks
     * null and posts the "not open" text unless isOnCreate is true.
     */
    suspend fun getBestNodeForTotpSync(isOnCreate: Boolean = false) {
            val capabilityInfo = Tasks.await(
                Wearable.getCapabilityClient(application)
                    .getCapability("appOpen", FILTER_REACHABLE)
            )
            val connectedNodes = capabilityInfo.nodes
            currentNode = pickBestNodeId(connectedNodes)
            if (currentNode == null) {
                withContext(Dispatchers.Main) {
                    if(!isOnCreate) {
                        statusMessage.value = "LannoVo Not open on watch"
                    }
                }
            }
            wearableDeviceConnected = currentNode != null
        }
    fun turnOffSync(){
        coroutineScope.launch {
            val db = LannoVoDBHandler
            // The local watch entries are marked deleted before the watch is contacted, so this
            // happens even when no node is found or the send fails.
            db.markAllWatchTotpsAsDeleted()
            // Passing true keeps the "not open" text from being posted here; the else branch below
            // reports the missing watch instead.
            getBestNodeForTotpSync(true)
            if(wearableDeviceConnected) {
                // The empty payload on "/sync_disabled" is the whole signal. The completion
                // listener runs later: success clears the watch table, and failure drops the
                // connected flag; each outcome then runs its own main-thread block.
                Wearable.getMessageClient(application)
                    .sendMessage(currentNode?: "",
                        "/sync_disabled", "".toByteArray())
                    .addOnCompleteListener {
                        if (it.isSuccessful){
                            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.WearOS_sync_turned_off)
                            val db = LannoVoDBHandler
                            db.deleteAllFromWatchDb()
                            coroutineScope.launch(Dispatchers.Main,
                                block = WearOsSettingsViewModelTurnOffSyncClosure1x1x1(this@WearOsSettingsViewModel))
                        }else{
                            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.SYNC_WITH_WEAR_OS_FAILURE)
                            wearableDeviceConnected=false
                            coroutineScope.launch(Dispatchers.Main,
                                block = WearOsSettingsViewModelTurnOffSyncClosure1x1x2(this@WearOsSettingsViewModel))
                        }
                    }
                // Sent straight after the first message without waiting for its result, so the
                // account list goes out even if "/sync_disabled" fails.
                val zuidEmailSyncedToWatchPairList = LannoVoDBHandler.getZuidEmailPairList()
                Wearable.getMessageClient(application)
                    .sendMessage(currentNode?: "",
                        "/data_account_list", Gson().toJson(zuidEmailSyncedToWatchPairList).toByteArray())
            }else{
                withContext(Dispatchers.Main,
                    WearOsSettingsViewModelTurnOffSyncClosure1x2(this@WearOsSettingsViewModel))

            }
        }
    }

    /**
     * Picks the best node.
     * Preference is given to nodes that are nearby (ie are directly connected to this phone)
     * If there are multiple of those, pick one arbitrarily.
     *
     * @param nodes The nodes to pick from
     * @return the destination node, or `null`
     */
    private fun pickBestNodeId(nodes: Set<Node>): String? {
        // Find a nearby node or pick one arbitrarily
        return nodes.firstOrNull { it.isNearby }?.id
            ?: nodes.firstOrNull()?.id
    }

    /**
     * Checks in two stages, first for any connected node and then for nodes advertising "lannoVo";
     * each empty result runs a different main-thread block.
     */
    fun initialiseDevicePairing() {
        coroutineScope.launch {
            val nodes = Tasks.await(Wearable.getNodeClient(application).connectedNodes)
            if (nodes.isEmpty()){
                withContext(Dispatchers.Main,
                    WearOsSettingsViewModelInitialiseDevicePairingClosure1x1(this@WearOsSettingsViewModel))
            }else{
                val capabilityInfo = Tasks.await(Wearable.getCapabilityClient(application)
                    .getCapability("lannoVo", FILTER_REACHABLE))
                val wearableNode = capabilityInfo.nodes
                if (wearableNode.isEmpty()){
                    withContext(Dispatchers.Main,
                        WearOsSettingsViewModelInitialiseDevicePairingClosure1x2(this@WearOsSettingsViewModel))
                }else{
                    // This lookup uses the "appOpen" capability rather than "lannoVo", so a node
                    // found above can still leave wearableDeviceConnected false, and then
                    // sendAuthenticator sends nothing.
                    getBestNodeForTotpSync()
                    sendAuthenticator(application)
                }
            }
        }
    }
    /**
     * Does nothing unless an earlier lookup set wearableDeviceConnected. Sends all stored secrets,
     * converted to watch models, as JSON on "/totp_sync". Only after that send reports success is
     * the local watch table replaced by exactly the list that was sent.
     */
    fun sendAuthenticator(activity: Context){
        if (wearableDeviceConnected) {
                val list = LannoVoDBHandler.getAllTPASecrets()
                val watchModelList = list.asWatchModel()
                val jsonObject = Gson().toJson(watchModelList)
                Wearable.getMessageClient(activity).sendMessage(currentNode?: "",
                    "/totp_sync", jsonObject.toByteArray()).addOnCompleteListener { task ->
                    if(task.isSuccessful){
                        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.WearOS_sync_turned_on)
                        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.SYNC_WITH_WEAR_OS_SUCCESS)
                        // Deleting before inserting leaves the table holding only this sync's
                        // entries and not a mix with earlier ones.
                        LannoVoDBHandler.deleteAllFromWatchDb()
                        LannoVoDBHandler.insertWatchSyncedTotps(watchModelList)

                        coroutineScope.launch(Dispatchers.Main,
                            block = WearOsSettingsViewModelSendAuthenticatorClosure1x1(this@WearOsSettingsViewModel))

                    }else{
                        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.SYNC_WITH_WEAR_OS_FAILURE)
                        wearableDeviceConnected = false
                        coroutineScope.launch(Dispatchers.Main,
                            block = WearOsSettingsViewModelSendAuthenticatorClosure1x2(this@WearOsSettingsViewModel))
                    }
                }
                // As in turnOffSync, the account list is sent without waiting for the result of
                // the TOTP send.
                val zuidEmailSyncedToWatchPairList = LannoVoDBHandler.getZuidEmailPairList()
                Wearable.getMessageClient(activity).sendMessage(currentNode?: "",
                    "/data_account_list",
                    Gson().toJson(zuidEmailSyncedToWatchPairList).toByteArray())
        }
    }


}
