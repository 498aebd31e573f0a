/*
 * Guards one account's vault session: whether the vault may be used, re-arming the auto-lock
 * timers on user activity, locking and tearing the session down. notifyActivity arms every
 * AutoLockTimer listener and registers a screen receiver once. isVaultOpenForAccess checks the
 * vault state, the unlock and close flags and each listener's deadline, and locks the vault when a
 * deadline has passed. lockVault lets only the first caller set closeRequested and hands the work
 * to a SecretActionRunner on the main thread. closeVault blanks the keys, stops timers, receiver
 * and geo monitoring, then notifies.
 */
package app.autolock

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import camera.preview.DelayedFocusRunnable
import app.security.PasswordPolicyStore
import app.dispatch5.CallbackHolder
import app.dispatch5.MultiTypeHandler
import dispatch.SecretCache
import app.sync.SvgDecoder
import keys.KeyManager
import vault.access.CheckAndLogOutVaultState
import vault.access.EmptyVaultState
import vault.access.LockOutUserVaultState
import vault.access.LockingInProgressVaultState
import vault.access.LogOutVaultState
import vault.access.OpenVaultState
import vault.access.SignUpVaultState
import app.ui.callbacks.SecretActionRunner
import com.google.common.util.concurrent.RateLimiter
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.sdk.vault.db.VaultDatabase
import com.zoho.sdk.vault.preference.AppStatePref
import com.zoho.sdk.vault.preference.LockConfigPref
import com.zoho.sdk.vault.preference.UserConfigPref
import com.zoho.sdk.vault.preference.VaultInfoPref
import com.zoho.sdk.vault.providers.ClearCacheCoroutine
import com.zoho.sdk.vault.providers.ResultCollector
import com.zoho.sdk.vault.providers.VaultCallbackContinuation
import com.zoho.sdk.vault.providers.VaultContext
import com.zoho.sdk.vault.providers.VaultFileStore
import com.zoho.sdk.vault.providers.ResultCallback
import com.zoho.sdk.vault.providers.VaultKeyStore
import com.zoho.sdk.vault.providers.session.BroadcastRegistrar
import com.zoho.sdk.vault.providers.session.VaultStateBroadcaster
import com.zoho.sdk.vault.providers.ProviderBundle
import com.zoho.sdk.vault.rest.VaultApi
import com.zoho.sdk.vault.model.AvailableSecret
import com.zoho.sdk.vault.model.LicenseDetail
import com.zoho.sdk.vault.model.PolicyDetails
import com.zoho.sdk.vault.model.VaultResponse
import retrofit2.Callback
import com.zoho.sdk.vault.services.ReceiveLocationUpdatesService
import com.zoho.sdk.vault.util.AppUtil
import com.zoho.sdk.vault.util.EntryListHolder
import com.zoho.sdk.vault.util.LocationServiceHost
import com.zoho.sdk.vault.util.VaultComponents
import com.zoho.sdk.vault.util.VaultProviderFactory
import com.zoho.sdk.vault.util.VaultRegistry
import com.zoho.sdk.vault.util.VaultUtils
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Answers the LocationServiceHost questions (permission, location setting, service flag) through
 * AppUtil.
 */
class AutoLockManager(
    @JvmField
    val context: LannoVoApplication,
    val lockListeners: ArrayList<AutoLockTimer>,
    @JvmField val autoLockFlags: CallbackHolder,
    @JvmField val lockConfigPref: LockConfigPref,
    @JvmField val autoLockScreen: EntryListHolder,
    @JvmField val screenManager: SecretCache,
    val appStatePref: AppStatePref,
    val vaultInfoPref: VaultInfoPref,
    val providers: SvgDecoder,
    val storage: VaultFileStore,
    val sessionHolder: AppContextHolder,
    val vaultProvider: VaultProviderFactory,
    val locationConfig: UserConfigPref,
    @JvmField val vaultSession: KeyManager,
    @JvmField val geoTracker: PasswordPolicyStore,
    val stateFlowHolder: CallbackHolder,
) : LocationServiceHost {

    /**
     * The coroutine collecting geo-range states while the user is geo restricted. Non-null means
     * it runs, so updateGeoLocking starts at most one, and cancelGeoLocking cancels it and sets it
     * back to null.
     */
    var geoJob: Job? = null

    /**
     * Set by the compareAndSet in notifyActivity and cleared by the one in closeVault, so the
     * screen receiver is registered at most once and unregistered only when registered.
     */
    val receiverRegistered = AtomicBoolean(false)

    val lazyDefault = lazy(SessionSystemSource.screenEventFilter)
    /**
     * Built on first registration and then reused, so the instance unregistered in closeVault is
     * the one that was registered.
     */
    val lazyLockReceiver = lazy(SessionAction(this, 2))

    /**
     * Stays -1 until refreshVaultData first runs, then holds the wall-clock millis of the latest
     * refresh.
     */
    var lastActiveTime: Long = -1L
    @JvmField
    val lockCallbacks = MultiTypeHandler(this)
    /**
     * With 0.5 permits per second, notifyActivity re-arms the timers at most about once every two
     * seconds unless skipRateLimit is set.
     */
    val rateLimiter: RateLimiter = RateLimiter.create(0.5)

    fun refreshVaultData() {
        lastActiveTime = System.currentTimeMillis()
        // Ensures the storage directory exists before the database and file work below.
        storage.storage.location().mkdirs()
        val bundle = vaultProvider.invoke() as ProviderBundle
        val secretRepository = bundle.secretProvider
        val database = secretRepository.databaseHolder.second as VaultDatabase
        // The ids of secrets whose check-out has expired as of now.
        val expiredIds = database.secretDao().getCheckOutExpiredSecretIds(Date())
        // Kind 12 clears their check-out state and sensitive fields in chunks (SecretTrashLambda
        // kind 0).
        val cleanup = DelayedFocusRunnable(12, expiredIds, secretRepository)
        // The cleanup runs inside one database transaction, so its writes land together or not at
        // all; the secrets' cached files are deleted only after it returns.
        database.runInTransaction(cleanup)
        secretRepository.deleteCachedFiles(expiredIds)

        val bundleAppState = bundle.appStatePref
        // The syncs below need the app online and a vault state that is not sign-up, locked-out,
        // logged-out, check-and-log-out or empty.
        if (bundleAppState.isAppOnline()) {
            val stateProvider = bundle.vaultAccessState
            val vaultState = stateProvider.getVaultState()
            if (vaultState !is SignUpVaultState && vaultState !is LockOutUserVaultState
                && vaultState !is LogOutVaultState && vaultState !is CheckAndLogOutVaultState
                && vaultState !is EmptyVaultState
            ) {
                val iconFetcher = bundle.websitesProvider
                iconFetcher.fetchWebsiteIcons(false)
                val policyStore = bundle.passwordPolicyProvider
                policyStore.api.getPasswordPoliciesNoPassSyncCheck()
                    .enqueue(VaultCallbackContinuation(null, policyStore, null, policyStore.vaultContext, 4) as Callback<VaultResponse<PolicyDetails>>)
                val syncApi = secretRepository.fileStore
                val availableSecretsNoPassSync = syncApi.vaultApi.getAvailableSecretsNoPassSync()
                val callback = syncApi.cryptoProvider
                availableSecretsNoPassSync.enqueue(ResultCallback(secretRepository, callback, 3) as Callback<VaultResponse<List<AvailableSecret>>>)

                val systemService = VaultUtils.getApplication().getSystemService("activity")
                val manager = systemService as ActivityManager
                val info = ActivityManager.MemoryInfo()
                manager.getMemoryInfo(info)
                // The second icon fetch only runs while memory has never been reported low
                if (info.lowMemory) {
                    bundleAppState.hasLowMemoryTriggeredBefore = true
                } else if (!bundleAppState.hasLowMemoryTriggeredBefore) {
                    val availMem = info.availMem
                    // Fetches again when at least 3e8 bytes are free, or free memory is at least
                    // four times the threshold. Example: 2e8 free with threshold 4e7 gives 5, so
                    // it fetches. 2e8 with 6e7 gives 3 in integer division, so it skips.
                    if (!(availMem < 3.0E8) || availMem / info.threshold >= 4L) {
                        iconFetcher.fetchWebsiteIcons(true)
                    }
                }

                // License details are requested only when they were not fetched recently.
                if (!bundleAppState.isLicenseDetailsRecentlyFetched()) {
                    val licenseRepository = bundle.licenseManager
                    (licenseRepository.vaultApi as VaultApi).getLicenseDetails()
                        .enqueue(VaultCallbackContinuation(null, licenseRepository, null, licenseRepository.accountProvider as VaultContext) as Callback<VaultResponse<List<LicenseDetail>>>)
                }
                // Cache clearing runs on Dispatchers.Default, and only while the vault is open.
                if (stateProvider.getVaultState() == OpenVaultState) {
                    CoroutineScope(Dispatchers.Default).launch { ClearCacheCoroutine(bundle).invoke() }
                }
            }
        }
    }

    override fun hasPermission(): Boolean = AppUtil.hasFineLocationPermission()

    /**
     * With notify false, the teardown is silent: no lock report, broadcast or close-listener call.
     */
    fun closeVault(comment: String, reasonCode: Int?, notify: Boolean) {
        val keyState = getSessionStore().lockState
        keyState.encryptionKey = ""
        keyState.privateKey = ""
        keyState.orgKey = ""

        val fileHelper = storage.storage
        fileHelper.location().mkdirs()
        val filesDir = fileHelper.context.filesDir
        val file = File(filesDir, "zv_sdk_files")
        file.mkdirs()
        val file1 = File(file, "common_exported_files")

        val file2 = File(file1, "autofill_icon_files")
        file2.mkdirs()
        // mkdirs and then deleteRecursively, so the folder and its contents are gone whether or
        // not it existed before.
        file2.deleteRecursively()

        cancelGeoLocking()

        // Unregisters only if notifyActivity registered the receiver, and clears the flag so a
        // second close skips this.
        if (receiverRegistered.compareAndSet(true, false)) {
            val value = lazyLockReceiver.value as SessionScreenReceiver
            context.unregisterReceiver(value)
        }

        for (listener in lockListeners) {
            listener.cancelAutoLock()
        }

        // Both flags are reset; the second is the one-shot flag that lockOnKill consumes.
        val flags = autoLockFlags
        (flags.first as AtomicBoolean).set(false)
        (flags.second as AtomicBoolean).set(false)

        if (notify) {
            vaultSession.onVaultLocked(comment, reasonCode)
            val holder = sessionHolder
            val intent = Intent("com.zoho.sdk.vault.action_vault_just_closed")
            intent.putExtra("zuid_extra", holder.zuid)
            LocalBroadcastManager.getInstance(holder.context).sendBroadcast(intent)

            for (closeListener in holder.closeListeners) {
                // A reference whose get() returns null is skipped.
                closeListener.get()?.onVaultClosed()
            }
        }

    }

    override fun isLocationEnabled(): Boolean = AppUtil.isLocationEnabled()

    /**
     * The service counts as enabled only when the stored value is 0.
     */
    override fun isServiceEnabled(): Boolean = AppUtil.readStoredValue() == 0

    /** Where the manager's reports to callbacks run (SecretActionRunner kind 4). */
    @JvmField
    val taskRunner = app.tasks.TaskRunner()

    /**
     * The first provider's key store. Its lockState holds the unlock flag, the closeRequested flag
     * and the in-memory keys that closeVault blanks.
     */
    fun getSessionStore(): VaultKeyStore {
        return (providers.first as VaultFileStore).keyStore
    }

    /**
     * Starts the geo restriction monitoring while the user is geo restricted,
     * otherwise reports status 128 to the tracker.
     */
    fun updateGeoLocking() {
        val userGeoRestricted = locationConfig.isUserGeoRestricted()
        val tracker = geoTracker
        if (userGeoRestricted) {
            // Only one state collector runs at a time.
            if (geoJob == null) {
                geoJob = CoroutineScope(Dispatchers.Main).launch {
                    VaultStateCollector(this@AutoLockManager).collect()
                }
            }

            // While the location service already runs, neither the tracker's collector nor the
            // service is started again.
            if (!ReceiveLocationUpdatesService.isServiceRunning.get()) {
                val pref = tracker.database as UserConfigPref
                if (pref.isUserGeoRestricted()) {
                    if (pref.isUserGeoRestricted() && (tracker.executor as Job?) == null) {
                        tracker.executor = CoroutineScope(Dispatchers.Default).launch {
                            ResultCollector(tracker).collect()
                        }
                    }

                    val appContext: Context = VaultUtils.getApplication()
                    appContext.startService(
                        Intent(
                            appContext,
                            ReceiveLocationUpdatesService::class.java
                        )
                    )
                    // A non-null failure code for the tracker is queued as an event right after
                    // the service start.
                    val status = AppUtil.findFailureCode(tracker)
                    if (status != null) {
                        tracker.enqueueEvent(status)
                    }
                }
            }
            return
        }
        tracker.enqueueEvent(128)
    }

    fun isSessionUnlocked(): Boolean = sessionHolder.store.lockState.isUnlocked()

    /**
     * The account's vault-state broadcasts: a screen that needs the open vault registers here to
     * run once the "vault just opened" broadcast of this account arrives.
     */
    val stateBroadcaster: BroadcastRegistrar
        get() = VaultStateBroadcaster(sessionHolder.zuid, vaultInfoPref.getVaultState(), sessionHolder.context)

    /** Whether the vault is open and unlocked for use now (a passed auto-lock deadline locks it). */
    fun isReady(): Boolean = isVaultOpenForAccess("isReady")

    /**
     * Returns false unless the state is open, the store is unlocked and no close is pending. It
     * then compares each listener's deadline with elapsedRealtime. A deadline of 10000 against
     * elapsed 10001 locks the vault and returns false; an elapsed time equal to the deadline keeps
     * it open. Checking stops at the first passed deadline.
     */
    fun isVaultOpenForAccess(comment: String): Boolean {
        if (vaultInfoPref.getVaultState() is OpenVaultState) {
            if (!getSessionStore().lockState.isUnlocked()) {
                return false
            }
            if (getSessionStore().lockState.closeRequested.get()) {
                return false
            }
            if (getSessionStore().lockState.isUnlocked()) {
                for (listener in lockListeners) {
                    val deadline = listener.lockDeadline
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    if (elapsedRealtime > deadline) {
                        lockVault("isVaultOpenForAccessElseLockIt: hasAutoLockTimerFailed true. Comment: $comment ")
                        return false
                    }
                }
            }
            return true
        } else {
            return false
        }

    }

    /**
     * Takes one of three paths. If already locked, it reports the lock unless silent and runs
     * onComplete. If another caller already requested the lock, it reports again and runs
     * onComplete. On the first request, it sets LockingInProgress and runs SecretActionRunner kind
     * 5, which receives onComplete.
     */
    @JvmOverloads
    fun lockVault(comment: String, reasonCode: Int? = null, silent: Boolean = false, onComplete: (() -> Unit)? = null) {
        val unlocked = getSessionStore().lockState.isUnlocked()
        val session = vaultSession
        if (!unlocked) {
            if (!silent) {
                session.onVaultLocked(comment, reasonCode)
            }
            if (onComplete != null) {
                onComplete.invoke()
                return
            }
        } else {
            // Only one caller wins this compareAndSet. closeRequested then stays set, so
            // isVaultOpenForAccess and notifyActivity return false until the lock completes.
            val compareAndSet = getSessionStore().lockState.closeRequested.compareAndSet(false, true)
            if (!compareAndSet) {
                session.onVaultLocked(comment, reasonCode)
                if (onComplete != null) {
                    onComplete.invoke()
                }
            } else {
                // A timestamp is recorded only when a reason code is given; otherwise -1.
                val time = if (reasonCode != null) System.currentTimeMillis() else -1L
                session.setState(LockingInProgressVaultState(comment, reasonCode, time), false)

                val runner = SecretActionRunner(
                    this,
                    onComplete,
                    comment,
                    reasonCode,
                    5
                )
                // Runs inline when already on the main thread and posts there otherwise, so the
                // runner always executes on the main looper.
                if (Looper.getMainLooper().isCurrentThread) {
                    runner.invoke()
                } else {
                    VaultUtils.postToMain { runner.invoke() }
                }
            }
        }

    }

    /**
     * Returns false without touching any timer when the store is locked, a close is pending or the
     * rate limit refuses. A null timeoutMillis gives each listener its own autoLockTimeout;
     * otherwise every listener gets timeoutMillis.
     */
    fun notifyActivity(timeoutMillis: Long?, skipRateLimit: Boolean, comment: String): Boolean {
        if (!getSessionStore().lockState.isUnlocked()) {
            return false
        } else if (getSessionStore().lockState.closeRequested.get()) {
            return false
        } else {
            val listeners = lockListeners
            if (!skipRateLimit) {
                // Non-blocking with a zero wait: a call within about two seconds of the last
                // permitted one is dropped.
                if (!rateLimiter.tryAcquire(0L, TimeUnit.MICROSECONDS)) {
                    return false
                }
            }
            // While the auto-lock runs, the screen-off and user-present broadcasts lock the vault
            // too (SessionScreenReceiver); closeVault unregisters the receiver.
            if (receiverRegistered.compareAndSet(false, true)) {
                context.registerReceiver(lazyLockReceiver.value as SessionScreenReceiver, lazyDefault.value as android.content.IntentFilter)
            }
            for (listener in listeners) {
                if (timeoutMillis == null) {
                    listener.startAutoLock(this, "rateLimiter skipped $comment", listener.autoLockTimeout)
                } else {
                    listener.startAutoLock(this, "rateLimiter skipped $comment", timeoutMillis)
                }
            }
            return true
        }

    }

    /**
     * Restarts the auto-lock timers only when the user is logged in, the vault is open
     * and an auto-lock vault screen is present; returns false otherwise.
     */
    fun notifyUserActiveIfInForeground(comment: String, skipRateLimit: Boolean): Boolean {
        // Checks in order: logged in, vault state open, an auto-lock screen item present.
        val session = vaultSession
        if (!session.isUserLoggedIn()) {
            return false
        } else {
            val state = session.vaultStateFlow.value

            if (state != OpenVaultState) {
                return false
            } else if (autoLockScreen.getCurrentItem() == null) {
                return false
            } else {
                return notifyActivity(null, skipRateLimit, comment)
            }

        }

    }

    /**
     * The second flag works as a one-shot pass. If it was set and the vault is still open, it is
     * cleared and the timers are re-armed for 30000 ms without the rate limit. Otherwise,
     * including a second kill, the vault locks.
     */
    fun lockOnKill() {
        if ((autoLockFlags.second as AtomicBoolean).compareAndSet(true, false)
            && isVaultOpenForAccess("isVaultOpenForAccess")
        ) {
            notifyActivity(30000L, true, "Lock on kill paused")
        } else {
            lockVault("locking as app is killed")
        }
    }

    fun onSessionTimeout(source: String) {
        lockVault("Session timeout initiated by timeKeeper: $source")
    }

    /**
     * Does nothing while this user is still geo restricted. Otherwise it cancels the state
     * collector and the tracker's job, and stops location updates when no registered vault needs
     * them.
     */
    fun cancelGeoLocking() {
        val tracker = geoTracker
        val pref = tracker.database as UserConfigPref

        if (!pref.isUserGeoRestricted()) {
            val job = geoJob
            if (job != null) {
                job.cancel(null)
                geoJob = null
            }
        }

        if (!pref.isUserGeoRestricted()) {
            (tracker.queue as AtomicBoolean).set(false)
            val locationJob = tracker.executor as Job?
            if (locationJob != null) {
                locationJob.cancel(null)
                val list = VaultComponents.listenerRegistry.getAll()
                // Location updates stay on while any vault instance is still geo restricted
                run outer@{
                    run inner@{
                        // An empty registry falls through to stopping the service.
                        if (list.isEmpty()) {
                        } else {
                            val iterator = list.iterator()
                            do {
                                if (iterator.hasNext()) {
                                    val components = iterator.next() as VaultComponents
                                    if (components.userConfigPref.isUserGeoRestricted())
                                        // Leaving the outer block skips stopService, but
                                        // tracker.executor is still cleared below.
                                        return@outer
                                } else {
                                    return@inner
                                }
                            } while (true)
                        }
                    }
                    val appContext: Context = VaultUtils.getApplication()
                    appContext.stopService(Intent(appContext, ReceiveLocationUpdatesService::class.java))
                }
                tracker.executor = null
            }
        }
    }

    companion object {
        /**
         * lockVault in the static shape Java callers use (the manager first, Kotlin's
         * default-argument mask last): the reason code and silent flag keep their defaults.
         */
        @JvmStatic
        fun lock(manager: AutoLockManager, comment: String, onComplete: (() -> Any?)?, mask: Int) {
            // The mask is not read, and the callback's result is dropped so it fits lockVault's
            // Unit callback.
            manager.lockVault(comment, onComplete = onComplete?.let { action -> { action.invoke(); Unit } })
        }

        /**
         * Locks the registered vault of vaultId the same way, then runs onComplete; nothing runs
         * when no vault of that id is registered.
         */
        @JvmStatic
        fun runOnVault(vaultId: Long, comment: String, onComplete: (() -> Any?)?, mask: Int) {
            VaultRegistry.findVaultById(vaultId)?.syncService
                ?.lockVault(comment, onComplete = onComplete?.let { action -> { action.invoke(); Unit } })
        }
    }
}
