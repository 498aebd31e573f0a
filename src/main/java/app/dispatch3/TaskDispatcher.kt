package app.dispatch3

import action.AccountSwitchAction
import app.analytics.AnalyticsEventLogger
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import androidx.camera.core.impl.X_2
import androidx.camera.core.impl.c0_2
import androidx.camera.core.impl.d0_2
import androidx.fragment.app.FragmentActivity as O_2
import androidx.lifecycle.MutableLiveData as S_2
import app.login.AccountsApi
import app.login.ApiClientFactory
import app.login.LoginHelper
import auth.AuthAction
import app.biometric.AuthEventType
import app.biometric.BaseBiometricActivity
import callback.ActionCallback
import app.tpa.AuthCallback
import callback.ConfirmCallback
import app.migration.PassphraseCallback
import callback.VerifyCallback
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Task
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity
import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage
import com.zoho.zennonix.crash.ZennonixNonFatals
import async.MainThreadExecutor
import confirm.DialogCallback
import dialog.DialogFragmentX
import app.messaging.CallbackDispatcher
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger as Analytics
import app.auth.flow.AppShortcuts
import holder.FragmentHolder
import app.callbacks2.ResultListener
import model.DeviceResponse
import app.model2.PasskeyInServer
import app.model2.RegisteredCredential
import model.SessionRecord
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import model.ZohoUserPush
import notification.NotificationEntity
import passphrase.FailureListener
import recovery.RecoveryMessageListener
import account.ErrorResponse
import response.PendingRequest
import response.SessionResponse
import account.StatusResponse
import result.ResultCallbackX
import settings.AccountsFragment
import app.notification.ViewUtilsKt
import app.verification2.CallbackAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zoho.accounts.lannovo.LannoVoApplication

/**
 * One class standing in for many callbacks. Which interface methods are meaningful, and what hub
 * and faucet must hold, depends on kind; a method called on an instance of the wrong kind fails
 * with a ClassCastException.
 */
class TaskDispatcher : E.c_2<Any?>, AuthCallback, ConfirmCallback, VerifyCallback, h6.o_2<Any?, Any?>,
    X6.c_2<Any?>, DialogCallback, ActionCallback, Callback<Any>, PassphraseCallback, d0_2<Any?>,
    df.b0_2<Any?> {

    companion object {

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var instance: TaskDispatcher? = null

        /**
         * Process-wide singleton. Only the application context is kept, so the static field does
         * not pin an Activity.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TaskDispatcher {
            val appContext: Context = context.applicationContext
            synchronized(TaskDispatcher::class.java) {
                var instance = instance
                if (instance == null) {
                    instance = TaskDispatcher(appContext, 0)
                    Companion.instance = instance
                }
                return instance
            }
        }
    }

    // Selects which of the merged behaviours each method runs.
    @JvmField
    val kind: Int

    @JvmField
    var hub: Any? = null

    @JvmField
    var faucet: Any? = null

    override fun onError(s: String?) {
        // Dispatch on kind.
        when (kind) {
            5 -> {
                (faucet as PasskeyActivity).showError(s!!)
            }

            13 -> {
                val errorMsg = s ?: (hub as O_2).getString(R.string.oa_try_again)
                (faucet as ResultListener).onFailure(errorMsg)
            }

            else -> {
                (faucet as RecoveryMessageListener).showMessage(s!!, true)
            }
        }
    }

    override fun onResultMap(map: HashMap<String, Any?>) {
        // Dispatch on kind.
        when (kind) {
            5 -> {
                val os = System.currentTimeMillis().toString()
                val service = ApiClientFactory.buildClient(map)
                    .create(AccountsApi::class.java)
                val passKey = hub as PasskeyInServer
                val credentialId = (passKey.credentials()[0] as RegisteredCredential).id()
                val deviceToken = AccountSessionHelper.getCurrentUser()?.deviceToken
                service.deletePasskey(
                    "self",
                    "self",
                    credentialId,
                    hashMapOf("device_token" to deviceToken!!, "nonce" to os)
                ).enqueue(
                    CallbackDispatcher(4, faucet as PasskeyActivity, passKey)
                )
            }

            13 -> {
                val os = System.currentTimeMillis().toString()
                val service = ApiClientFactory.buildClient(map)
                    .create(AccountsApi::class.java)
                val deviceToken = AccountSessionHelper.getCurrentUser()?.deviceToken
                service.verifyUser(
                    "self",
                    "self",
                    "",
                    hashMapOf("device_token" to deviceToken!!, "nonce" to os)
                ).enqueue(
                    CallbackDispatcher(12, hub as O_2, faucet as ResultListener)
                )
            }

            else -> {
                val os = System.currentTimeMillis().toString()
                val service = ApiClientFactory.buildClient(map)
                    .create(AccountsApi::class.java)
                val deviceToken = AccountSessionHelper.getCurrentUser()?.deviceToken
                service.updateRecovery(
                    "self",
                    "self",
                    hashMapOf("device_token" to deviceToken!!, "nonce" to os)
                ).enqueue(
                    CallbackDispatcher(14, hub as RecoveryActivity, faucet as RecoveryMessageListener)
                )
            }
        }
    }

    override fun onShow() {
        when (kind) {
            else -> {
            }
        }
    }

    override fun onHide() {
        when (kind) {
            4 -> {
                val activity = hub as ActiveSessionsActivity
                activity.loadingDialog.show(activity.supportFragmentManager, "loader")
                val sessionRecord = faucet as SessionRecord
                val action = CallbackDispatcher(3, activity, sessionRecord)
                // Falls back to an empty zuid when none is stored, so the authentication call
                // always gets a non-null detail string.
                val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
                activity.dynamicAuthentication(
                    action = action,
                    authenticationEvent = AuthEventType.SESSION_DELETE,
                    authTransactionDetails = zuid ?: ""
                )
            }

            else -> {
                // Record the account switch, then switch to the chosen user.
                try {
                    AnalyticsEventLogger.logEvent("SWITCHED_ACCOUNTS-AUTHENTICATION", null)
                    Analytics.trackEvent("SWITCHED_ACCOUNTS-AUTHENTICATION")
                } catch (e: java.lang.Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    Analytics.logError("kotlin.Unit", e.message)
                }
                // The database is reloaded before switching so the switch reads the chosen user's
                // data.
                LannoVoDbHelper.reloadDatabase()
                val fragment = (hub as AccountSwitchAction).fragment as AccountsFragment
                val zohoUser = faucet as ZohoUser
                fragment.requireActivity().supportFragmentManager.R()
                val context = fragment.requireContext()
                AccountSessionHelper.switchAccount(zohoUser, context)
            }
        }
    }

    override fun onConfirm() {
        (hub as AccountsFragment).selectUser(faucet as ZohoUser, true)
    }

    override fun onCancel() {
        (hub as AccountsFragment).selectUser(faucet as ZohoUser, true)
    }

    override fun onReset() {
        (hub as DialogFragmentX).dismiss()
        val user = AccountSessionHelper.getCurrentUser()!!
        val settingPage = faucet as ZohoAccountSettingPage
        settingPage.zohoUser = user
        ViewUtilsKt.showToast(settingPage, settingPage.getString(R.string.oa_passphrase_enable_success_text))
    }

    override fun onInput(s: String) {
        (hub as DialogFragmentX).dismiss()
        val user = AccountSessionHelper.getCurrentUser()!!
        val settingPage = faucet as ZohoAccountSettingPage
        settingPage.zohoUser = user
        settingPage.binding.passphraseSwitch.isChecked = false
        settingPage.binding.passphraseSwitch.text = settingPage.getString(R.string.enable)
        val errorMsg = s
        val context = settingPage
        // An empty error message is replaced with a generic invalid-user text so the toast is
        // never blank.
        if (errorMsg.isEmpty()) {
            ViewUtilsKt.showToast(context, context.getString(R.string.oa_invalid_user_msg))
        } else {
            ViewUtilsKt.showToast(context, errorMsg)
        }
    }

    override fun onPassphraseResetFailed() {
        AppShortcuts.log("FORGOT PASSPHRASE => SET NEW PASS FAIL")
        val activity = (faucet as FragmentHolder).activity as BaseBiometricActivity
        val errorMsg = activity.getString(R.string.oa_something_went_wrong)
        (hub as FailureListener).onFailure(errorMsg)
    }

    override fun onPassphraseResetSuccess() {
        AppShortcuts.log("FORGOT PASSPHRASE => SET NEW PASS SUCCESS")
        (hub as FailureListener).onSuccess()
    }

    fun onAuthenticationFailed() {}

    /**
     * Each kind gets its own pair of containers; kind 8 leaves both null, and unlisted kinds get
     * default collaborators.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                this.hub = h1.d_2()
                this.faucet = h1.d_2()
            }
            24 -> {
                this.hub = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                this.faucet = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
            19 -> {
                this.hub = S_2<Any?>()
                this.faucet = HashMap<Any, Any>()
            }
            21 -> {
                // The single-thread executor created here is not kept; only the 3-thread pool and
                // the main-looper executor are stored.
                Executors.newSingleThreadExecutor()
                val pool = Executors.newFixedThreadPool(3)
                val mainExecutor = MainThreadExecutor()
                mainExecutor.handler = Handler(Looper.getMainLooper())
                this.hub = pool
                this.faucet = mainExecutor
            }
            25 -> {
                this.hub = HashMap<Any, Any>()
                this.faucet = HashMap<Any, Any>()
            }
            28 -> {
                this.hub = HashMap<Any, Any>()
                this.faucet = Y.w0_2(21)
            }
            8 -> {}  // both stay null
            else -> {
                this.hub = Z8.a_2(4)
                this.faucet = V.t_2(16)
            }
        }
    }

    constructor(service: S6.e_2) {
        this.kind = 18
        HashMap<Any, Any>()
        j6.l_2.g(service)
        this.hub = service
    }

    constructor(compute: kotlin.jvm.functions.Function2<Any?, Any?, Any?>) {
        this.kind = 22
        this.hub = compute
        this.faucet = df.q_2()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Dispatch on kind.
        when (kind) {
            14 -> {
                val results = response.body() as ErrorResponse?
                val helper = AccountSessionHelper()
                val context = hub as O_2
                val isSuccess = helper.validateResponse(context, "GET", results)
                val callback = faucet as ResultListener
                if (isSuccess) {
                    val loginHelper = LoginHelper()
                    loginHelper.fetchUserInfo(
                        context, false,
                        b5.d_2(callback, 22)
                    )
                } else {
                    val msg = results?.message()
                    // Server messages that are null or empty fall back to a localized "try again"
                    // string; the same rule is applied in the other branches.
                    val errorMsg = if (msg == null || msg.isEmpty()) {
                        context.getString(R.string.oa_try_again)
                    } else {
                        msg
                    }
                    callback.onFailure(errorMsg)
                }
            }

            16 -> {
                val results = response.body() as StatusResponse?
                val helper = AccountSessionHelper()
                val context = hub as O_2
                val isSuccess = helper.validateResponse(context, "PUT", results)
                val callback = faucet as ResultCallbackX
                if (isSuccess) {
                    // Passing validation is not enough: only status code 200 counts as success,
                    // and other codes report the server description.
                    if (results!!.statusCode() == 200) {
                        callback.onSuccess()
                    } else {
                        callback.onFailure(results.description())
                    }
                } else {
                    val appContext = context.applicationContext
                    val msg = results?.message()
                    val errorMsg = if (msg == null || msg.isEmpty()) {
                        appContext.getString(R.string.oa_try_again)
                    } else {
                        msg
                    }
                    callback.onFailure(errorMsg)
                }
            }

            26 -> {
                // Opens the push verification screen for a pending notification not seen yet.
                val context = faucet as Context
                val results = response.body() as SessionResponse?
                val gson = com.google.gson.Gson()
                val notification = (results?.requests()?.getOrNull(0) as PendingRequest?)?.payload()?.data()
                if (AccountSessionHelper.isSuccessResponse("GET", results) && notification != null && !notification.isBlank()) {
                    try {
                        val push = gson.fromJson(notification, com.google.gson.reflect.TypeToken.get(ZohoUserPush::class.java)) as ZohoUserPush
                        val zuid = hub as String
                        val database = LannoVoDbHelper.database!!
                        val dao = database.appSecretDao()
                        val stored = (L6.V4_2.e(dao.db, true, false, Be.l_2(zuid, 22)) as List<*>)
                            .firstOrNull() as NotificationEntity?
                        val storedPush = if (stored != null) {
                            gson.fromJson(stored.payload, com.google.gson.reflect.TypeToken.get(ZohoUserPush::class.java)) as ZohoUserPush
                        } else {
                            null
                        }
                        val sharedPreferences = context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                        val recentPushId = sharedPreferences.getString("recent_push_id", null)
                        if (storedPush?.pushId() != push.pushId() && recentPushId != push.pushId()) {
                            val notificationIntent = Intent(context, PushVerifyActivity::class.java)
                            // SINGLE_TOP with CLEAR_TOP reuses an existing verify screen instead
                            // of stacking another; NEW_TASK is needed because the context may not
                            // be an Activity.
                            notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            notificationIntent.putExtra("notification", notification)
                            context.startActivity(notificationIntent)
                        }
                    } catch (e: Exception) {
                        val error = Throwable(e)
                        try {
                            ZennonixNonFatals.a(error, null)
                        } catch (jsonException: JSONException) {
                            jsonException.printStackTrace()
                        }
                    }
                }
            }

            else -> {
                val results = response.body() as DeviceResponse?
                val helper = AccountSessionHelper()
                val context = hub as Activity
                val isSuccess = helper.validateResponse(context, "POST", results)
                val callback2 = faucet as CallbackAdapter
                if (isSuccess) {
                    AppShortcuts.log("Sign-in -> vaultReg -> Server up")
                    callback2.onCompleted(AuthAction.REGISTER_DEVICE, null)
                } else {
                    val msg = results?.message()
                    val logMsg = if (msg == null || msg.isEmpty()) {
                        context.getString(R.string.oa_try_again)
                    } else {
                        msg
                    }
                    AppShortcuts.log("Sign-in -> vaultReg -> Server down $logMsg")
                    // Shared failure handling runs before the callback hears of it; the message is
                    // read again afterwards, in case the handling changes it.
                    AccountSessionHelper.handleFailure(results, context)
                    val msg2 = results?.message()
                    val errorMsg2 = if (msg2 == null || msg2.isEmpty()) {
                        context.getString(R.string.oa_try_again)
                    } else {
                        msg2
                    }
                    callback2.onFailed(AuthAction.REGISTER_DEVICE, errorMsg2, null)
                }
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Dispatch on kind.
        when (kind) {
            14 -> {
                val context = hub as O_2
                val errorMsg = context.getString(R.string.oa_try_again)
                (faucet as ResultListener).onFailure(errorMsg)
            }

            16 -> {
                val context = hub as O_2
                val appContext = context.applicationContext
                val errorMsg = appContext.getString(R.string.oa_try_again)
                (faucet as ResultCallbackX).onFailure(errorMsg)
                try {
                    ZennonixNonFatals.a(t, null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            26 -> {
                try {
                    ZennonixNonFatals.a(t, null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            else -> {
                AppShortcuts.appendFeedbackLog("Sign-in -> vaultReg -> Client down " + t.message)
                try {
                    ZennonixNonFatals.a(t, null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                (faucet as CallbackAdapter).onFailed(
                    AuthAction.REGISTER_DEVICE,
                    (hub as Activity).getString(R.string.oa_try_again),
                    null
                )
            }
        }
    }

    override fun onStart() {
        val activityHolder = faucet as FragmentHolder
        val activity = activityHolder.activity as BaseBiometricActivity
        val errorMsg = activity.getString(R.string.oa_something_went_wrong)
        (hub as FailureListener).onFailure(errorMsg)
    }

    fun transact(listenerHolder: R6.a_2) {
        try {
            val service: B6.a_2 = hub as S6.e_2
            val listener = listenerHolder.a as t6.a_2
            val parcel = service.O()
            J6.b_2.b(parcel, listener)
            service.Q(parcel, 4)
        } catch (e: RemoteException) {
            throw kotlin.NoWhenBranchMatchedException(e)
        }
    }

    /**
     * Decrements the holder count for safeKey and removes the lock once no thread still wants it;
     * the unlock runs after leaving the monitor on this object, so other callers can take the map
     * while this thread releases the lock itself.
     */
    fun releaseLock(safeKey: String) {
        val writeLock = synchronized(this) {
            val locks = hub as HashMap<String, n5.b_2>
            val lock = locks[safeKey]
            F5.f_2.c(lock, "Argument must not be null")
            val current = lock as n5.b_2
            val interestedThreads = current.b
            // Releasing more times than acquiring is a caller bug; a count already at zero means
            // the lock is not held, so this fails loudly instead of going negative.
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${current.b}"
                )
            }
            current.b = interestedThreads - 1
            if (current.b == 0) {
                val removed = locks.remove(safeKey)!!
                // The map entry for safeKey must be the same object whose count just reached zero;
                // any other object means the map was changed without this monitor.
                if (removed != current) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $current, but actually removed: $removed, safeKey: $safeKey"
                    )
                }
                // Keep at most 10 released locks for reuse.
                val lockPool = faucet as Y.w0_2
                synchronized(lockPool.d as ArrayDeque<*>) {
                    // With 10 locks already pooled, the removed lock is dropped and left to
                    // garbage collection rather than growing the pool.
                    if ((lockPool.d as ArrayDeque<n5.b_2>).size < 10) {
                        (lockPool.d as ArrayDeque<n5.b_2>).offer(removed)
                    }
                }
            }
            current
        }
        writeLock.a.unlock()
    }

    /**
     * Snapshots both maps under their own monitors, then completes entries outside the locks, so
     * completion callbacks that touch the maps cannot deadlock or cause concurrent modification.
     * With force false, only entries whose value is true are completed.
     */
    @JvmName("p")
    fun p(force: Boolean, status: Status) {
        val pendingResults: HashMap<*, *>
        synchronized(this.hub as MutableMap<*, *>) {
            pendingResults = HashMap(this.hub as Map<*, *>)
        }

        val completionSources: HashMap<*, *>
        synchronized(this.faucet as MutableMap<*, *>) {
            completionSources = HashMap(this.faucet as Map<*, *>)
        }

        for (entry in pendingResults.entries) {
            if (force || (entry.value as Boolean)) {
                (entry.key as BasePendingResult<*>).c(status)
            }
        }

        for (entry in completionSources.entries) {
            if (force || entry.value as Boolean) {
                (entry.key as X6.i<Any?>).c(g6.e_2(status))
            }
        }
    }

    /**
     * Idempotent: once a channel is held in faucet, later calls do nothing. On any failure the
     * partly opened channel is closed and faucet reset to null, so a later call retries from
     * scratch.
     */
    @JvmName("lockFile")
    @Throws(IOException::class)
    fun lockFile() {
        val path: String = this.hub as String
        if (faucet as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                // The lock file sits next to the target path (filePath plus ".lck"); missing
                // parent directories are created first, since opening the stream would fail
                // otherwise.
                parentFile?.mkdirs()
                val channel = FileOutputStream(file).channel
                faucet = channel
                channel?.lock()
            } catch (e: Throwable) {
                (faucet as FileChannel?)?.close()
                faucet = null
                throw IllegalStateException("Unable to lock file: \'$path\'.", e)
            }
        }
    }

    /**
     * Two-level cache: a soft-referenced entry per key, then results per list of argument types. A
     * failed lookup is cached as a failed Result too, so it is not recomputed on every call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun D(key: kotlin.reflect.KClass<Any>, types: ArrayList<kotlin.reflect.KType>): Result<kotlinx.serialization.KSerializer<Any?>?> {
        val holder = (this.faucet as df.q_2).get(key.java) as df.U_2
        var entry: Any? = holder.reference.get()
        // Double-checked: the cheap read skips the monitor in the common case, and the second read
        // under the holder's lock stops two threads from installing different entries after the
        // soft reference was cleared.
        if (entry == null) {
            synchronized(holder) {
                entry = holder.reference.get()
                if (entry == null) {
                    entry = df.a0_2()
                    holder.reference = SoftReference(entry)
                }
            }
        }
        val cacheEntry = entry as df.a0_2
        val wrappedTypes = types.map { df.L_2(it) }
        val serializers = cacheEntry.a as ConcurrentHashMap<List<df.L_2>, Result<kotlinx.serialization.KSerializer<Any?>?>>
        return serializers.getOrPut(wrappedTypes) {
            runCatching { (hub as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(key, types) as kotlinx.serialization.KSerializer<Any?>? }
        }
    }

    /**
     * Marks the removed record inactive before the async cleanup runs, so a callback already
     * queued for this observer is ignored.
     */
    override fun a(c: c0_2<Any?>) {
        synchronized(this.faucet as HashMap<*, *>) {
            val record = (this.faucet as HashMap<c0_2<Any?>, X_2>).remove(c)
            if (record != null) {
                record.a.set(false)
                L6.r0.d().execute(
                    P.n_2(
                        5,
                        this,
                        record
                    )
                )
            }
        }
    }

    /**
     * Registering the same observer again replaces it; the old record is deactivated first so it
     * stops delivering once the new one is in place.
     */
    override fun b(executor: Executor, c: c0_2<Any?>) {
        synchronized(this.faucet as HashMap<*, *>) {
            val previous = (this.faucet as HashMap<c0_2<Any?>, X_2>)[c]
            if (previous != null) {
                previous.a.set(false)
            }
            val record = X_2(executor, c as androidx.camera.view.a_2)
            (this.faucet as HashMap<c0_2<Any?>, X_2>)[c] = record
            L6.r0.d().execute(
                Da.d_2(
                    this,
                    previous,
                    record,
                    9
                )
            )
        }
    }

    override fun F(client: Any?, source: Any?) {
        val completionSource = source as X6.i<Any?>
        (client as I6.j).B(
            this.hub as y5.m_2,
            this.faucet as LocationRequest,
            completionSource
        )
    }

    override fun j(task: Task<Any?>) {
        val owner = hub as L7.n_2
        val completionSource = faucet as X6.i<Any?>
        synchronized(owner.f) {
            owner.e.remove(completionSource)
        }
    }

    override fun d(result: Any?) {
        L6.z0_2.f(null, (hub as P1.i<Any?>).a(null))
    }

    /**
     * Cancellation is passed on as cancel of the target future; any other failure ends in the same
     * completion as success, with a null value.
     */
    override fun w(t: Throwable) {
        if (t is A.y0_2) {
            L6.z0_2.f(null, (faucet as P1.l_2<Any?>).cancel(false))
            return
        }
        L6.z0_2.f(null, (hub as P1.i<Any?>).a(null))
    }

    override fun onResult(user: ZohoUser) {
        val context = (faucet as O_2).applicationContext
        AccountSessionHelper.switchAccount(user, context)
    }

    /**
     * Clears the stored preferences under the storage lock, then drops the cached value in faucet
     * so the next read does not return stale data.
     */
    @Synchronized
    fun clearStoredAccount() {
        val storage = hub as b6.b_2
        val lock = storage.a
        lock.lock()
        try {
            storage.b.edit().clear().apply()
        } finally {
            lock.unlock()
        }
        faucet = null
    }

    /**
     * The backend map is read once from the TransportBackendDiscovery service metadata and cached
     * in faucet. Each "backend:<name>" key maps comma-separated class names to <name>, blanks
     * skipped. For example "backend:cct" = "a.B, c.D" maps both "a.B" and "c.D" to "cct".
     */
    @JvmName("createBackendFactory")
    fun createBackendFactory(backendName: String): CctBackendFactory? {
        if (this.faucet == null) {
            val context = this.hub as Context
            val metaData: Bundle? = try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val info = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )
                    info?.metaData
                } else {
                    null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            val backends: Map<String, String> = if (metaData == null) {
                Collections.emptyMap()
            } else {
                val names = HashMap<String, String>()
                for (key in metaData.keySet()) {
                    val value = metaData.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        val parts = value.split(",")
                        for (part in parts) {
                            val name = part.trim { it <= ' ' }
                            if (name.isNotEmpty()) {
                                names[name] = key.substring("backend:".length)
                            }
                        }
                    }
                }
                names
            }
            this.faucet = backends
        }
        // An unknown name, or a class that cannot be loaded or built through its no-arg
        // constructor, yields null; the message strings are built but not used.
        val className = (this.faucet as Map<String, String?>)[backendName] ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            "Class $className is not found."
        } catch (e: IllegalAccessException) {
            "Could not instantiate $className."
        } catch (e: InstantiationException) {
            "Could not instantiate $className."
        } catch (e: NoSuchMethodException) {
            "Could not instantiate $className"
        } catch (e: InvocationTargetException) {
            "Could not instantiate $className"
        }
        return null
    }

    constructor(context: Context, cnt: Int) {
        this.kind = cnt
        when (kind) {
            11 -> {
                this.faucet = null
                this.hub = context
            }
            else -> {
                val store = b6.b_2.a(context)
                this.hub = store
                this.faucet = store.b()

                // Cached sign-in options for the default account are parsed only as a check;
                // malformed JSON is ignored and construction still succeeds.
                val accountId: String? = store.d("defaultGoogleSignInAccount")
                if (!TextUtils.isEmpty(accountId)) {
                    val optionsJson = store.d(b6.b_2.f("googleSignInOptions", accountId))
                    if (optionsJson != null) {
                        try {
                            GoogleSignInOptions.m(optionsJson)
                        } catch (e: JSONException) {
                        }
                    }
                }
            }
        }
    }

    constructor(kind: Int, hub: Any?, faucet: Any?) {
        this.kind = kind
        this.hub = hub
        this.faucet = faucet
    }

    constructor(filePath: String) {
        this.kind = 3
        this.hub = "$filePath.lck"
    }

}
