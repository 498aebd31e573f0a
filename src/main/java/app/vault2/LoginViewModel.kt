/*
 * Drives the vault sign-in screen. restoreSession checks the stored stay-signed-in settings and
 * whether a user is signed in. It then either runs a RestoreAction on the main thread or starts a
 * login-details fetch whose results reach LicenseCheckHandler through loginResult. unlock passes a
 * passphrase to the session's validateEntry. unlockInProgress is set when the fetch starts, and
 * from then on restoreSession returns at once. The class also answers location and service checks
 * through AppUtil and reports the vault state kept in the session's vault info preferences.
 */
package app.vault2

import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.auth.flow.AccountSessionHelper
import app.dispatch.MainThreadMessageHandler
import b0.G0_2
import app.livedata.LiveDataSourceObserver
import app.secretview.ApiResultUtilsKt
import app.vault.BooleanResultHandler
import app.vault.LockState
import app.vault.VaultStateProvider
import app.vault.session.VaultSession
import com.zoho.sdk.vault.preference.UserConfigPref
import com.zoho.sdk.vault.preference.VaultInfoPref
import com.zoho.sdk.vault.providers.UnlockMode
import com.zoho.sdk.vault.providers.VaultContext
import com.zoho.sdk.vault.rest.ApiResponse
import com.zoho.sdk.vault.rest.VaultApi
import com.zoho.sdk.vault.util.AppUtil
import com.zoho.sdk.vault.util.LocationServiceHost
import com.zoho.sdk.vault.util.VaultUtils
import vault.access.RestoreAction
import vault.access.VaultState
import com.zoho.sdk.vault.util.VaultComponents
import java.util.concurrent.atomic.AtomicBoolean

class LoginViewModel(@JvmField val loginProvider: VaultSession) : ViewModel(), VaultStateProvider,
    LocationServiceHost {
    /**
     * When true, unlock passes checkOnline as false to validateEntry even while the device is
     * online.
     */
    @JvmField
    var startupChecked = false

    /**
     * Seeds a LiveData with the session's isAllowPassphrasePaste flag and feeds it again through
     * PrefUpdateObserver each time onPrefUpdate emits; postValue delivers the first value later on
     * the main thread.
     */
    init {
        val isBiometricEnabled = MediatorLiveData<Boolean>()
        val userConfig = loginProvider.errorHandler
        isBiometricEnabled.postValue(userConfig.isAllowPassphrasePaste)
        isBiometricEnabled.addSource(userConfig.onPrefUpdate, PrefUpdateObserver(this, isBiometricEnabled))
    }

    @JvmField
    val loginResult: MediatorLiveData<ApiResponse<*>> = MediatorLiveData()
    @JvmField
    val unlockInProgress = AtomicBoolean(false)

    // The session under the name the biometric-unlock callers read (MultiTargetListener's
    // biometric success): its getUnlockToken gives the token they store.
    @JvmField
    val vaultManager: VaultSession = loginProvider

    override fun hasPermission(): Boolean {
        return AppUtil.hasFineLocationPermission()
    }

    override fun isLocationEnabled(): Boolean {
        return AppUtil.isLocationEnabled()
    }

    override fun isServiceEnabled(): Boolean {
        // True only when AppUtil's stored value is exactly 0.
        return AppUtil.readStoredValue() == 0
    }

    override fun getVaultState(): VaultState {
        return loginProvider.vaultInfoPref.vaultState
    }

    fun restoreSession() {
        val unlockInProgress = this.unlockInProgress
        if (!unlockInProgress.get()) {
            val loginProvider = this.loginProvider
            val vaultContext = loginProvider.component.vaultContext
            val vaultManager = vaultContext.vaultManager
            val lockConfig = vaultManager.lockConfigPref
            val staySignedInFor = lockConfig.staySignedInFor
            val staySignedInForReferenceTime = lockConfig.staySignedInForReferenceTime
            VaultUtils.getParentCallback()
            vaultManager.lastActiveTime
            // With no current user, the code skips to the restore with flag false. With a user, it
            // either restores with flag true after a timeout or fetches login details.
            if (AccountSessionHelper.getCurrentUser() != null) {
                // the stay-signed-in period has run out
                if (staySignedInFor != -1L && staySignedInForReferenceTime > 0L
                    && System.currentTimeMillis() >= staySignedInForReferenceTime + staySignedInFor) {
                    // Reached when staySignedInFor is not -1, the reference time is positive and
                    // now is at least reference plus period. For example, reference 1000 and
                    // period 500 count as expired from 1500 onwards.
                    val restoreAction = RestoreAction(vaultManager, true, 1)
                    // Runs the action directly on the main looper and otherwise posts it through
                    // the serial queue. Both branches return, so no fetch is started.
                    if (Looper.getMainLooper().isCurrentThread) {
                        restoreAction.invoke()
                        return
                    }
                    VaultUtils.runOnSerialQueue(MainThreadMessageHandler(2, restoreAction))
                    return
                }
                // Set before the source is added, so a repeated call made while the fetch is
                // pending stops at the guard.
                unlockInProgress.set(true)
                @Suppress("UNCHECKED_CAST")
                val result = loginResult as MediatorLiveData<ApiResponse<Any>>
                val source = ApiResultUtilsKt.asNonNullLiveData(
                    loginProvider.component.api.getLoginDetailsLive(),
                    G0_2(loginProvider, 3)
                )
                val callback = LicenseCheckHandler(this, 1)
                result.addSource(source, LiveDataSourceObserver(callback, 5))
                return
            }
            val restoreAction = RestoreAction(vaultManager, false, 1)
            if (Looper.getMainLooper().isCurrentThread) {
                restoreAction.invoke()
                return
            }
            VaultUtils.runOnSerialQueue(MainThreadMessageHandler(2, restoreAction))
        }
    }

    /**
     * Delegates to validateEntry with its third argument false. checkOnline is true only when the
     * device is online and startupChecked is still false, and resultHandler is passed through
     * unchanged.
     */
    fun unlock(passphrase: String?, mode: UnlockMode, lockState: LockState?, resultHandler: BooleanResultHandler?) {
        val loginProvider = this.loginProvider
        if (loginProvider.isOfflineDataReady()) {
            loginProvider.errorHandler.isAllowOfflineAccess
        }
        val checkOnline = VaultUtils.isOnline() && !startupChecked
        this.loginProvider.validateEntry(passphrase, mode, false, checkOnline, lockState, resultHandler)
    }
}
