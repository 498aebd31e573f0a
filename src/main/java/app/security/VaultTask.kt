package app.security

import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.auth.flow.AccountSessionHelper
import app.auth.flow.SignInCallback
import app.auth.flow.TpaManager
import app.biometric.BaseBiometricActivity
import app.callbacks.ActivityCallbacks
import app.callbacks2.ResponseCallback
import app.callbacks2.StringListener
import app.dialogs.AutoDismissDialogFragment
import app.migration.MigrationStepListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.secret.TpaSecretHelper
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity
import com.zoho.sdk.vault.db.VaultDatabase_Impl
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

/**
 * One class serves several roles chosen by kind; the four untyped fields are read with different
 * types per role, so each method only works for the kind whose constructor filled them.
 */
class VaultTask : SecretLoader, BiometricCallback,
    StringListener {
    @JvmField
    val kind: Int

    @JvmField
    var context: Any? = null

    @JvmField
    var dependency: Any? = null

    @JvmField
    var owner: Any? = null

    @JvmField
    var extra: Any? = null

    constructor() {
        // Kind 4 leaves every field null, so any method that casts a field will fail for this
        // instance.
        kind = 4
    }

    constructor(dependency: Any?, owner: Any?, extra: Any?, context: Any?, kind: Int) {
        this.kind = kind
        this.dependency = dependency
        this.owner = owner
        this.extra = extra
        this.context = context
    }

    constructor(database: VaultDatabase_Impl) {
        kind = 0
        this.dependency = database
        // This first reader is built but never stored; only the second reader and second writer
        // are kept.
        EntryDao(database, 17)
        this.owner = EntryDao(database, 18)
        this.extra = EntryWriter(database, 25)
        this.context = EntryWriter(database, 26)
    }

    /**
     * Kind 1 is the loader role: extra holds the task list, owner the completion flag and
     * dependency the lock.
     */
    constructor(store: N2.N_2, list: List<*>) {
        kind = 1
        this.context = store
        this.dependency = kotlinx.coroutines.sync.Mutex()
        this.owner = Ee.E_2.b()
        this.extra = list.toList()
    }

    private fun reset() {
    }

    /**
     * Validates key size, tag size, hash type and variant before creating the parameters.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): i8.n_2 {
        val keySize = dependency as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if ((owner as Int?) == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        // Each required field is checked for null before any range check, so a missing value
        // reports which one is unset rather than failing on a cast.
        if ((extra as com.google.crypto.tink.mac.HmacParameters.HashType?) == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if ((context as com.google.crypto.tink.mac.HmacParameters.HashType?) == null) {
            throw GeneralSecurityException("variant is not set")
        }
        // Key size is in bytes; 16 is the floor, so 15 fails and 16 passes.
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size in bytes %d; must be at least 16 bytes",
                    dependency as Int?
                )
            )
        }
        val tagSize = owner as Int
        val hashType = extra as com.google.crypto.tink.mac.HmacParameters.HashType?
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize)
            )
        }
        // The upper bound on tag size is the hash's output length in bytes: 20, 28, 32, 48 or 64.
        if (hashType === com.google.crypto.tink.mac.HmacParameters.HashType.SHA1) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                )
            }
        } else if (hashType === com.google.crypto.tink.mac.HmacParameters.HashType.SHA224) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                )
            }
        } else if (hashType === com.google.crypto.tink.mac.HmacParameters.HashType.SHA256) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                )
            }
        } else if (hashType === com.google.crypto.tink.mac.HmacParameters.HashType.SHA384) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                )
            }
        } else {
            // Any hash value other than the five listed is rejected here, after the four earlier
            // branches have been ruled out.
            if (hashType !== com.google.crypto.tink.mac.HmacParameters.HashType.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                )
            }
        }
        // The constructor takes the variant before the hash type, the reverse of the order the
        // fields are checked in.
        return i8.n_2(dependency as Int?, owner as Int?, context as com.google.crypto.tink.mac.HmacParameters.HashType?, extra as com.google.crypto.tink.mac.HmacParameters.HashType?)
    }

    override fun fetchItems(list: List<Any>): List<Any?> {
        val vaultDatabase = dependency as VaultDatabase_Impl
        // The work runs inside a transaction: it is marked successful only after the read returns,
        // and always ended in finally, so a throw leaves it unmarked.
        vaultDatabase.b()
        vaultDatabase.c()
        try {
            val entryWithPassword = owner as EntryDao
            val entryWithPassword2 = entryWithPassword.fetchAll(list)
            vaultDatabase.z()
            return entryWithPassword2
        } finally {
            vaultDatabase.t()
        }
    }

    override fun clearItems(list: List<Any>) {
        val vaultDatabase = this.dependency as VaultDatabase_Impl
        vaultDatabase.b()
        // Same transaction pattern as fetchItems; if clearAll throws, the transaction is ended
        // without being marked successful.
        vaultDatabase.c()
        try {
            val entryWriter = this.context as EntryWriter
            entryWriter.clearAll(list)
            vaultDatabase.z()
        } finally {
            vaultDatabase.t()
        }
    }

    override fun onAuthenticationFailed() {
        // Only kind 3 carries a response callback in context; other kinds ignore the failure.
        if (kind != 3) {
            return
        }
        val responseCallback = context as ResponseCallback
        responseCallback.onFailure("")
    }

    override fun onCompleted() {
        when (kind) {
            3 -> {
                val zuser = extra as ZohoUser?
                val responseCallback = context as ResponseCallback?
                val activity = owner as BaseBiometricActivity?
                val syncHelper = dependency as TpaSecretHelper
                syncHelper.showTpaSyncDialog(responseCallback, zuser, activity)
            }
            else -> {
                val accountSessionHelper = AccountSessionHelper()
                val pushId = owner as String?
                val iamToken = extra as String?
                val accountId = context as String?
                val activity2 = dependency as PushVerifyActivity?
                accountSessionHelper.sendGeneralPush(
                    activity2,
                    pushId,
                    iamToken!!,
                    accountId!!,
                    activity2,
                    false
                )
            }
        }
    }

    override fun onVerified() {
        when (kind) {
            3 -> {
                val zuser2 = extra as ZohoUser?
                val responseCallback2 = context as ResponseCallback?
                val activity3 = owner as BaseBiometricActivity?
                val syncHelper2 = dependency as TpaSecretHelper
                syncHelper2.showTpaSyncDialog(responseCallback2, zuser2, activity3)
            }
            else -> {
                val accountSessionHelper2 = AccountSessionHelper()
                val pushId2 = owner as String?
                val iamToken2 = extra as String?
                val accountId2 = context as String?
                val activity4 = dependency as PushVerifyActivity?
                accountSessionHelper2.sendGeneralPush(
                    activity4,
                    pushId2,
                    iamToken2!!,
                    accountId2!!,
                    activity4,
                    false
                )
            }
        }
    }

    override fun onEmpty() {
        val migrationStepListener = context as MigrationStepListener
        migrationStepListener.onFailure("")
    }

    override fun onText(passphrase: String) {
        val activityCallbacks = owner as ActivityCallbacks
        val baseBiometricActivity = activityCallbacks.activity as BaseBiometricActivity
        val supportFragmentManager = baseBiometricActivity.supportFragmentManager
        val autoDismissDialogFragment = dependency as AutoDismissDialogFragment
        // The dialog is shown before verification starts and is passed into the callback along
        // with the listener.
        autoDismissDialogFragment.show(supportFragmentManager, "")
        val tpaManager = TpaManager()
        val baseBiometricActivity2 = activityCallbacks.activity as BaseBiometricActivity?
        val listener = context as MigrationStepListener?
        val user = extra as ZohoUser?
        val callback = SignInCallback(
            activityCallbacks,
            user,
            listener,
            autoDismissDialogFragment,
            1
        )
        tpaManager.verifyPassphrase(passphrase, user, baseBiometricActivity2, callback)
    }

    suspend fun runSuspend() {
        val tasks = extra as List<*>?
        val n2Vendor = context as N2.N_2
        val state: N2.d_2
        // A null or empty task list skips the coordinator and goes straight to the state built
        // with false.
        state = if (tasks != null && !tasks.isEmpty()) {
            val coordinator = n2Vendor.h()
            coordinator.b(N2.m_2(n2Vendor, this, null))
        } else {
            N2.N_2.g(n2Vendor, false)
        }
        (context as N2.N_2).h.M(state)
    }

    // Runs the load at most once: checks the completion flag before and after taking the lock.
    suspend fun drainAndRelease() {
        // Fast path: if the flag is already complete, return without taking the lock.
        val done = owner as kotlinx.coroutines.CompletableDeferred<Any?>
        if (done.isCompleted) {
            return
        }
        val mutex = dependency as kotlinx.coroutines.sync.Mutex
        mutex.lock()
        try {
            val done2 = owner as kotlinx.coroutines.CompletableDeferred<Any?>
            // Re-checked under the lock so two callers racing past the first check run the load
            // only once.
            if (!done2.isCompleted) {
                runSuspend()
                val done3 = owner as kotlinx.coroutines.CompletableDeferred<Any?>
                done3.complete(Unit)
            }
        } finally {
            // The lock is released even if the load throws, leaving the flag unset so a later call
            // can retry.
            mutex.unlock(null)
        }
    }
}
