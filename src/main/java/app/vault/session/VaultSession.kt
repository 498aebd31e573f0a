package app.vault.session

import app.autolock.AppContextHolder
import app.vault.BooleanResultHandler
import app.vault.LockState
import app.security.ApiRetrofitHolder
import app.security.AuditRecorder
import app.security.SecretVaultRepository
import app.verification2.CallbackAdapter
import com.zoho.sdk.vault.model.LoginDetail
import com.zoho.sdk.vault.model.LoginType
import com.zoho.sdk.vault.model.VaultResponse
import com.zoho.sdk.vault.preference.AppStatePref
import com.zoho.sdk.vault.preference.UserConfigPref
import com.zoho.sdk.vault.preference.VaultInfoPref
import com.zoho.sdk.vault.providers.ResumeOnSuccess
import com.zoho.sdk.vault.providers.UnlockMode
import com.zoho.sdk.vault.providers.UnlockVaultCoroutine
import com.zoho.sdk.vault.providers.ValidatePassphraseCoroutine
import com.zoho.sdk.vault.providers.VaultCallbackContinuation
import com.zoho.sdk.vault.providers.VaultKeyStore
import com.zoho.sdk.vault.util.AccountsUrlProvider
import errors.VaultError
import keys.KeyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Callback
import vault.access.EmptyVaultState
import vault.access.LockOutUserVaultState
import vault.access.LogOutVaultState
import vault.access.OpenVaultState
import vault.access.SignUpVaultState
import com.zoho.sdk.vault.model.VaultErrorCode
import vault.ui.UnlockSuccessCallback
import kotlin.coroutines.suspendCoroutine

/**
 * One vault's sign-in session: the preferences, key store, repositories and audit recorder that
 * VaultComponents hands it, and the steps of fetching the login details and unlocking the vault.
 */
class VaultSession {
    lateinit var appStatePref: AppStatePref
    lateinit var errorHandler: UserConfigPref
    lateinit var vaultInfoPref: VaultInfoPref
    lateinit var userInfoPref: AccountsUrlProvider
    lateinit var providerConfig: VaultKeyStore
    lateinit var pagedList: AppContextHolder
    lateinit var dataSource: SecretVaultRepository
    lateinit var component: ApiRetrofitHolder
    lateinit var factory: AuditRecorder
    lateinit var eventBus: KeyManager
    // The vault's default secret types (webSecretId: the type new website logins get).
    lateinit var secretSource: com.zoho.sdk.vault.preference.DefaultSecretTypesIdPref

    // The install-referrer client of the last org creation, kept while it is connected.
    @JvmField var referrerClient: Any? = null

    // The passphrase of the last unlock that validated, kept while the app runs; a mode other
    // than manual entry unlocks with it as its token (getUnlockToken).
    @Volatile
    private var validatedPassphrase: String = ""

    /**
     * The vault can open without the server once the passphrase and license details are stored,
     * and, except for SHA256 logins, which never fetch them, the open-vault details too.
     */
    fun isOfflineDataReady(): Boolean =
        appStatePref.isPassphraseDetailsFetched() && appStatePref.isLicenseDetailsFetched() &&
            (vaultInfoPref.loginType == LoginType.SHA256 || appStatePref.isOpenVaultDetailsFetched())

    /**
     * The error a locked-out or logged-out vault reports instead of unlocking; null in every other
     * state.
     */
    fun getVaultStateError(): VaultError? =
        when (val state = vaultInfoPref.getVaultState()) {
            is LockOutUserVaultState -> VaultError(state.errorMessage, null, -1, state.code?.code ?: "", true)
            is LogOutVaultState -> VaultError(state.errorMessage)
            else -> null
        }

    /**
     * Checks the passphrase against the stored login data (a mode other than manual entry uses the
     * local-auth data); returns the error that stopped the unlock, or null once it is valid.
     */
    suspend fun unlockVault(passphrase: String?, unlockMode: UnlockMode, extraData: String?, refreshCaches: Boolean): VaultError? =
        try {
            ValidatePassphraseCoroutine(this, passphrase ?: "", unlockMode != UnlockMode.ManualUnlock)()
            validatedPassphrase = passphrase ?: ""
            null
        } catch (error: VaultError) {
            error
        }

    /**
     * The token that unlocks the vault in [mode], a mode other than manual entry: the passphrase of
     * the last unlock that validated, which that mode's unlock hands back in the passphrase's place
     * (VersionHolder's biometric unlock reads it from the encrypted preferences its callers store
     * it in). Blank until an unlock has validated.
     */
    fun getUnlockToken(mode: UnlockMode): String {
        require(mode != UnlockMode.ManualUnlock) { "manual unlock takes the passphrase, not a token" }
        return validatedPassphrase
    }

    /**
     * The token of [mode] under the name the vault settings read it (VaultSettingsAction kind 2):
     * [getUnlockToken].
     */
    fun getToken(mode: UnlockMode): String = getUnlockToken(mode)

    /**
     * The vault is unlocked in this run of the app: its key store holds the unlocked keys (a lock,
     * or a restart of the process, blanks them).
     */
    fun isActive(): Boolean = providerConfig.lockState.isUnlocked()

    /**
     * Starts unlocking the vault with the passphrase (LoginViewModel.unlock): keepAlive asks for the
     * early result of the local check, checkOnline skips the offline-access checks and fetches the
     * passphrase and license details afresh instead of using the stored ones. lockState hears of
     * the success, resultHandler of the outcome.
     */
    fun validateEntry(
        passphrase: String?,
        mode: UnlockMode,
        keepAlive: Boolean,
        checkOnline: Boolean,
        lockState: LockState?,
        resultHandler: BooleanResultHandler?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            UnlockVaultCoroutine(
                this@VaultSession, passphrase ?: "", mode, "", keepAlive, !checkOnline, checkOnline,
                lockState!!, resultHandler!!
            )()
        }
    }

    /**
     * Unlocks the vault with the master password (the sign-up's reply, VaultSignUpObserver kind 3, with the one just
     * chosen): as [validateEntry], but onFailure hears only of a failed unlock, onSuccess of the open vault.
     */
    fun unlock(
        passphrase: String?,
        mode: UnlockMode,
        keepAlive: Boolean,
        checkOnline: Boolean,
        onSuccess: LockState,
        onFailure: BooleanResultHandler
    ) {
        validateEntry(passphrase, mode, keepAlive, checkOnline, onSuccess) { error, failed ->
            if (error != null) onFailure.onResult(error, failed)
        }
    }

    /**
     * Opens the session on a successful unlock once the open-vault fetch is over; a failed unlock
     * goes to the result handler with the flag that records a failed attempt.
     */
    suspend fun openSession2(
        unlockResult: VaultError?,
        fetchDeferred: Deferred<*>,
        unlockAction: UnlockSuccessCallback,
        resultHandler: BooleanResultHandler
    ) {
        if (unlockResult != null) {
            resultHandler.onResult(unlockResult, true)
            return
        }
        fetchDeferred.await()
        eventBus.setState(OpenVaultState, true)
        unlockAction.onSuccess()
        resultHandler.onResult(null, false)
    }

    /**
     * Fetches the login details (login type, salt, iteration, encrypted passphrase check) and
     * stores them; a failed request resumes with its VaultError.
     */
    suspend fun fetchLoginDetails() {
        suspendCoroutine<Unit> { cont ->
            component.api.getLoginDetails().enqueue(
                VaultCallbackContinuation(CallbackAdapter(cont, 11), this, ResumeOnSuccess(cont, 1), component.vaultContext, 3)
                    as Callback<VaultResponse<LoginDetail>>
            )
        }
    }

    /**
     * Fetches the user's vault state from the vault server (VaultComponents.syncManager; the vault
     * screens call it while the stored state is still empty): the login details the unlock needs
     * are fetched and stored (fetchLoginDetails); a vault whose state was still empty then counts
     * as locked, so the screens ask for the passphrase; a user the server knows without a master password is to
     * sign up first (SignUpVaultState), which the screens offer. The vault's other data is refreshed as the
     * lock manager does on start (AutoLockManager.refreshVaultData). onSynced hears the success,
     * onError the VaultError that stopped the fetch; both may be null.
     */
    fun sync(onSynced: Runnable?, onError: ((VaultError) -> Unit)?) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                fetchLoginDetails()
            } catch (error: VaultError) {
                // A user the server knows without a master password signs up for it first: the
                // vault's screens offer the sign-up (SignUpVaultState, the master password only).
                if (VaultErrorCode.parse(error.errorCode) == VaultErrorCode.USER_NOT_SIGNED_UP) {
                    eventBus.setState(SignUpVaultState(true), true)
                }
                onError?.invoke(error)
                return@launch
            }
            if (vaultInfoPref.getVaultState() is EmptyVaultState) {
                eventBus.onVaultLocked("vault state fetched from the server", null)
            }
            withContext(Dispatchers.IO) { component.vaultContext.vaultManager.refreshVaultData() }
            onSynced?.run()
        }
    }

    companion object {
        /**
         * Stores the fetched login details where the passphrase validation reads them, and marks
         * the passphrase details fetched.
         */
        @JvmStatic
        fun onLoginDetail(session: VaultSession, detail: LoginDetail) {
            val prefs = session.vaultInfoPref
            prefs.loginType = detail.loginType
            when (detail.loginType) {
                LoginType.PBKDF2_AES -> {
                    prefs.saltForPersonalDekPbkdf = detail.salt
                    prefs.iterationForPersonalDekPbkdf = detail.iteration
                    prefs.jsonEncryptedWithPersonalDek = detail.jsonEncryptedWithMasterPassword ?: ""
                }
                LoginType.SHA256 -> prefs.saltForAuthPassGeneration = detail.salt
            }
            prefs.passphraseLastModifiedTime = detail.passphraseLastModifiedTime
            prefs.passphraseCreationTime = detail.passphraseCreationTime
            session.appStatePref.passphraseDetailFetchTime = System.currentTimeMillis()
            // The signed-in vault user, whose id the screens compare with a secret's owner.
            (session.userInfoPref as com.zoho.sdk.vault.preference.CurrentUserInfoPref).apply {
                userId = detail.user.id
                userName = detail.user.name
                detail.user.roles?.let { roles = it }
            }
        }
    }
}
