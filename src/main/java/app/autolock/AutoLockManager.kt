package app.autolock

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.actions.SecretsCleanupAction
import app.data.GeoRestrictionTracker
import app.dispatch5.CallbackHolder
import app.dispatch5.MultiTypeHandler
import dispatch.SecretCache
import app.holder.VaultFileStoreHolder
import keys.KeyManager
import vault.access.CheckAndLogOutVaultState
import vault.access.EmptyVaultState
import vault.access.LockOutUserVaultState
import vault.access.LockingInProgressVaultState
import vault.access.LogOutVaultState
import vault.access.OpenVaultState
import vault.access.SignUpVaultState
import app.ui.callbacks.SecretActionRunner
import app.paywall.FileUtils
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
import com.zoho.sdk.vault.providers.VaultSecretsCallback
import com.zoho.sdk.vault.providers.VaultUserSession
import com.zoho.sdk.vault.rest.VaultApi
import com.zoho.sdk.vault.services.ReceiveLocationUpdatesService
import com.zoho.sdk.vault.util.AppUtil
import com.zoho.sdk.vault.util.EntryListHolder
import com.zoho.sdk.vault.util.LocationServiceHost
import com.zoho.sdk.vault.util.VaultComponents
import com.zoho.sdk.vault.util.VaultProviderFactory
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

class AutoLockManager(
    val context: LannoVoApplication,
    val lockListeners: ArrayList<AutoLockTimer>,
    val autoLockFlags: CallbackHolder,
    val lockConfigPref: LockConfigPref,
    val autoLockScreen: EntryListHolder,
    val appScreenManager: SecretCache,
    val appStatePref: AppStatePref,
    val vaultInfoPref: VaultInfoPref,
    val providers: VaultFileStoreHolder,
    val storage: VaultFileStore,
    val sessionHolder: AppContextHolder,
    val vaultProvider: VaultProviderFactory,
    val locationConfig: UserConfigPref,
    val vaultSession: KeyManager,
    val geoTracker: GeoRestrictionTracker,
    val stateFlowHolder: CallbackHolder,
) : LocationServiceHost {

    var geoJob: Job? = null

    val receiverRegistered = AtomicBoolean(false)

    val lazyDefault = lazy(LazyDefaultInit)
    val lazyLockReceiver = lazy(SessionAction(this, 2))

    var lastActiveTime: Long = -1L
    val lockCallbacks = MultiTypeHandler(this)
    val rateLimiter: RateLimiter = RateLimiter.create(0.5)

    fun refreshVaultData() {
        // Stamped before any work, so the time is recorded even if a later step throws.
        lastActiveTime = System.currentTimeMillis()
        FileUtils.verifyDir(storage.fileHelper.rootDir())
        val bundle = vaultProvider.invoke()
        val secretRepository = bundle.secretRepository
        val database = secretRepository.databaseHolder.database as VaultDatabase
        // Ids whose check-out has expired as of now; an empty list passes through the same steps.
        val expiredIds = database.secretDao().getCheckOutExpiredSecretIds(Date())
        val cleanup = SecretsCleanupAction(12, expiredIds, secretRepository)
        // The cleanup runs inside one database transaction, so its writes land together or not at
        // all; the in-memory check-out state is cleared only after it returns.
        database.runInTransaction(Runnable { cleanup.invoke() })
        secretRepository.clearCheckOut(expiredIds)

        val bundleAppState = bundle.appStatePref
        // Offline, only the local expiry cleanup above runs and nothing is fetched from the
        // server.
        if (bundleAppState.isAppOnline()) {
            val stateProvider = bundle.vaultStateProvider
            val vaultState = stateProvider.getVaultState()
            // Network refresh is skipped in every state that means there is no usable signed-in
            // vault.
            if (vaultState !is SignUpVaultState && vaultState !is LockOutUserVaultState
                && vaultState !is LogOutVaultState && vaultState !is CheckAndLogOutVaultState
                && vaultState !is EmptyVaultState
            ) {
                val iconFetcher = bundle.iconFetcher
                iconFetcher.fetchIcons(false)
                val policyStore = bundle.passwordPolicyStore
                (policyStore.api as VaultApi).getPasswordPoliciesNoPassSyncCheck()
                    .enqueue(VaultCallbackContinuation(null, policyStore, null, policyStore.callback as VaultContext, 4))
                val syncApi = secretRepository.syncApi
                val availableSecretsNoPassSync = (syncApi.api as VaultApi).getAvailableSecretsNoPassSync()
                val callback = syncApi.callback as VaultContext
                availableSecretsNoPassSync.enqueue(VaultSecretsCallback(secretRepository, callback, 3))

                val systemService = VaultUtils.getApplication().getSystemService("activity")
                val manager = systemService as ActivityManager
                val info = ActivityManager.MemoryInfo()
                manager.getMemoryInfo(info)
                // The second icon fetch only runs while memory has never been reported low
                if (info.lowMemory) {
                    bundleAppState.hasLowMemoryTriggeredBefore = true
                } else if (!bundleAppState.hasLowMemoryTriggeredBefore) {
                    val availMem = info.availMem
                    // The full fetch runs when at least 3.0E8 bytes are free, or when free memory
                    // is at least four thresholds; for example 2.0E8 free against a 4.0E7
                    // threshold gives 5 and still fetches.
                    if (!(availMem < 3.0E8) || availMem / info.threshold >= 4L) {
                        iconFetcher.fetchIcons(true)
                    }
                }

                if (!bundleAppState.isLicenseDetailsRecentlyFetched()) {
                    val licenseRepository = bundle.licenseRepository
                    (licenseRepository.api as VaultApi).getLicenseDetails()
                        .enqueue(VaultCallbackContinuation(null, licenseRepository, null, licenseRepository.callback as VaultContext))
                }
                // The state is read again here because it may have changed since the check above.
                if (stateProvider.getVaultState() == OpenVaultState) {
                    CoroutineScope(Dispatchers.Default).launch(block = ClearCacheCoroutine(bundle, null))
                }
            }
        }
    }

    override fun hasPermission(): Boolean = AppUtil.hasFineLocationPermission()

    fun closeVault(comment: CharSequence, reasonCode: Int?, notify: Boolean) {
        // Keys are blanked first so nothing below can reach decrypted material while teardown
        // runs.
        val keyState = currentSession().keyState
        keyState.encryptionKey = ""
        keyState.privateKey = ""
        keyState.orgKey = ""

        val fileHelper = storage.fileHelper
        FileUtils.verifyDir(fileHelper.rootDir())
        val filesDir = fileHelper.context.filesDir
        val file = File(filesDir, "zv_sdk_files")
        FileUtils.ensureDir(file)
        val file1 = File(file, "common_exported_files")

        val file2 = File(file1, "autofill_icon_files")
        FileUtils.ensureDir(file2)
        // Cached autofill icons are removed so they do not outlive the closed vault.
        file2.deleteRecursively()

        stopGeoRestrictionMonitoring()

        // compareAndSet makes sure only one caller unregisters, so a second close does not
        // unregister twice.
        if (receiverRegistered.compareAndSet(true, false)) {
            val value = lazyLockReceiver.value as SessionScreenReceiver
            context.unregisterReceiver(value)
        }

        for (listener in lockListeners) {
            listener.cancelAutoLock()
        }

        val flags = autoLockFlags
        (flags.first as AtomicBoolean).set(false)
        (flags.second as AtomicBoolean).set(false)

        if (notify) {
            vaultSession.onVaultLocked(comment, reasonCode)
            val holder = sessionHolder
            val intent = Intent("com.zoho.sdk.vault.action_vault_just_closed")
            intent.putExtra("zuid_extra", holder.zuid)
            LocalBroadcastManager.getInstance(holder.context).sendBroadcast(intent)

            // A snapshot is iterated so listeners may add or remove themselves while being
            // notified.
            for (closeListener in holder.closeListeners.snapshot()) {
                closeListener.onVaultClosed()
            }
        }

    }

    override fun isLocationEnabled(): Boolean = AppUtil.isLocationEnabled()

    override fun isServiceEnabled(): Boolean = AppUtil.readStoredValue() == 0

    fun currentSession(): VaultUserSession {
        return (providers.fileStore as VaultFileStore).userSession
    }

    /**
     * Starts the geo restriction monitoring while the user is geo restricted,
     * otherwise reports status 128 to the tracker.
     */
    fun checkGeoRestriction() {
        val userGeoRestricted = locationConfig.isUserGeoRestricted()
        val tracker = geoTracker
        if (userGeoRestricted) {
            if (geoJob == null) {
                // Only one collector job is started; later calls reuse it until monitoring is
                // stopped.
                geoJob = CoroutineScope(Dispatchers.Main).launch {
                    VaultStateCollector(this@AutoLockManager).collect()
                }
            }

            // When the location service is already running, nothing more is started here.
            if (!ReceiveLocationUpdatesService.isRunning.get()) {
                val pref = tracker.userConfigPref as UserConfigPref
                if (pref.isUserGeoRestricted()) {
                    // The collector job is started only once; the restriction is checked again
                    // because it may have changed just before.
                    if (pref.isUserGeoRestricted() && (tracker.locationJob as Job?) == null) {
                        tracker.locationJob = CoroutineScope(Dispatchers.Default).launch(
                            block = ResultCollector(tracker, null)
                        )
                    }

                    val appContext: Context = VaultUtils.getApplication()
                    appContext.startService(
                        Intent(
                            appContext,
                            ReceiveLocationUpdatesService::class.java
                        )
                    )
                    // A null status leaves the tracker's current status unchanged.
                    val status = AppUtil.getLocationStatus(tracker)
                    if (status != null) {
                        tracker.setLocationStatus(status)
                    }
                }
            }
            return
        }
        tracker.setLocationStatus(128)
    }

    fun isSessionUnlocked(): Boolean = sessionHolder.userSession.keyState.isUnlocked()

    fun isVaultOpenForAccessElseLockIt(comment: String): Boolean {
        // In any state other than open, this returns false without locking.
        if (vaultInfoPref.getVaultState() is OpenVaultState) {
            if (!currentSession().keyState.isUnlocked()) {
                return false
            }
            // While a lock is already in progress, access is refused without starting another.
            if (currentSession().keyState.isLocking.get()) {
                return false
            }
            if (currentSession().keyState.isUnlocked()) {
                for (listener in lockListeners) {
                    val deadline = listener.lockDeadline
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // Any listener whose deadline has passed means its timer did not fire, so the
                    // vault is locked now.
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

    fun lock(comment: String, reasonCode: Int?, silent: Boolean, onComplete: (() -> Unit)?) {
        val unlocked = currentSession().keyState.isUnlocked()
        val session = vaultSession
        // With the vault already locked, a silent call only runs onComplete.
        if (!unlocked) {
            if (!silent) {
                session.onVaultLocked(comment, reasonCode)
            }
            if (onComplete != null) {
                onComplete.invoke()
                return
            }
        } else {
            // Only the caller that wins this flag runs the lock sequence; others just report
            // locked.
            val compareAndSet = currentSession().keyState.isLocking.compareAndSet(false, true)
            if (!compareAndSet) {
                session.onVaultLocked(comment, reasonCode)
                if (onComplete != null) {
                    onComplete.invoke()
                }
            } else {
                // The time is recorded only for locks that carry a reason code, and is -1
                // otherwise.
                val time = if (reasonCode != null) System.currentTimeMillis() else -1L
                session.setState(LockingInProgressVaultState(comment, reasonCode, time), false)

                val runner = SecretActionRunner(
                    this,
                    onComplete,
                    comment,
                    reasonCode,
                    5
                )
                // The runner always executes on the main thread; it runs at once when already
                // there and is posted otherwise.
                if (Looper.getMainLooper().isCurrentThread) {
                    runner.invoke()
                } else {
                    VaultUtils.postToMain { runner.invoke() }
                }
            }
        }

    }

    fun notifyUserActive(timeoutMillis: Long?, skipRateLimit: Boolean, comment: String): Boolean {
        if (!currentSession().keyState.isUnlocked()) {
            return false
        } else if (currentSession().keyState.isLocking.get()) {
            return false
        } else {
            val listeners = lockListeners
            if (!skipRateLimit) {
                // A non-blocking check against a rate of 0.5 per second, so at most one restart
                // about every two seconds; extra calls return false.
                if (!rateLimiter.tryAcquire(0L, TimeUnit.MICROSECONDS)) {
                    return false
                }
            }
            for (listener in listeners) {
                // A null timeout restarts each listener with its own default delay.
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
        val session = vaultSession
        if (!session.isUserLoggedIn()) {
            return false
        } else {
            val state = session.vaultStateFlow.value

            if (state != OpenVaultState) {
                return false
            } else if (autoLockScreen.autoLockVaultScreen() == null) {
                return false
            } else {
                return notifyUserActive(null, skipRateLimit, comment)
            }

        }

    }

    fun onAppKilled() {
        // Being killed pauses the lock only once: the flag is consumed and the timers get a 30000
        // ms grace period. Otherwise the vault locks.
        if ((autoLockFlags.second as AtomicBoolean).compareAndSet(true, false)
            && isVaultOpenForAccessElseLockIt("isVaultOpenForAccess")
        ) {
            notifyUserActive(30000L, true, "Lock on kill paused")
        } else {
            lockVault("locking as app is killed")
        }
    }

    fun onSessionTimeout(source: String) {
        lockVault("Session timeout initiated by timeKeeper: $source")
    }

    fun stopGeoRestrictionMonitoring() {
        val tracker = geoTracker
        val pref = tracker.userConfigPref as UserConfigPref

        // The job is stopped only once the user is no longer geo restricted.
        if (!pref.isUserGeoRestricted()) {
            val job = geoJob
            if (job != null) {
                job.cancel(null)
                geoJob = null
            }
        }

        if (!pref.isUserGeoRestricted()) {
            (tracker.isTracking as AtomicBoolean).set(false)
            val locationJob = tracker.locationJob as Job?
            if (locationJob != null) {
                locationJob.cancel(null)
                // The job is cancelled first, then location updates are stopped only when no vault
                // instance in the snapshot is still geo restricted.
                val list = VaultComponents.instances.snapshot()
                // Location updates stay on while any vault instance is still geo restricted
                run outer@{
                    run inner@{
                        if (list.isEmpty()) {
                        } else {
                            val iterator = list.iterator()
                            do {
                                if (iterator.hasNext()) {
                                    val components = iterator.next() as VaultComponents
                                    if ((components.prefs.userConfigPref as UserConfigPref).isUserGeoRestricted())
                                        return@outer
                                } else {
                                    return@inner
                                }
                            } while (true)
                        }
                    }
                    // Reached from the inner block either when the list is empty or when the whole
                    // list was scanned without a match.
                    VaultUtils.locationUpdatesManager().stop(VaultUtils.getApplication())
                }
                // Cleared after cancelling so that a later check can start a new location job.
                tracker.locationJob = null
            }
        }
    }

    fun lockVault(comment: String, onComplete: (() -> Unit)? = null) {
        lock(comment, null, false, onComplete)
    }
}
