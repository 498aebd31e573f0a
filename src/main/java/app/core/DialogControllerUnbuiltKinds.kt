/*
 * Each constructor fixes a type code and a host object, and the callback methods then cast host
 * according to that type. Type 23 holds a definition registry, 20 a growable long list, 24 a
 * configuration and 3 a flow of int counters. execute writes the host request into a parcel for a
 * credential or authorization binder service, onResponse and onFailure drive the active-sessions
 * or change-password screen, and the remaining methods read or update host. Most methods cast host
 * without checking, so the type passed to a constructor must match what the later calls expect, or
 * the cast throws.
 */
package app.core

/*
 * First-commit lines that were taken out of DialogController with nothing in their place (kinds 23, 1, 0 and 6
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// DialogController.kt, first-commit lines 27-28
import api.ClientCall
import api.TaskSuccessListener
// DialogController.kt, first-commit lines 41-43
import calls.CallMetadata
import calls.CallOptions
import checks.IndexChecks
// DialogController.kt, first-commit lines 45-48
import collections.GrowableLongArray
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.crypto.tink.shaded.protobuf.W_2
// DialogController.kt, first-commit line 50
import com.zoho.accounts.lannovo.v2.database.DatabaseHelper
// DialogController.kt, first-commit lines 81-86
import emoji.EmojiLoader
import flow.MutableValueFlow
import flow.ValueFlows
import fonts.ImmutableBoolState
import fonts.LoadStateCallback
import futures.FutureListener
// DialogController.kt, first-commit lines 88-92
import helpers.DbExecutor
import helpers.ListHelpers
import vault.network.ContentConverter
import http.MediaType
import app.lannovo.ui.ImportDialogs
// DialogController.kt, first-commit line 101
import listeners.SuccessListener
// DialogController.kt, first-commit lines 119-121
import providers.ValueProvider
import queries.QueryBlock
import registry.DefinitionRegistry
// DialogController.kt, first-commit line 152
    LifecycleListener,
// DialogController.kt, first-commit lines 183-247
    constructor(marker: Byte, type: Int) {
        // type is stored first. Only type 23 gets a fresh DefinitionRegistry, so every other type
        // leaves host null, and a later call that casts host fails.
        this.type = type
        host = when (type) {
            23 -> DefinitionRegistry()
            else -> null
        }
    }

    /**
     * Builds a type-20 controller whose host is a GrowableLongArray holding a copy of values. A
     * null array gives an empty list of capacity 16 instead.
     */
    constructor(values: LongArray?) {
        type = 20
        val list: GrowableLongArray
        if (values != null) {
            // The list is filled from this copy, so later writes to the caller's array never reach
            // the list.
            val copy = values.copyOf(values.size)
            list = GrowableLongArray(copy.size)
            // Inserting at the current count puts the new values after whatever the list already
            // holds. A negative count is rejected through IndexChecks before anything is written.
            val index = list.count
            if (index < 0) {
                IndexChecks.throwIndexOutOfBounds("")
            }
            if (copy.size != 0) {
                val newSize = copy.size + index
                val content = list.content
                if (content.size < newSize) {
                    // Capacity grows to the larger of the needed size and one and a half times the
                    // old size. With content size 10 and 12 needed it becomes max(12, 15) = 15;
                    // with content size 4 and 10 needed it becomes max(10, 6) = 10.
                    list.content = content.copyOf(Math.max(newSize, content.size * 3 / 2))
                }
                val target = list.content
                val count = list.count
                // If the insertion point were before the end, the tail would be shifted right by
                // copy.size first. When index equals count nothing moves.
                if (index != count) {
                    target.copyInto(target, copy.size + index, index, count)
                }
                copy.copyInto(target, index, 0, copy.size)
                // count is raised only after the values are in place, so it never covers slots
                // that have not been written.
                list.count += copy.size
            }
        } else {
            list = GrowableLongArray(16)
        }
        host = list
    }

    /**
     * Type 24 keeps the configuration itself as host.
     */
    constructor(configuration: Configuration, options: Options) {
        type = 24
        val primaryStyle = PrimaryStyle.DEFAULT
        val secondaryStyle = SecondaryStyle.DEFAULT
        host = configuration
    }

    /**
     * Type 3 starts with size counters, all zero, in a value flow. incrementTableVersions relies
     * on this host.
     */
    constructor(size: Int) {
        type = 3
        host = ValueFlows.create(IntArray(size))
    }
// DialogController.kt, first-commit lines 325-362
    override fun execute(client: Any?, source: Any?) {
        // Type 1 sends the host GetCredentialRequest to the identity-credential service. Every
        // other type goes to the else branch and must hold an AuthorizationRequest.
        when (type) {
            1 -> {
                val completionSource = source as TaskSource
                val gmsClient: com.google.android.gms.common.internal.a_2 = client as CredentialClient
                val callback = CredentialCallback(2, completionSource)
                val service = gmsClient.r() as CredentialService
                val options = CallOptions(-1, -1, 0, true)
                val metadata = CallMetadata(options)
                val proxy = service as CredentialServiceProxy
                val parcel = Parcel.obtain()
                // The interface token goes first, then the callback binder, the request and the
                // call metadata, in that fixed order. Both branches send transaction code 1, each
                // to its own service.
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                parcel.writeStrongBinder(callback)
                ParcelWriter.writeParcelable(parcel, host as GetCredentialRequest)
                ParcelWriter.writeParcelable(parcel, metadata)
                proxy.transact(parcel, 1)
            }
            else -> {
                // This branch is taken for any type other than 1, including types whose host is
                // not an AuthorizationRequest. In that case the cast at 283 throws.
                val gmsClient: com.google.android.gms.common.internal.a_2 = client as AuthorizationClientService
                val completionSource = source as TaskSource
                val callback = AuthorizationCallback(1, completionSource)
                val service: ServiceProxy = gmsClient.r() as AuthorizationServiceProxy
                val request = host as AuthorizationRequest
                val parcel = service.obtainData()
                parcel.writeStrongBinder(callback)
                AuthParcelWriter.write(parcel, request)
                // The call is one-way, so no reply parcel is read here. Any outcome can only come
                // back through the AuthorizationCallback written at 285, which carries
                // completionSource.
                service.transactOneway(parcel, 1)
            }
        }
    }
// DialogController.kt, first-commit lines 630-632
    override fun accepts(contentType: MediaType): Boolean {
        // Asks the incoming content type whether it matches the stored media type, and not the
        // other way round.
        return contentType.match(host as MediaType)
    }
// DialogController.kt, first-commit lines 639-696
    fun fontLoadState(): ObservableState {
        // When the loader reports state 1, an already-true immutable state is returned and no
        // callback is registered. Otherwise a false state is returned, and a LoadStateCallback
        // tied to that state and this controller is registered.
        val emojiLoader = EmojiLoader.get()
        if (emojiLoader.getLoadState() == 1) {
            return ImmutableBoolState(true)
        }
        val state = StateFactory.create(false)
        emojiLoader.registerInitCallback(LoadStateCallback(state, this))
        return state
    }

    /**
     * Type 0 ignores the result. Any other type hands it to the completer, and if set throws, the
     * throwable is passed to setException instead.
     */
    override fun onComplete(result: Any?) {
        when (type) {
            0 -> {}
            else -> {
                val completer = host as ResultCompleter
                try {
                    completer.set(result)
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }
        }
    }

    override fun onCleared() {}

    /**
     * Adds one to each counter whose index is in tableIds. With counters [0, 5, 2] and ids {1, 2,
     * 7} the result is [0, 6, 3]; ids outside the array, such as 7 or negatives, change nothing.
     * An empty set returns without touching the flow.
     */
    fun incrementTableVersions(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            var versions: MutableValueFlow
            var expected: Any?
            var updated: IntArray
            // Retries until the counters are swapped without a concurrent change
            do {
                // Each attempt re-reads host and builds a new array, so the array a reader already
                // holds is never changed. compareAndSet takes the snapshot it was built from, so a
                // concurrent swap makes it fail and the loop recomputes from the newer value.
                versions = host as MutableValueFlow
                val value = versions.value
                expected = value
                val current = value as IntArray
                val length = current.size
                updated = IntArray(length)
                for (i in 0 until length) {
                    updated[i] = if (tableIds.contains(i)) current[i] + 1 else current[i]
                }
            } while (!versions.compareAndSet(expected, updated))
        }
    }
// DialogController.kt, first-commit lines 710-753
    fun register(definition: ImportDialogs) {
        W_2.z((host as DefinitionRegistry).register(definition))
    }

    /**
     * Walks from the host root node one child per character, from startIndex up to but not
     * including endIndex. It returns the values of the node reached, or an empty list as soon as a
     * character has no child. An empty sequence throws even when the range is empty.
     */
    fun searchTrie(
        sequence: CharSequence,
        startIndex: Int,
        endIndex: Int,
        ignoreCase: Boolean,
        stopPredicate: (Char, Int) -> Boolean
    ): List<*> {
        if (sequence.length == 0) {
            throw IllegalArgumentException("Couldn't search in char tree for empty string")
        }
        var node = host as CharTreeNode
        var index = startIndex
        while (index < endIndex) {
            val ch = sequence[index]
            // When the predicate accepts a character, the walk stops there and the values of the
            // node reached so far are returned.
            if (stopPredicate(ch, ch.code)) {
                break
            }
            val children = node.children
            var next = children[ch.code]
            if (next == null) {
                // The exact character is tried first and its lower-case form only when ignoreCase
                // is set, so 'A' looks up code 65 and then 97.
                next = if (ignoreCase) children[Character.toLowerCase(ch).code] else null
                if (next == null) {
                    return emptyList<Any>()
                }
            }
            node = next
            index++
        }
        // If startIndex is not below endIndex the loop never runs, and the root's values are
        // returned.
        return node.values as List<*>
    }
// DialogController.kt, first-commit lines 760-762
    override fun onTaskSuccess(result: Any?) {
        (host as ConnectionHolder).listener.onConnected()
    }
// DialogController.kt, first-commit lines 766-908
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Type 6 reports the failure on the active-sessions screen. Every other type treats host
        // as the change-password screen.
        when (type) {
            6 -> {
                val activity = host as ActiveSessionsActivity
                activity.hideLoading()
                val applicationContext = activity.applicationContext
                val message = applicationContext.getString(2131951797)
                ViewUtilsKt.showToast(activity, message)
            }
            else -> {
                t.printStackTrace()
                // A JSONException thrown by the error report is caught here, so hideLoading and
                // the toasts below still run.
                try {
                    ZennonixNonFatals.a(t, null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val activity = host as ChangePasswordActivity
                activity.hideLoading()
                val message = activity.getString(2131951798)
                ViewUtilsKt.showToast(activity, message)
                val applicationContext = activity.applicationContext
                val errorContext = activity.applicationContext
                val errorMessage = errorContext.getString(2131951797)
                ViewUtilsKt.showToast(applicationContext, errorMessage)
            }
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (type) {
            6 -> {
                val body = W_2.f(call, "call", response, "response") as ActiveSessionsListResponse?
                val helper = AccountSessionHelper()
                val activity = host as ActiveSessionsActivity
                // The success check is made with the method name "GET" and the response body,
                // which may be null.
                if (AccountSessionHelper.isSuccessResponse(helper, activity, "GET", body)) {
                    val database: AppDatabase = DatabaseHelper.database!!
                    val sessionDao = database.sessionDao()
                    // DbExecutor runs QueryBlock(28) on the session DAO's database before any of
                    // the new rows below are inserted.
                    DbExecutor.execute(sessionDao.database, false, true, QueryBlock(28))
                    val deviceSessions: List<*>? = body?.details?.deviceSessions
                    if (deviceSessions != null && !deviceSessions.isEmpty()) {
                        // Each session takes its device name from its header. A missing deviceInfo
                        // gives empty type and OS and a mobile flag of false, and missing
                        // coordinates give a plain IpInfo().
                        for (header in deviceSessions as List<ActiveSessionsAppHeaders>) {
                            val deviceName = header.deviceName
                            for (session in header.sessions as List<ActiveSession>) {
                                val id = session.id
                                val name = session.name
                                val appName = session.appName
                                val deviceType = session.deviceInfo?.deviceType ?: ""
                                val os = session.deviceInfo?.osName ?: ""
                                val location = session.location
                                val lastActive = session.lastActiveTime
                                val coordinates = if (session.coordinates != null) {
                                    IpInfo(session.coordinates!!.latitude, session.coordinates!!.longitude)
                                } else {
                                    IpInfo()
                                }
                                val isMobile = session.deviceInfo?.isMobile ?: false
                                val isCurrent = session.isCurrentSession
                                // The tenth argument marks where the row came from: 0 for device
                                // sessions here, 1 for app sessions and 2 for web sessions below.
                                val entry = Session(id, name, appName, deviceName, deviceType, os, location, lastActive, coordinates, 0, isMobile, isCurrent)
                                DatabaseHelper.insertSession(entry)
                            }
                        }
                    }
                    val appSessions: List<*>? = body?.details?.appSessions
                    if (appSessions != null && !appSessions.isEmpty()) {
                        for (appSession in appSessions as List<AppActiveSessions>) {
                            val id = appSession.id
                            val name = appSession.name
                            val deviceName = appSession.deviceName
                            // The device type is the device name followed by " Device", so a
                            // device named "Tab" gives "Tab Device".
                            val deviceType = "${appSession.deviceName} Device"
                            val lastActive = appSession.lastActiveTime
                            val coordinates = IpInfo(10.207808, 91.0055487)
                            val isCurrent = false
                            val entry = Session(id, name, null, deviceName, deviceType, "Android", "CHENNAI", lastActive, coordinates, 1, false, isCurrent)
                            DatabaseHelper.insertSession(entry)
                        }
                    }
                    val webSessions: List<*>? = body?.details?.webSessions
                    if (webSessions != null && !webSessions.isEmpty()) {
                        for (webSession in webSessions as List<WebAppActiveSessions>) {
                            val id = webSession.id
                            val name = webSession.name
                            val deviceName = webSession.device.name
                            val deviceType = webSession.client.type
                            val os = webSession.device.os
                            val location = webSession.location
                            val lastActive = webSession.lastActiveTime
                            // A web session without coordinates is stored at latitude 0.0 and
                            // longitude 0.0.
                            val latitude = webSession.coordinates?.latitude ?: 0.0
                            val longitude = webSession.coordinates?.longitude ?: 0.0
                            val coordinates = IpInfo(latitude, longitude)
                            val isCurrent = false
                            val entry = Session(id, name, null, deviceName, deviceType, os, location, lastActive, coordinates, 2, false, isCurrent)
                            DatabaseHelper.insertSession(entry)
                        }
                    }
                    // The list is read back from what was saved, not from the response. An empty
                    // result dismisses the loading dialog and shows a toast instead of the list.
                    val sessions = ActiveSessionsActivity.getSavedSessions()
                    if (!sessions.isEmpty()) {
                        activity.showSessions(sessions)
                    } else {
                        val message = activity.getString(2131951985)
                        activity.loadingDialog.dismiss()
                        ViewUtilsKt.showToast(activity, message)
                    }
                } else {
                    activity.hideLoading()
                    val applicationContext = activity.applicationContext
                    var message: String? = body?.message
                    // A null body, or a message that is null or empty, falls back to a fixed
                    // string resource.
                    if (message == null || message.length == 0) {
                        message = applicationContext.getString(2131951797)
                    }
                    ViewUtilsKt.showToast(activity, message!!)
                }
            }
            else -> {
                val body: ErrorResponse? = W_2.f(call, "call", response, "response") as ChangePasswordResponse?
                val helper = AccountSessionHelper()
                val activity = host as ChangePasswordActivity
                // The change-password check uses "PUT". On success the screen shows a toast and
                // finishes.
                if (AccountSessionHelper.isSuccessResponse(helper, activity, "PUT", body)) {
                    Toast.makeText(activity, activity.getString(2131951944), Toast.LENGTH_SHORT).show()
                    activity.finish()
                } else {
                    activity.hideLoading()
                    val message = activity.getString(2131951798)
                    ViewUtilsKt.showToast(activity, message)
                    val applicationContext = activity.applicationContext
                    val errorContext = activity.applicationContext
                    var errorMessage: String? = body?.message
                    if (errorMessage == null || errorMessage.length == 0) {
                        errorMessage = errorContext.getString(2131951797)
                    }
                    ViewUtilsKt.showToast(applicationContext, errorMessage!!)
                }
            }
        }
    }
// DialogController.kt, first-commit lines 1041-1050
    override fun onError(error: Throwable) {
        // Type 0 closes its resource handle on error. Every other type fails its completer with
        // the error.
        when (type) {
            0 -> (host as ResourceHandle).close()
            else -> (host as ResultCompleter).setException(error)
        }
    }
// DialogController.kt, first-commit lines 1114-1137
    override fun provide(): Any? {
        // Returns whatever the host ValueBox holds at the moment of the call.
        return (host as ValueBox).value
    }

    companion object {
        // Bits of mask: 2 resets the start index, 4 searches to the end, 8 turns off case folding
        @JvmStatic
        fun searchTrieDefault(
            trie: DialogController,
            sequence: CharSequence,
            startIndex: Int,
            endIndex: Int,
            stopPredicate: (Char, Int) -> Boolean,
            mask: Int
        ): List<*> {
            // Mask 6 searches the whole sequence from 0 to its length with case folding on. Mask 8
            // keeps the given indexes and matches characters exactly.
            return trie.searchTrie(
                sequence,
                if (mask and 2 != 0) 0 else startIndex,
                if (mask and 4 != 0) sequence.length else endIndex,
                mask and 8 == 0,
                stopPredicate
            )
        }
    }
