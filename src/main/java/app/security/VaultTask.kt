package app.security

import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.auth.flow.AccountSessionHelper
import app.auth.flow.SignInCallback
import app.auth.flow.TpaManager
import app.biometric.BaseBiometricActivity
import app.callbacks.ActivityHolder
import app.callbacks2.ResponseCallback
import app.callbacks2.StringListener
import app.dialogs.AutoDismissDialogFragment
import app.migration.MigrationStepListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.secret.TpaSecretHelper
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity
import com.zoho.sdk.vault.db.VaultDatabase_Impl

/**
 * One class serves several roles chosen by kind; the four untyped fields are read with different
 * types per role, so each method only works for the kind whose constructor filled them.
 */
class VaultTask : SecretLoader, BiometricCallback,
    StringListener, () -> Any? {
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

    /**
     * Kind 5 (SecretLiveDataSelector): owner the edit screen's SecretEditViewModel, extra the
     * LiveData its editable copy of the secret goes to; invoke runs on a background thread.
     */
    constructor(kind: Int, owner: Any?, extra: Any?) {
        this.kind = kind
        this.owner = owner
        this.extra = extra
    }

    /**
     * Kind 5: loads the secret being edited with all its rows, decrypts every value, and posts the
     * decrypted copy to the editable LiveData. As on the draft screen, the copy's hash code becomes
     * the view model's step 200 ms later (DispatchRunnable 23) if no step was recorded yet; edits
     * are told apart from it. A secret missing from the database posts nothing.
     */
    override fun invoke(): Any? {
        if (kind == 5) {
            val viewModel = owner as app.vault2.SecretEditViewModel
            @Suppress("UNCHECKED_CAST")
            val editableSecret = extra as androidx.lifecycle.MutableLiveData<Any?>
            val repository = viewModel.secretProvider
            val dao = (repository.databaseHolder.database as com.zoho.sdk.vault.db.VaultDatabase).secretDao()
            val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM secrets_table WHERE secretId = ?", 1)
            query.bindLong(1, viewModel.secretId)
            // The callable releases the query itself (kind 0 does so when it is finalized).
            val item = SecretQueryCallable(dao, query, 0).call() as com.zoho.sdk.vault.db.SecretWithColumnInfoInternal?
            if (item != null) {
                app.secretview.decryptSecretFields(item, repository, false, true) { _, secret ->
                    if (viewModel.step == 0) {
                        android.os.Handler(android.os.Looper.getMainLooper())
                            .postDelayed(app.messaging.DispatchRunnable(viewModel, 23), 200L)
                    }
                    // The screen's share choice starts as the loaded secret's own (the save compares them).
                    viewModel.saveLiveData.postValue(secret.isShareable)
                    editableSecret.postValue(secret)
                }
            }
        }
        return kotlin.Unit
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

    private fun reset() {
    }

    override fun fetchItems(list: MutableList<*>?): List<Long> {
        val vaultDatabase = dependency as VaultDatabase_Impl
        // The work runs inside a transaction: it is marked successful only after the insert
        // returns, and always ended in finally, so a throw leaves it unmarked.
        vaultDatabase.assertNotSuspendingTransaction()
        vaultDatabase.beginTransaction()
        try {
            val entryWithPassword = owner as EntryDao
            val entryWithPassword2 = entryWithPassword.insertAndReturnIdsList(list)
            vaultDatabase.setTransactionSuccessful()
            return entryWithPassword2
        } finally {
            vaultDatabase.endTransaction()
        }
    }

    override fun clearItems(list: MutableList<*>?) {
        val vaultDatabase = this.dependency as VaultDatabase_Impl
        vaultDatabase.assertNotSuspendingTransaction()
        // Same transaction pattern as fetchItems; if handleMultiple throws, the transaction is
        // ended without being marked successful.
        vaultDatabase.beginTransaction()
        try {
            val entryWriter = this.context as EntryWriter
            entryWriter.handleMultiple(list)
            vaultDatabase.setTransactionSuccessful()
        } finally {
            vaultDatabase.endTransaction()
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

    override fun onAuthenticationSuccess() {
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

    override fun onAuthenticationSkipped() {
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
        val activityCallbacks = owner as ActivityHolder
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
        tpaManager.confirmPassphrase(passphrase, user!!, baseBiometricActivity2!!, callback)
    }
}
