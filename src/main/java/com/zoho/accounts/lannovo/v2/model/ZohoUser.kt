package com.zoho.accounts.lannovo.v2.model

import android.content.Context

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.db.UserConfig
import com.zoho.accounts.lannovo.v2.model.request.Passphrase
import com.zoho.accounts.lannovo.v2.model.request.PassphraseSalt
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper.set
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt

data class ZohoUser(
    @JvmField
    var zuid: String = "",
    @JvmField
    var firstName: String = "",
    @JvmField
    var lastName: String = "",
    @JvmField
    var isPrimary: Boolean = false,
    @JvmField
    var preferredMode: Int = -1,
    @JvmField
    var bioType: Int = 0,
    @JvmField
    var mode: Int = 0,
    @JvmField
    var emailId: String = "",
    @JvmField
    var accessToken: String = "",
    @JvmField
    var refreshToken: String = "",
    @JvmField
    var displayName: String = "",
    @JvmField
    var setupCompleted: Boolean = false,
    @JvmField
    var secret: String = "",
    @JvmField
    var isPassCodeLock: Boolean = false,
    @JvmField
    var isPassPhraseEnabled: Boolean = false,
    @JvmField
    var isRestrictSignIn: Boolean = false,
    @JvmField
    var isMfaDisabled: Boolean = false,
    @JvmField
    var isNotificationOn: Boolean = true,
    @JvmField
    var isDarkTheme: Boolean = false,
    @JvmField
    var isVerified: Boolean = false,
    @JvmField
    var baseUrl: String = "",
    @JvmField
    var encryptedDeviceToken: String = "",
    @JvmField
    var isReauth: Boolean = false,
    @JvmField
    var clientSecret: String = "",
    @JvmField
    var syncData: LaunchSync? = null,
    @JvmField
    var location:String = "",
    @JvmField
    var trackDialogShown : Boolean = false,
    @JvmField
    var totpCode: String? = null,
    @JvmField
    var totpCreatedTime: Long = 0,
    @JvmField
    var serverTime: Long = 0,
    @JvmField
    var systemTime: Long = 0,
    @JvmField
    var appTheme: Int = 0,
    @JvmField
    var modifiedTime : Long = 0,
    @JvmField
    var isModifiedUserData : Boolean = false,
    @JvmField
    var isAccountManagerUser: Boolean = false,
    @JvmField
    var defaultHomeScreen : Int = 0,
    /**
     * Third-party codes of this account are shown on a paired Wear OS watch.
     */
    @JvmField
    var isWearOsTotpEnabled: Boolean = false,
    /**
     * Sign-in approvals of this account are offered on a paired Wear OS watch.
     */
    @JvmField
    var isWearOsMfaEnabled: Boolean = false,
    /**
     * Whether the server offers smart sign-in to this account, as the last launch sync reported it
     * (server_details); false until a sync sets it.
     */
    @JvmField
    var isSmartSignInEnabled: Boolean = false,
    /**
     * How the account signs in with this app, as the last launch sync reported it (user_details).
     */
    @JvmField
    var signInUsingLannoVo: Int = 0,
    /**
     * The smart sign-in state of the account, as the last launch sync reported it (user_details).
     */
    @JvmField
    var smartSignInStatus: Int = 0,
    /**
     * The id this device is registered under for the account (its FCM id once registered); empty
     * until the device is registered.
     */
    @JvmField
    var deviceId: String = "",
    /**
     * The device's push token is registered with the server for this account (device_details).
     */
    @JvmField
    var isRegisteredToken: Boolean = false,
    /**
     * The device token the account's device registration carries.
     */
    @JvmField
    var deviceToken: String = "",
    /**
     * The vault state of the account as stored in its row (1 enabled, 0 not).
     */
    @JvmField
    var isVaultEnabled: Int = 0
) {

    // Java callers read and write these properties through the accessors a Kotlin property has;
    // the fields are public (@JvmField) for the Room binding code that reads them directly.
    fun getZuid(): String = zuid
    fun setZuid(value: String) { zuid = value }
    fun getFirstName(): String = firstName
    fun setFirstName(value: String) { firstName = value }
    fun getLastName(): String = lastName
    fun setLastName(value: String) { lastName = value }
    fun isPrimary(): Boolean = isPrimary
    fun setPrimary(value: Boolean) { isPrimary = value }
    fun getPreferredMode(): Int = preferredMode
    fun setPreferredMode(value: Int) { preferredMode = value }
    fun getBioType(): Int = bioType
    fun setBioType(value: Int) { bioType = value }
    fun getMode(): Int = mode
    fun setMode(value: Int) { mode = value }
    fun getEmailId(): String = emailId
    fun setEmailId(value: String) { emailId = value }
    fun getAccessToken(): String = accessToken
    fun setAccessToken(value: String) { accessToken = value }
    fun getRefreshToken(): String = refreshToken
    fun setRefreshToken(value: String) { refreshToken = value }
    fun getDisplayName(): String = displayName
    fun setDisplayName(value: String) { displayName = value }
    fun getSetupCompleted(): Boolean = setupCompleted
    fun setSetupCompleted(value: Boolean) { setupCompleted = value }
    fun getSecret(): String = secret
    fun setSecret(value: String) { secret = value }
    fun isPassCodeLock(): Boolean = isPassCodeLock
    fun setPassCodeLock(value: Boolean) { isPassCodeLock = value }
    fun isPassPhraseEnabled(): Boolean = isPassPhraseEnabled
    fun setPassPhraseEnabled(value: Boolean) { isPassPhraseEnabled = value }
    fun isRestrictSignIn(): Boolean = isRestrictSignIn
    fun setRestrictSignIn(value: Boolean) { isRestrictSignIn = value }
    fun isMfaDisabled(): Boolean = isMfaDisabled
    fun setMfaDisabled(value: Boolean) { isMfaDisabled = value }
    fun isNotificationOn(): Boolean = isNotificationOn
    fun setNotificationOn(value: Boolean) { isNotificationOn = value }
    fun isDarkTheme(): Boolean = isDarkTheme
    fun setDarkTheme(value: Boolean) { isDarkTheme = value }
    fun isVerified(): Boolean = isVerified
    fun setVerified(value: Boolean) { isVerified = value }
    fun getBaseUrl(): String = baseUrl
    fun setBaseUrl(value: String) { baseUrl = value }
    fun getEncryptedDeviceToken(): String = encryptedDeviceToken
    fun setEncryptedDeviceToken(value: String) { encryptedDeviceToken = value }
    fun isReauth(): Boolean = isReauth
    fun setReauth(value: Boolean) { isReauth = value }
    fun getClientSecret(): String = clientSecret
    fun setClientSecret(value: String) { clientSecret = value }
    fun getSyncData(): LaunchSync? = syncData
    fun setSyncData(value: LaunchSync?) { syncData = value }
    fun getLocation(): String = location
    fun setLocation(value: String) { location = value }
    fun getTrackDialogShown(): Boolean = trackDialogShown
    fun setTrackDialogShown(value: Boolean) { trackDialogShown = value }
    fun getTotpCode(): String? = totpCode
    fun setTotpCode(value: String?) { totpCode = value }
    fun getTotpCreatedTime(): Long = totpCreatedTime
    fun setTotpCreatedTime(value: Long) { totpCreatedTime = value }
    fun getServerTime(): Long = serverTime
    fun setServerTime(value: Long) { serverTime = value }
    fun getSystemTime(): Long = systemTime
    fun setSystemTime(value: Long) { systemTime = value }
    fun getAppTheme(): Int = appTheme
    fun setAppTheme(value: Int) { appTheme = value }
    fun getModifiedTime(): Long = modifiedTime
    fun setModifiedTime(value: Long) { modifiedTime = value }
    fun isModifiedUserData(): Boolean = isModifiedUserData
    fun setModifiedUserData(value: Boolean) { isModifiedUserData = value }
    fun isAccountManagerUser(): Boolean = isAccountManagerUser
    fun setAccountManagerUser(value: Boolean) { isAccountManagerUser = value }
    fun getDefaultHomeScreen(): Int = defaultHomeScreen
    fun setDefaultHomeScreen(value: Int) { defaultHomeScreen = value }
    fun isWearOsTotpEnabled(): Boolean = isWearOsTotpEnabled
    fun setWearOsTotpEnabled(value: Boolean) { isWearOsTotpEnabled = value }
    fun isWearOsMfaEnabled(): Boolean = isWearOsMfaEnabled
    fun setWearOsMfaEnabled(value: Boolean) { isWearOsMfaEnabled = value }
    fun isSmartSignInEnabled(): Boolean = isSmartSignInEnabled
    fun setSmartSignInEnabled(value: Boolean) { isSmartSignInEnabled = value }
    fun getSignInUsingLannoVo(): Int = signInUsingLannoVo
    fun setSignInUsingLannoVo(value: Int) { signInUsingLannoVo = value }
    fun getSmartSignInStatus(): Int = smartSignInStatus
    fun setSmartSignInStatus(value: Int) { smartSignInStatus = value }
    fun getDeviceId(): String = deviceId
    fun setDeviceId(value: String) { deviceId = value }
    fun isRegisteredToken(): Boolean = isRegisteredToken
    fun setRegisteredToken(value: Boolean) { isRegisteredToken = value }
    fun getDeviceToken(): String = deviceToken
    fun setDeviceToken(value: String) { deviceToken = value }
    fun isVaultEnabled(): Int = isVaultEnabled
    fun setVaultEnabled(value: Int) { isVaultEnabled = value }


    /**
     * MFA is already set up on another device: a mode is set and this device is not the primary
     * one, so this device is set up as a secondary device.
     */
    /** The passphrase-only (passwordless) mode: the user's MFA is the passphrase. */
    val isPassPhraseMode: Boolean
        get() = isPassPhraseEnabled

    fun isSecondarySetupDone(): Boolean {
        return mode != 0 && !isPrimary
    }

    /**
     * A biometric or PIN lock is set up for the account's MFA (bioType 0 means none).
     */
    fun hasBioSetup(): Boolean {
        return bioType != 0
    }

    /**
     * The name of this user's Android account of type "com.zoho.accounts.lannovo.zuid": the
     * location followed by the zuid.
     */
    fun decryptLocation(): String {
        return location + zuid
    }

    /**
     * A full account of this app is already signed in under this zuid, so a second sign-in for it
     * is refused; an account that only came through the system AccountManager may be signed in
     * again (the same rule as SignInManager's duplicate-account check).
     */
    val isBlocked: Boolean
        get() = !isAccountManagerUser

    /**
     * The line under the account's email in a request's detail rows: the display name, else the
     * first and last name; blank when none is known (the caller then skips the row).
     */
    fun getSubtitle(context: Context): String {
        if (displayName.isNotBlank()) return displayName
        return listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
    }

    // Mode 2 marks a passwordless account
    val isPasswordless: Boolean
        get() {
            return mode == 2
        }

    fun hasPassphrase(): Boolean {
        // A failure while reading sync details is treated as "has passphrase", so errors lean
        // toward assuming recovery is already set up.
        return try {
            syncData?.userDetails?.hasPassphrase ?: false
        } catch (ex: Exception) {
            true
        }
    }

    // Sync data is only replaced when some is already present
    fun setAndCheckSyncData(launchSync: LaunchSync?) {
        // When nothing is held yet, the incoming value is dropped and syncData stays null, so a
        // first sync never populates it through this method.
        if (syncData == null) {
            syncData = null
            return
        }
        syncData = launchSync
    }
    fun isRecoveryAdded(): Boolean {
        return try {
            // A passphrase alone counts as recovery; a backup number counts only when the MFA
            // policy permits mode "0".
            var recoveryAdded = syncData?.userDetails?.hasPassphrase ?: false
            if (!recoveryAdded) {
                recoveryAdded = canShowBackupMobileNumber() &&
                        syncData?.userDetails?.hasBackupNumber ?: false
            }
            recoveryAdded
        } catch (ex: Exception) {
            true
        }
    }

    private fun canShowBackupMobileNumber(): Boolean {
        return try {
            // Without an enabled MFA policy, or when its modes list is absent, backup numbers are
            // shown by default.
            if (isPolicyEnabled() && syncData != null && syncData?.policies != null &&
                syncData?.policies?.mfaPolicy != null
            ) {
                syncData?.policies?.mfaPolicy?.allowed_modes?.contains("0") ?: true
            } else {
                true
            }
        } catch (ex: Exception) {
            true
        }
    }

    fun getAppVersionName(): String {
        return if (syncData != null && syncData?.deviceDetails != null
            && syncData?.deviceDetails?.appVersion != null
        ) {
            // Both values were checked non-null just above, so the assertions hold unless syncData
            // is replaced concurrently.
            syncData?.deviceDetails!!.appVersion!!
        } else {
            "2.0"
        }
    }

    fun setProvider(provider: String) {
        // Has no effect until sync data with user details is present.
        syncData?.userDetails?.enc_provider = provider
    }

    fun setPassphraseSyncTime(passphraseSyncTime: String) {
        if (syncData != null && syncData?.userDetails != null) {
            syncData?.userDetails?.passphraseEnabledTime = passphraseSyncTime
        }
    }

    private fun isPolicyEnabled(): Boolean {
        return syncData != null && syncData?.policies != null && syncData?.policies?.mfaPolicy != null
                && syncData?.policies?.mfaPolicy?.is_enable == 1
    }

    fun storePassphrase(passphrase: Passphrase, passphraseEnabledTime: String) {
        // Reuses the stored row when present so unrelated fields such as the FCM token and sync
        // time survive the insert.
        var userConfig = getUserConfig()
        if (userConfig == null) {
            userConfig = UserConfig(
                zuid,
                passphrase.pass_phrase,
                passphrase.private_key,
                passphrase.public_key,
                passphraseEnabledTime
            )
        } else {
            userConfig.passphrase = passphrase.pass_phrase
            userConfig.private_key = passphrase.private_key
            userConfig.public_key = passphrase.public_key
            userConfig.passphraseEnabledTime = passphraseEnabledTime
        }
        // insertUserConfig is called for both new and existing rows, so it must act as an upsert
        // keyed by zuid.
        LannoVoDBHandler.insertUserConfig(userConfig)
    }

    fun storePassphrase(
        passphrase: String,
        passphraseSalt: PassphraseSalt,
        passphraseTime: String
    ) {
        storePassphrase(
            passphrase,
            passphraseSalt.encSalt,
            passphraseSalt.recSalt,
            passphraseTime
        )
    }

    fun storePassphrase(
        passphrase: String,
        passphraseSalt: com.zoho.accounts.lannovo.v2.model.response.PassphraseSalt,
        passphraseTime: String
    ) {
       storePassphrase(
            passphrase,
            passphraseSalt.encSalt,
            passphraseSalt.recSalt,
            passphraseTime
        )
    }

    private fun storePassphrase(
        passphrase: String,
        encSalt: String,
        recSalt: String,
        passphraseTime: String
    ) {
        var userConfig = getUserConfig()
        // The private key is derived from the passphrase with the encryption salt; the same
        // passphrase and encSalt always yield the same key, so changing either changes the stored
        // key.
        val privateKeyGCM = AESCrypt().generatePBKDF2KeyString(passphrase, encSalt)
        if (userConfig == null) {
            userConfig = UserConfig(
                zuid,
                passphrase,
                encSalt,
                recSalt,
                passphraseTime,
                "GCM",
                privateKeyGCM
            )
        } else {
            // An existing row stores the passphrase itself, as a newly created row does.
            userConfig.passphrase = passphrase
            userConfig.enc_salt = encSalt
            userConfig.rec_salt = recSalt
            userConfig.private_key = privateKeyGCM
            userConfig.passphraseEnabledTime = passphraseTime
        }
        LannoVoDBHandler.insertUserConfig(userConfig)
    }

    fun storeFcmToken(fcmToken: String) {
        var userConfig = getUserConfig()
        if (userConfig == null) {
            userConfig = UserConfig(zuid, fcmToken)
        } else {
            userConfig.fcmToken = fcmToken
        }
        LannoVoDBHandler.insertUserConfig(userConfig)
    }

    /**
     * Unlike storeFcmToken, nothing is written when no config row exists for this user.
     */
    fun storeNewFcmToken(fcmToken: String) {
        val userConfig = getUserConfig()
        userConfig?.let {
            userConfig.newFcmToken = fcmToken
            LannoVoDBHandler.insertUserConfig(userConfig)
        }
    }

    /**
     * Sync time is only recorded for users that already have a config row.
     */
    fun storeLastSyncTime(currentTime: Long) {
        val currentUserConfig = getUserConfig()
        currentUserConfig?.let {
            it.syncTime = currentTime
            LannoVoDBHandler.insertUserConfig(it)
        }
    }

    /**
     * MFA as the last launch sync reported it (user_details.mfa_enabled); false before any sync.
     */
    val isMfaEnabled: Boolean
        get() = syncData?.userDetails?.isMfaEnabled ?: false

    /**
     * The account lives in the inzcorp data centre, where some of the app's features are not
     * offered.
     */
    val isInzcorpLocation: Boolean
        get() = location == "inzcorp"

    /**
     * The account's authenticators are synced to the server (user_details.tp_secret_sync of the
     * last launch sync); false before any sync.
     */
    fun isSyncEnabled(): Boolean = syncData?.userDetails?.tpaSecretSync ?: false

    /**
     * The account's data-centre location as the settings and account lists show it (the stored
     * location code in capitals, e.g. "US").
     */
    fun getLocationCode(context: Context): String {
        return location.uppercase(java.util.Locale.ROOT)
    }

    fun isSSOEnabled(): Boolean {
        return LannoVoDBHandler.getUserConfig(zuid)?.let { userConfig ->
            userConfig.ssoEnabled
        } ?: false
    }

    fun enableSSO() {
        // Enabling creates a config row if needed; disabling below leaves a missing row missing.
        val userConfig = getUserConfig() ?: UserConfig(zuid)
        userConfig.ssoEnabled = true
        LannoVoDBHandler.insertUserConfig(userConfig)
    }

    fun markSSOasDisabled() {
        val userConfig = getUserConfig()
        userConfig?.let {
            it.ssoEnabled = false
            LannoVoDBHandler.insertUserConfig(it)
        }
    }

    fun getLastSyncTime(): Long {
        val currentUserConfig = getUserConfig()
        // Zero means no sync has been recorded.
        return currentUserConfig?.syncTime ?: 0
    }

    fun getFcmToken(): String? {
        val currentUserConfig = getUserConfig()
        return currentUserConfig?.fcmToken
    }

    fun getNewFcmToken(): String {
        val currentUserConfig = getUserConfig()
        return currentUserConfig?.newFcmToken ?: ""
    }

    private fun getUserConfig(): UserConfig? {
        return LannoVoDBHandler.getUserConfig(zuid)
    }

    /** This user's stored settings row (UserConfig), or null before one is saved. */
    fun getUserRecord(): UserConfig? = getUserConfig()

    val passphrase: String
        get() {
            val currentUserConfig = getUserConfig()
            return currentUserConfig?.passphrase ?: ""
        }

    fun getRecoverySalt(): String {
        val currentUserConfig = getUserConfig()
        return currentUserConfig?.rec_salt ?: ""
    }

    fun getEncryptionSalt(): String {
        val currentUserConfig = getUserConfig()
        return currentUserConfig?.enc_salt ?: ""
    }

    fun getPrivateAndPublicKeys(): Pair<String, String> {
        val privateKey = getUserConfig()?.private_key ?: ""
        // Each key is read with its own database lookup.
        val publicKey = getUserConfig()?.public_key ?: ""
        return Pair(privateKey, publicKey)
    }

    val passphraseSecret: String
        get() {
            val currentUserConfig = getUserConfig()
            return currentUserConfig?.private_key ?: ""
        }

    /** The stored key the synced secrets are fetched and decrypted with: the passphrase-derived private key. */
    val storedKey: String
        get() = passphraseSecret

    private fun hasPassphraseChanged(): Boolean {
        return try {
            // Compares the locally stored enable time with the one from sync; both null counts as
            // unchanged, and any exception reports no change so validation is not forced.
            val currentPassphraseTime: String? = getUserConfig()?.passphraseEnabledTime
            val passphraseConstraint = syncData?.userDetails?.passphraseEnabledTime
            val hasPassphraseChanged = currentPassphraseTime != passphraseConstraint
            val logValue =
                if (hasPassphraseChanged) "CHECK PASSPHRASE CHANGE => PASSPHRASE TIME MISMATCH" else "CHECK PASSPHRASE CHANGE => PASSPHRASE TIME HAS MATCHED"
            Log.writeZennonixVerboseLog(logValue)
            hasPassphraseChanged
        } catch (ex: Exception) {
            false
        }
    }

    val passphraseTime: String
        get() {
            return syncData?.userDetails?.passphraseEnabledTime ?: ""
        }

    /**
     * This flag lives in shared preferences under one key, not per zuid, so it is shared by every
     * user on the device.
     */
    fun tpaPassphraseSynced(context: Context): Boolean {
        return PreferenceHelper.customPrefs(context)
            .getBoolean("tpa_passphrase_synced", false)
    }

    fun setTpaPassphraseSynced(context: Context) {
        PreferenceHelper.customPrefs(context).set("tpa_passphrase_synced", true)
    }

    val isTpaSyncEnabled: Boolean
        get() {
            return syncData?.userDetails?.tpaSecretSync ?: false
        }

    fun isAllowedForTpaSync(): Boolean {
        val passphrase = this.passphrase
        val isTpaSyncEnabled = isTpaSyncEnabled
        // Both the server flag and a non-empty local passphrase are required.
        return isTpaSyncEnabled && passphrase.isNotEmpty()
    }

    fun shouldValidatePassphrase(context: Context): Boolean {
        // Validation is needed until the TPA passphrase has been synced once, and again whenever
        // the passphrase enable time differs from the stored one.
        return !tpaPassphraseSynced(context) || hasPassphraseChanged()
    }

    fun isLogEnabled(): Boolean {
        return LannoVoDBHandler.getUserConfig(zuid)?.logsEnabled ?: false
    }

    fun enableLog(enable: Boolean) {
        // Creates the config row on first use so the log preference persists even before other
        // settings exist.
        val userConfig = LannoVoDBHandler.getUserConfig(zuid) ?: UserConfig(zuid)
        userConfig.logsEnabled = enable
        LannoVoDBHandler.insertUserConfig(userConfig)
    }

    val providerName: String
        get() {
            return syncData?.userDetails?.enc_provider ?: ""
        }

    /**
     * The name of the provider the user's secrets are synced (encrypted) with, as the provider
     * migration reads it: blank when none is set, and the choice screen is offered instead of the
     * passphrase check.
     */
    fun getSyncName(): String = providerName
}
