package app.dispatch3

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
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity as O_2
import app.login.AccountsApi
import app.login.ApiClientFactory
import app.login.LoginHelper
import app.biometric.AuthEventType
import app.biometric.BaseBiometricActivity
import app.callbacks2.MapResultListener
import app.callbacks2.MessageListener
import app.callbacks2.PairListener
import app.callbacks2.PassphraseResetListener
import app.callbacks2.ResponseCallback
import app.callbacks2.ResultListener
import app.dispatch5.ResumeCallback
import com.zoho.accounts.lannovo.v2.model.Session
import com.zoho.accounts.lannovo.v2.model.db.PendingNotification
import model.DeviceResponse
import model.ZohoUserPush
import recovery.RecoveryMessageListener
import response.PendingRequest
import response.SessionResponse
import response.StatusCodeResponse
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity
import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.zennonix.crash.ZennonixNonFatals
import async.MainThreadExecutor
import app.dialogs.AutoDismissDialogFragment
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.AnalyticsLogger as Analytics
import app.auth.flow.AppShortcuts
import app.auth2.ZohoAuthFragment
import app.model2.PasskeyInServer
import app.model2.RegisteredCredential
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import account.ErrorResponse
import account.GetRecoveryNumberListResponse
import app.model2.PasskeyDeleteResponse
import app.notification.showToast
import app.oauth.OAuthAction
import app.verification2.CallbackAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zoho.accounts.lannovo.LannoVoApplication

/**
 * One class standing in for many callbacks. Which interface methods are meaningful, and what primary
 * and secondary must hold, depends on kind; a method called on an instance of the wrong kind fails
 * with a ClassCastException.
 */
class TaskDispatcher : FutureCallback<Any?>, MapResultListener, BiometricCallback, PairListener,
    RemoteCall<Any?, Any?>, OnCompleteListener<Any?>, MessageListener, ResultListener, Callback<Any>,
    PassphraseResetListener, Observable<Any> {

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
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    override fun onError(s: String?) {
        // Dispatch on kind.
        when (kind) {
            5 -> {
                (secondary as PasskeyActivity).showErrorAndDismiss(s!!)
            }

            13 -> {
                val errorMsg = s ?: (primary as O_2).getString(R.string.oa_try_again)
                (secondary as ResponseCallback).onFailure(errorMsg)
            }

            else -> {
                (secondary as RecoveryMessageListener).showMessage(s!!, true)
            }
        }
    }

    override fun onResultMap(map: HashMap<*, *>?) {
        // Dispatch on kind.
        when (kind) {
            5 -> {
                val os = System.currentTimeMillis().toString()
                val service = ApiClientFactory.createDefault(map as HashMap<String, String>)
                    .create(AccountsApi::class.java)
                val passKey = primary as PasskeyInServer
                val credentialId = (passKey.registeredCredentials[0] as RegisteredCredential).id
                val deviceToken = AccountSessionHelper.getCurrentUser()?.encryptedDeviceToken
                service.deletePasskey(
                    "self",
                    "self",
                    credentialId,
                    hashMapOf("device_token" to deviceToken!!, "nonce" to os)
                ).enqueue(
                    ResumeCallback(4, secondary as PasskeyActivity, passKey) as Callback<PasskeyDeleteResponse>
                )
            }

            13 -> {
                val os = System.currentTimeMillis().toString()
                val service = ApiClientFactory.createDefault(map as HashMap<String, String>)
                    .create(AccountsApi::class.java)
                val deviceToken = AccountSessionHelper.getCurrentUser()?.encryptedDeviceToken
                service.deleteTotpGroup(
                    "self",
                    "self",
                    "",
                    hashMapOf("device_token" to deviceToken!!, "nonce" to os)
                ).enqueue(
                    ResumeCallback(12, primary as O_2, secondary as ResponseCallback) as Callback<ErrorResponse>
                )
            }

            else -> {
                val os = System.currentTimeMillis().toString()
                val service = ApiClientFactory.createDefault(map as HashMap<String, String>)
                    .create(AccountsApi::class.java)
                val deviceToken = AccountSessionHelper.getCurrentUser()?.encryptedDeviceToken
                service.getMfaMobile(
                    "self",
                    "self",
                    hashMapOf("device_token" to deviceToken!!, "nonce" to os)
                ).enqueue(
                    ResumeCallback(14, primary as RecoveryActivity, secondary as RecoveryMessageListener)
                        as Callback<GetRecoveryNumberListResponse>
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
                val activity = primary as ActiveSessionsActivity
                activity.loadingDialog.show(activity.supportFragmentManager, "loader")
                val sessionRecord = secondary as Session
                val action = ResumeCallback(3, activity, sessionRecord)
                // Falls back to an empty zuid when none is stored, so the authentication call
                // always gets a non-null detail string.
                val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
                activity.dynamicAuthentication(
                    biometricCallback = action,
                    action = AuthEventType.SESSION_DELETE,
                    zuid = zuid ?: ""
                )
            }

            else -> {
                // Record the account switch, then switch to the chosen user.
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SWITCHED_ACCOUNTS-AUTHENTICATION", null)
                    AnalyticsLogger.shared.logEventProtocol("SWITCHED_ACCOUNTS-AUTHENTICATION")
                } catch (e: java.lang.Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    Analytics.logError("kotlin.Unit", e.message)
                }
                // The database is reloaded before switching so the switch reads the chosen user's
                // data.
                LannoVoDbHelper.reloadDatabase()
                val fragment = (primary as AccountSwitchAction).fragment as AccountsFragment
                val zohoUser = secondary as ZohoUser
                fragment.requireActivity().supportFragmentManager.R()
                val context = fragment.requireContext()
                AccountSessionHelper.switchAccount(zohoUser, context)
            }
        }
    }

    override fun onAuthenticated() {
        (primary as ZohoAuthFragment).dispatchSignIn(secondary as ZohoUser, true)
    }

    override fun onAuthenticationSkipped() {
        (primary as ZohoAuthFragment).dispatchSignIn(secondary as ZohoUser, true)
    }

    override fun onReset() {
        (primary as AutoDismissDialogFragment).dismiss()
        val user = AccountSessionHelper.getCurrentUser()!!
        val settingPage = secondary as ZohoAccountSettingPage
        settingPage.zohoUser = user
        settingPage.getString(R.string.oa_passphrase_enable_success_text).showToast(settingPage)
    }

    override fun onInput(s: String) {
        (primary as AutoDismissDialogFragment).dismiss()
        val user = AccountSessionHelper.getCurrentUser()!!
        val settingPage = secondary as ZohoAccountSettingPage
        settingPage.zohoUser = user
        settingPage.binding.passphraseSwitch.isChecked = false
        settingPage.binding.passphraseSwitch.text = settingPage.getString(R.string.enable)
        val errorMsg = s
        val context = settingPage
        // An empty error message is replaced with a generic invalid-user text so the toast is
        // never blank.
        if (errorMsg.isEmpty()) {
            context.getString(R.string.oa_invalid_user_msg).showToast(context)
        } else {
            errorMsg.showToast(context)
        }
    }

    override fun onPassphraseResetFailed() {
        AppShortcuts.appendFeedbackLog("FORGOT PASSPHRASE => SET NEW PASS FAIL")
        val activity = (secondary as Fragment).activity as BaseBiometricActivity
        val errorMsg = activity.getString(R.string.oa_something_went_wrong)
        (primary as CommonListener).onFailure(errorMsg)
    }

    override fun onPassphraseResetSuccess() {
        AppShortcuts.appendFeedbackLog("FORGOT PASSPHRASE => SET NEW PASS SUCCESS")
        (primary as CommonListener).onSuccess()
    }

    override fun onAuthenticationFailed() {}

    /**
     * Each kind gets its own pair of containers; kind 8 leaves both null, and unlisted kinds get
     * default collaborators.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                this.primary = h1.d_2()
                this.secondary = h1.d_2()
            }
            24 -> {
                this.primary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
            19 -> {
                // The observers are kept by the library's own LiveData-backed observable.
                this.primary = LiveDataObservable<Any>()
            }
            21 -> {
                // The single-thread executor created here is not kept; only the 3-thread pool and
                // the main-looper executor are stored.
                Executors.newSingleThreadExecutor()
                val pool = Executors.newFixedThreadPool(3)
                val mainExecutor = MainThreadExecutor(Handler(Looper.getMainLooper()))
                this.primary = pool
                this.secondary = mainExecutor
            }
            25 -> {
                this.primary = HashMap<Any, Any>()
                this.secondary = HashMap<Any, Any>()
            }
            28 -> {
                this.primary = HashMap<Any, Any>()
                this.secondary = Y.w0_2(21)
            }
            8 -> {}  // both stay null
            else -> {
                this.primary = Z8.a_2(4)
                this.secondary = V.t_2(16)
            }
        }
    }

    constructor(service: S6.e_2) {
        this.kind = 18
        HashMap<Any, Any>()
        j6.l_2.g(service)
        this.primary = service
    }

    constructor(compute: kotlin.jvm.functions.Function2<Any?, Any?, Any?>) {
        this.kind = 22
        this.primary = compute
        this.secondary = df.q_2()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Dispatch on kind.
        when (kind) {
            14 -> {
                val results = response.body() as ErrorResponse?
                val helper = AccountSessionHelper()
                val context = primary as O_2
                val isSuccess = helper.isResponseSuccess(context, "GET", results)
                val callback = secondary as ResponseCallback
                if (isSuccess) {
                    val loginHelper = LoginHelper()
                    loginHelper.fetchUserInfo(
                        context, false,
                        b5.d_2(callback, 22)
                    )
                } else {
                    val msg = results?.message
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
                val results = response.body() as StatusCodeResponse?
                val helper = AccountSessionHelper()
                val context = primary as O_2
                val isSuccess = helper.isResponseSuccess(context, "PUT", results)
                val callback = secondary as ResponseCallback
                if (isSuccess) {
                    // Passing validation is not enough: only status code 200 counts as success,
                    // and other codes report the server description.
                    if (results!!.statusCode == 200) {
                        callback.onSuccess()
                    } else {
                        callback.onFailure(results.description)
                    }
                } else {
                    val appContext = context.applicationContext
                    val msg = results?.message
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
                val context = secondary as Context
                val results = response.body() as SessionResponse?
                val gson = com.google.gson.Gson()
                val notification = (results?.requests?.getOrNull(0) as PendingRequest?)?.payload?.data
                if (AccountSessionHelper.isSuccessResponse("GET", results) && notification != null && !notification.isBlank()) {
                    try {
                        val push = gson.fromJson(notification, com.google.gson.reflect.TypeToken.get(ZohoUserPush::class.java)) as ZohoUserPush
                        val zuid = primary as String
                        val database = LannoVoDbHelper.database!!
                        val dao = database.pendingNotificationDao()
                        val stored = dao.getPendingNotification(zuid)
                            .firstOrNull() as PendingNotification?
                        val storedPush = if (stored != null) {
                            gson.fromJson(stored.pushMsg, com.google.gson.reflect.TypeToken.get(ZohoUserPush::class.java)) as ZohoUserPush
                        } else {
                            null
                        }
                        val sharedPreferences = context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                        val recentPushId = sharedPreferences.getString("recent_push_id", null)
                        if (storedPush?.pushId != push.pushId && recentPushId != push.pushId) {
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
                val context = primary as Activity
                val isSuccess = helper.isResponseSuccess(context, "POST", results)
                val callback2 = secondary as CallbackAdapter
                if (isSuccess) {
                    AppShortcuts.appendFeedbackLog("Sign-in -> vaultReg -> Server up")
                    callback2.onCompleted(OAuthAction.REGISTER_DEVICE, null)
                } else {
                    val msg = results?.message
                    val logMsg = if (msg == null || msg.isEmpty()) {
                        context.getString(R.string.oa_try_again)
                    } else {
                        msg
                    }
                    AppShortcuts.appendFeedbackLog("Sign-in -> vaultReg -> Server down $logMsg")
                    // Shared failure handling runs before the callback hears of it; the message is
                    // read again afterwards, in case the handling changes it.
                    AccountSessionHelper.handleFailure(results, context)
                    val msg2 = results?.message
                    val errorMsg2 = if (msg2 == null || msg2.isEmpty()) {
                        context.getString(R.string.oa_try_again)
                    } else {
                        msg2
                    }
                    callback2.onFailed(OAuthAction.REGISTER_DEVICE, errorMsg2, null)
                }
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Dispatch on kind.
        when (kind) {
            14 -> {
                val context = primary as O_2
                val errorMsg = context.getString(R.string.oa_try_again)
                (secondary as ResponseCallback).onFailure(errorMsg)
            }

            16 -> {
                val context = primary as O_2
                val appContext = context.applicationContext
                val errorMsg = appContext.getString(R.string.oa_try_again)
                (secondary as ResponseCallback).onFailure(errorMsg)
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
                (secondary as CallbackAdapter).onFailed(
                    OAuthAction.REGISTER_DEVICE,
                    (primary as Activity).getString(R.string.oa_try_again),
                    null
                )
            }
        }
    }

    override fun onStart() {
        val activityHolder = secondary as Fragment
        val activity = activityHolder.activity as BaseBiometricActivity
        val errorMsg = activity.getString(R.string.oa_something_went_wrong)
        (primary as CommonListener).onFailure(errorMsg)
    }

    fun transact(listenerHolder: R6.a_2) {
        try {
            val service: B6.a_2 = primary as S6.e_2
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
            val locks = primary as HashMap<String, n5.b_2>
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
                val lockPool = secondary as Y.w0_2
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
        synchronized(this.primary as MutableMap<*, *>) {
            pendingResults = HashMap(this.primary as Map<*, *>)
        }

        val completionSources: HashMap<*, *>
        synchronized(this.secondary as MutableMap<*, *>) {
            completionSources = HashMap(this.secondary as Map<*, *>)
        }

        for (entry in pendingResults.entries) {
            if (force || (entry.value as Boolean)) {
                (entry.key as BasePendingResult<*>).forceFailureUnlessReady(status)
            }
        }

        for (entry in completionSources.entries) {
            if (force || entry.value as Boolean) {
                (entry.key as TaskCompletionSource<Any?>).trySetException(ApiException(status))
            }
        }
    }

    /**
     * Idempotent: once a channel is held in secondary, later calls do nothing. On any failure the
     * partly opened channel is closed and secondary reset to null, so a later call retries from
     * scratch.
     */
    @JvmName("lockFile")
    @Throws(IOException::class)
    fun lockFile() {
        val path: String = this.primary as String
        if (secondary as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                // The lock file sits next to the target path (filePath plus ".lck"); missing
                // parent directories are created first, since opening the stream would fail
                // otherwise.
                parentFile?.mkdirs()
                val channel = FileOutputStream(file).channel
                secondary = channel
                channel?.lock()
            } catch (e: Throwable) {
                (secondary as FileChannel?)?.close()
                secondary = null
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
        val holder = (this.secondary as df.q_2).get(key.java) as df.U_2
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
            runCatching { (primary as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(key, types) as kotlinx.serialization.KSerializer<Any?>? }
        }
    }

    override fun fetchData(): ListenableFuture<Any> {
        return (this.primary as LiveDataObservable<Any>).fetchData()
    }

    /**
     * The library's observable deactivates the removed observer before its async cleanup runs, so
     * a callback already queued for it is ignored.
     */
    override fun removeObserver(c: Observable.Observer<in Any>) {
        (this.primary as LiveDataObservable<Any>).removeObserver(c)
    }

    /**
     * Registering the same observer again replaces it; the library deactivates the old one first so
     * it stops delivering once the new one is in place.
     */
    override fun addObserver(executor: Executor, c: Observable.Observer<in Any>) {
        (this.primary as LiveDataObservable<Any>).addObserver(executor, c)
    }

    override fun accept(client: Any, source: Any) {
        val completionSource = source as TaskCompletionSource<Any?>
        (client as I6.j).B(
            this.primary as y5.m_2,
            this.secondary as LocationRequest,
            completionSource
        )
    }

    override fun onComplete(task: Task<Any?>) {
        val owner = primary as L7.n_2
        val completionSource = secondary as TaskCompletionSource<Any?>
        synchronized(owner.f) {
            owner.e.remove(completionSource)
        }
    }

    override fun onSuccess(result: Any?) {
        Preconditions.checkState((primary as CallbackToFutureAdapter.Completer<Any?>).set(null))
    }

    /**
     * Cancellation is passed on as cancel of the target future; any other failure ends in the same
     * completion as success, with a null value.
     */
    override fun onFailure(t: Throwable) {
        if (t is CancellationException) {
            Preconditions.checkState((secondary as ListenableFuture<Any?>).cancel(false))
            return
        }
        Preconditions.checkState((primary as CallbackToFutureAdapter.Completer<Any?>).set(null))
    }

    override fun onResult(user: ZohoUser) {
        val context = (secondary as O_2).applicationContext
        AccountSessionHelper.switchAccount(user, context)
    }

    /**
     * Clears the stored preferences under the storage lock, then drops the cached value in secondary
     * so the next read does not return stale data.
     */
    @Synchronized
    fun clearStoredAccount() {
        // Storage.clear empties the sign-in preferences under the storage's own lock.
        val storage = primary as Storage
        storage.clear()
        secondary = null
    }

    /**
     * The backend map is read once from the TransportBackendDiscovery service metadata and cached
     * in secondary. Each "backend:<name>" key maps comma-separated class names to <name>, blanks
     * skipped. For example "backend:cct" = "a.B, c.D" maps both "a.B" and "c.D" to "cct".
     */
    @JvmName("createBackendFactory")
    fun createBackendFactory(backendName: String): CctBackendFactory? {
        if (this.secondary == null) {
            val context = this.primary as Context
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
            this.secondary = backends
        }
        // An unknown name, or a class that cannot be loaded or built through its no-arg
        // constructor, yields null; the message strings are built but not used.
        val className = (this.secondary as Map<String, String?>)[backendName] ?: return null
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
                this.secondary = null
                this.primary = context
            }
            else -> {
                val store = Storage.getInstance(context)
                this.primary = store
                this.secondary = store.savedDefaultGoogleSignInAccount

                // Cached sign-in options for the default account are parsed only as a check;
                // Storage ignores malformed JSON, so construction still succeeds.
                store.savedDefaultGoogleSignInOptions
            }
        }
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(filePath: String) {
        this.kind = 3
        this.primary = "$filePath.lck"
    }

}
