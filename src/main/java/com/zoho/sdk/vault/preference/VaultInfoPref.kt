/*
 * Keeps one user's vault account data in an encrypted preference file whose name comes from the
 * user's zuid. Each property is delegated to a typed preference manager under the key in its
 * @PreferenceEntry. The explicit getters and setters at the top expose those properties through
 * the class's Java interfaces. persist saves a vault state as a state-name code plus whatever
 * status fields that state carries. fromPersistence maps the code back to a state object and
 * refills its fields from the stored values, and getVaultState rebuilds the state this way on
 * every call.
 */
package com.zoho.sdk.vault.preference

import vision.mlkit.SharingChecks
import com.zoho.sdk.vault.annotation.PreferenceEntry
import com.zoho.sdk.vault.model.LoginType
import com.zoho.sdk.vault.model.VaultErrorCode
import com.zoho.sdk.vault.model.ZVaultPlan
import com.zoho.sdk.vault.providers.VaultKeyStore
import app.vault.EncryptedPreference
import app.vault.PassphraseTimeHolder
import app.vault.SharingState
import app.vault.VaultStateProvider
import app.vault.dispatch2.VaultStateCodeMapper
import java.lang.Deprecated as DeprecatedMarker
import app.autolock.SharingConfigurable
import app.autolock.VaultStateStore
import vault.access.CheckAndLogOutVaultState
import vault.access.EmptyVaultState
import vault.access.LockOutUserVaultState
import vault.access.LockedVaultState
import vault.access.LockingInProgressVaultState
import vault.access.LogOutVaultState
import vault.access.LogoutReason
import vault.access.OpenVaultState
import vault.access.SignUpVaultState
import vault.access.VaultState

/**
 * Instances come from getInstance, which derives the preference name from the zuid and writes that
 * zuid into the file it opens.
 */
@Suppress("DEPRECATION")
class VaultInfoPref(
    preferenceName: String,
    keyHandle: VaultKeyStore
) : VaultBasePreference(preferenceName, keyHandle),
    SharingState,
    PassphraseTimeHolder,
    EncryptedPreference,
    VaultStateProvider,
    VaultStateStore,
    SharingConfigurable {
    // A Kotlin property cannot implement a Java interface's getter: the properties' own getters
    // are renamed on the JVM, and these getters of the class's Java interfaces hand their values on.
    override fun isSharingApproved(): Boolean = isSharingApproved

    override fun isSharingInitiated(): Boolean = isSharingInitiated

    override fun getPlanId(): ZVaultPlan = planId

    override fun isOrgUser(): Boolean = isOrgUser

    override fun getPassphraseCreationTime(): Long = passphraseCreationTime

    override fun getPassphraseLastModifiedTime(): Long = passphraseLastModifiedTime

    override fun getGeoRangeStateCode(): Int = geoRangeStateCode

    override fun getGeoRangeEventTimeStamp(): Long = geoRangeEventTimeStamp

    override fun getLockTimeStamp(): Long = lockTimeStamp

    override fun getVaultErrorCode(): String = vaultErrorCode

    override fun getVaultStateCode(): String = vaultStateCode

    override fun getVaultStatusComment(): String = vaultStatusComment

    override fun getVaultStatusErrorMessage(): String = vaultStatusErrorMessage

    /**
     * Each interface setter assigns the matching delegated property, so the new value is written
     * through that property's preference manager.
     */
    override fun setGeoRangeEventTimeStamp(timeStamp: Long) {
        geoRangeEventTimeStamp = timeStamp
    }

    override fun setGeoRangeStateCode(stateCode: Int) {
        geoRangeStateCode = stateCode
    }

    override fun setLockTimeStamp(timeStamp: Long) {
        lockTimeStamp = timeStamp
    }

    override fun setVaultErrorCode(errorCode: String) {
        vaultErrorCode = errorCode
    }

    override fun setVaultStateCode(stateCode: String) {
        vaultStateCode = stateCode
    }

    override fun setVaultStatusComment(comment: String) {
        vaultStatusComment = comment
    }

    override fun setVaultStatusErrorMessage(errorMessage: String) {
        vaultStatusErrorMessage = errorMessage
    }


    companion object {
        /**
         * With zuid 12345 the preference name becomes "12345_vault_info", so each user gets a
         * separate file.
         */
        private const val PREFERENCE_NAME_SUFFIX = "_vault_info"

        /**
         * The zuid is written into the new instance on every call, so the "user_zu_id" entry
         * always matches the file the instance was opened on.
         */
        internal fun getInstance(zuid: Long, keyHandle: VaultKeyStore): VaultInfoPref {
            return VaultInfoPref(
                preferenceName = getPreferenceName(zuid),
                keyHandle = keyHandle,

            ).also {
                it.zuid = zuid
            }
        }

        internal fun getPreferenceName(zuid: Long): String = zuid.toString() + PREFERENCE_NAME_SUFFIX
    }

    /**
     * Both keys and values are marked encrypted for this preference, not only the values.
     */
    override val isEncryptedKey: Boolean = true
    override val isEncryptedValue: Boolean = true

    @PreferenceEntry("user_zu_id")
    var zuid by longPreferenceManager
        internal set

    @PreferenceEntry(
        value = "zaaid",
        defaultSting = ""
    )
    /**
     * Unlike orgName, whose default is "-", an unset account id reads as an empty string.
     */
    var accountAutoId by stringPreferenceManager
        internal set

    @PreferenceEntry(
        value = "org_name",
        defaultSting = "-"
    )
    var orgName by stringPreferenceManager
        internal set

    @PreferenceEntry("planId")
    @get:JvmName("planIdValue") var planId by zVaultPlanPreferenceManager
        internal set

    @PreferenceEntry("currentPlanName")
    var planName by stringPreferenceManager
        internal set

    @PreferenceEntry("payment_owner_zuid")
    var paymentOwnerZUID by longPreferenceManager
        internal set

    @PreferenceEntry("is_sharing_initiated")
    @get:JvmName("isSharingInitiatedValue") var isSharingInitiated by booleanPreferenceManager
        internal set

    @PreferenceEntry("is_sharing_approved")
    @get:JvmName("isSharingApprovedValue") var isSharingApproved by booleanPreferenceManager
        internal set

    @PreferenceEntry(
        value = "wrongPassphraseAttemptsCount",
        defaultInt = 0
    )
    var wrongPassphraseAttemptsCount by integerPreferenceManager
        internal set
    @PreferenceEntry(
        value = "vault_status_code",
        defaultSting = ""
    )
    /**
     * fromPersistence accepts only the codes listed in its when and throws
     * IllegalArgumentException for any other. The empty default is read back as EmptyVaultState.
     */
    @get:JvmName("vaultStateCodeValue") @set:JvmName("setVaultStateCodeValue") var vaultStateCode by stringPreferenceManager

    @PreferenceEntry(
        value = "geo_range_status_code",
        defaultInt = 128
    )
    /**
     * 128 is also what persist writes for an empty state or a null geo code. After a round trip, a
     * null geo code therefore comes back as 128, not null.
     */
    @get:JvmName("geoRangeStateCodeValue") @set:JvmName("setGeoRangeStateCodeValue") var geoRangeStateCode by integerPreferenceManager

    @PreferenceEntry(
        value = "vault_status_comment",
        defaultSting = ""
    )
    @get:JvmName("vaultStatusCommentValue") @set:JvmName("setVaultStatusCommentValue") var vaultStatusComment by stringPreferenceManager

    @PreferenceEntry(
        value = "vault_error_message",
        defaultSting = ""
    )
    @get:JvmName("vaultStatusErrorMessageValue") @set:JvmName("setVaultStatusErrorMessageValue") var vaultStatusErrorMessage by stringPreferenceManager

    @PreferenceEntry(
        value = "geo_range_event_timeStamp",
        defaultLong = 0
    )
    @get:JvmName("geoRangeEventTimeStampValue") @set:JvmName("setGeoRangeEventTimeStampValue") var geoRangeEventTimeStamp by longPreferenceManager


    @PreferenceEntry(
        value = "vault_lock_timeStamp",
        defaultLong = 0
    )
    @get:JvmName("lockTimeStampValue") @set:JvmName("setLockTimeStampValue") var lockTimeStamp by longPreferenceManager

    @PreferenceEntry(
        value = "vault_error_code",
        defaultSting = ""
    )
    /**
     * fromPersistence turns this string back into a code with VaultErrorCode.parse, but only for
     * the lock-out state.
     */
    @get:JvmName("vaultErrorCodeValue") @set:JvmName("setVaultErrorCodeValue") var vaultErrorCode by stringPreferenceManager

    @PreferenceEntry("private_key")
    internal var privateKey by stringPreferenceManager

    @PreferenceEntry("sharing_key")
    internal var sharingKey by stringPreferenceManager

    @PreferenceEntry("login_type")
    internal var loginType by loginTypePreferenceManager

    @PreferenceEntry("rsa_key_type")
    var rsaKeyType by rsaKeyTypePreferenceManager
        internal set

    @delegate:DeprecatedMarker
    @PreferenceEntry("salt_for_auth_pass_generation")
    internal var saltForAuthPassGeneration by stringPreferenceManager

    @PreferenceEntry("salt_for_personal_DEK_PBKDF")
    internal var saltForPersonalDekPbkdf by stringPreferenceManager

    @PreferenceEntry("iteration_for_personal_DEK_PBKDF")
    internal var iterationForPersonalDekPbkdf by longPreferenceManager

    @PreferenceEntry("json_encrypted_with_personal_DEK")
    internal var jsonEncryptedWithPersonalDek by stringPreferenceManager

    @PreferenceEntry("salt_for_local_auth_SHA256_user")
    internal var saltForLocalAuthSha256User by stringPreferenceManager

    @PreferenceEntry("iteration_for_local_auth_SHA256_user")
    internal var iterationForLocalAuthSha256User by longPreferenceManager

    @PreferenceEntry("json_encrypted_for_local_auth_SHA256_user")
    internal var jsonEncryptedForLocalAuthSha256User by stringPreferenceManager

    /**
     * A value above zero is what marks local auth as set for SHA256 users; see
     * isLocalAuthForSha256UserSet.
     */
    @PreferenceEntry("local_auth_for_SHA256_user_set_time")
    internal var localAuthForSha256UserSetTime by longPreferenceManager

    // region Passphrase last modified time

    @PreferenceEntry("passphrase_last_modified_time")
    @get:JvmName("passphraseLastModifiedTimeValue") var passphraseLastModifiedTime: Long by longPreferenceManager

    // endregion

    @PreferenceEntry("passphrase_creation_time")
    @get:JvmName("passphraseCreationTimeValue") var passphraseCreationTime: Long by longPreferenceManager

    /**
     * The two getters differ only for negative values. With last-modified -1 and creation 500,
     * this one returns -1, while passphraseSetTime returns 500.
     */
    val masterPasswordSetTime: Long
        get() = if (passphraseLastModifiedTime != 0L) passphraseLastModifiedTime else passphraseCreationTime

    val passphraseSetTime: Long
        get() = if (passphraseLastModifiedTime > 0) {
            passphraseLastModifiedTime
        } else {
            passphraseCreationTime
        }

    /**
     * A set time of 0, the unset default, gives false; any positive time such as 1700 gives true.
     */
    private fun isLocalAuthForSha256UserSet() = localAuthForSha256UserSetTime > 0

    /**
     * Works in two steps. First the stored code picks a state with placeholder fields, then the
     * placeholders are replaced with the stored status fields. For example, "Locked" with a stored
     * comment "geo" and lock time 900 yields LockedVaultState("geo", 900, ...).
     */
    override fun fromPersistence(): VaultState {
        val vaultState =  when (vaultStateCode) {
            "Locked" -> {
                // The zero and null values here are placeholders that the copy below replaces with
                // stored values.
                LockedVaultState(
                    comment = "",
                    lockTimeStamp = 0L,
                    geoRangeStateCode = null,
                    geoRangeEventTimeStamp = 0
                )
            }

            "" -> {
                EmptyVaultState
            }

            "OpenState" -> {
                OpenVaultState
            }

            "LockOutUser" -> {
                LockOutUserVaultState(
                    code = null,
                    errorMessage = ""
                )
            }

            "SignUpVault" -> {
                // The sign-up flag is not stored on its own; it is carried by which of the two
                // codes was saved.
                SignUpVaultState(isSignUp = false)
            }

            "SignUpMasterPassword" -> {
                SignUpVaultState(isSignUp = true)
            }

            "LogOut" -> {
                LogOutVaultState(
                    logoutReason = LogoutReason.DEFAULT,
                    errorMessage = ""
                )
            }

            "LockingInProgress" -> {
                LockingInProgressVaultState(
                    comment = "",
                    geoRangeStateCode = null,
                    geoRangeEventTimeStamp = 0
                )
            }
            "CheckAndLogOut" ->{
                CheckAndLogOutVaultState
            }
            else -> throw IllegalArgumentException("Unknown VaultState code: $vaultStateCode")
        }

        // These states carry no stored status fields, so they are returned as mapped.
        if (vaultState is EmptyVaultState || vaultState is SignUpVaultState){
            return vaultState
        }

        if (vaultState is LockedVaultState) {
            // geoRangeStateCode is stored as an Int, so after loading it is never null, even if
            // null was persisted.
            return vaultState.copy(
                comment = vaultStatusComment,
                lockTimeStamp = lockTimeStamp,
                geoRangeStateCode = geoRangeStateCode,
                geoRangeEventTimeStamp = geoRangeEventTimeStamp
            )
        }

        if (vaultState is LockingInProgressVaultState){
            return vaultState.copy(
                comment = vaultStatusComment,
                geoRangeStateCode =  geoRangeStateCode,
                geoRangeEventTimeStamp =  geoRangeEventTimeStamp
            )
        }

        if (vaultState is LockOutUserVaultState) {
            return vaultState.copy(
                code = VaultErrorCode.parse(vaultErrorCode),
                errorMessage = vaultStatusErrorMessage
            )
        }

        // No logout reason is stored, so a loaded logout state always has LogoutReason.DEFAULT and
        // only the error message is restored.
        if (vaultState is LogOutVaultState) {
            return vaultState.copy(
                errorMessage = vaultStatusErrorMessage
            )
        }

        if (vaultState is CheckAndLogOutVaultState) {
            return CheckAndLogOutVaultState
        }

        if (vaultState is OpenVaultState){
            return vaultState
        }

       // Every branch of the when above yields a type that one of the checks returns, so this
       // throw is reached only if a new code is mapped without a matching check.
       throw NoWhenBranchMatchedException()

    }


    /**
     * Nothing is cached here; each call decodes the code and re-reads the status fields.
     */
    override fun getVaultState(): VaultState {
        return fromPersistence()
    }


    fun isOfflineLoginDataAvailable(): Boolean {
        // SHA256 logins count as having offline data once the local-auth set time is positive.
        // Other login types need non-empty JSON encrypted with the personal DEK.
        return if (loginType == LoginType.SHA256) {
            isLocalAuthForSha256UserSet()
        } else {
            jsonEncryptedWithPersonalDek.isNotEmpty()
        }
    }

    /**
     * Any plan other than FREE counts as an organisation user.
     */
    @get:JvmName("isOrgUserValue") val isOrgUser: Boolean
        get() = planId != ZVaultPlan.FREE

    // region SharingConfigurable

    override val isSharingConfigurationCompleted: Boolean
        get() = SharingChecks.isSharingEnabled(this)

    /**
     * Sharing is offered on exactly the plans that make the user an organisation user.
     */
    override val isSharingEnabledPlan: Boolean
        get() = isOrgUser

    // endregion

    override fun persist(state: VaultState) {
         // Each branch writes only the fields its state carries, and the others keep their earlier
         // values. An empty state clears the code, the messages and the geo values, but
         // lockTimeStamp and vaultErrorCode stay as they were.
         when(state){
             is EmptyVaultState -> {
                 vaultStateCode = ""
                 geoRangeStateCode = 128
                 vaultStatusErrorMessage = ""
                 vaultStatusComment = ""
                 geoRangeEventTimeStamp = 0
             }
             is LockedVaultState -> {
                 // fromPersistence reads this name back, so it must be one of the codes its when
                 // lists.
                 vaultStateCode = VaultStateCodeMapper.stateName(state)
                 lockTimeStamp = state.lockTimeStamp
                 geoRangeStateCode = state.geoRangeStateCode ?: 128
                 vaultStatusComment = state.comment.toString()
                 geoRangeEventTimeStamp = state.geoRangeEventTimeStamp
             }
             is LockingInProgressVaultState -> {
                 // lockTimeStamp is not written here, so the lock time saved by an earlier Locked
                 // state remains.
                 vaultStateCode = VaultStateCodeMapper.stateName(state)
                 geoRangeStateCode = state.geoRangeStateCode ?: 128
                 vaultStatusComment = state.comment.toString()
                 geoRangeEventTimeStamp = state.geoRangeEventTimeStamp
             }
             is LockOutUserVaultState -> {
                 vaultStateCode = VaultStateCodeMapper.stateName(state)
                 // With a null code, the previously stored error code stays. A later load would
                 // then parse that older value.
                 state.code?.let {
                     vaultErrorCode = it.code
                 }
                 vaultStatusErrorMessage = state.errorMessage
             }
             is SignUpVaultState -> {
                 // Only the code is written. It alone tells a vault sign-up from a master-password
                 // sign-up when the state is loaded again.
                 vaultStateCode = VaultStateCodeMapper.stateName(state)
             }
             is LogOutVaultState -> {
                 vaultStateCode = VaultStateCodeMapper.stateName(state)
                 vaultStatusErrorMessage = state.errorMessage
             }
             is CheckAndLogOutVaultState -> {
                 vaultStateCode = VaultStateCodeMapper.stateName(state)
             }

             is OpenVaultState ->{
                 vaultStateCode = VaultStateCodeMapper.stateName(state)
             }
         }
    }

}
