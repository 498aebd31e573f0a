/*
 * Routes sign-in and account results to their next step. A registration failure is logged and
 * passed to an IAM listener. A success starts a background task for the user's email, refreshes
 * the current user and rebroadcasts the result intent. A header map triggers a request to create
 * an MFA mobile number, whose response goes to a MultiHandler. The SecretLoader pair runs a DAO
 * insert or a writer call inside one transaction. Each callback reads the four untyped fields
 * through casts.
 */
package app.security

import app.account.AccountActionHandler
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.login.AccountsApi
import app.login.ApiClientFactory
import app.callbacks2.ActivityResultListener
import app.callbacks2.IamAuthListener
import app.callbacks2.MapResultListener
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.sdk.vault.db.VaultDatabase_Impl
import com.zoho.accounts.lannovo.v2.model.request.MFAMobile
import com.zoho.accounts.lannovo.v2.model.request.RecoveryNumberRequest
import account.GetRecoveryNumberResponse
import retrofit2.Callback
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AppShortcuts
import startup.BlankCheckContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dispatch5.MultiHandler
import app.oauth.OAuthAction
import auth.signin.SignInManager

/**
 * Field meaning depends on the constructor: database, DAO and writer; or sign-in data and
 * listeners.
 */
class SessionHolder : SecretLoader, MapResultListener, ActivityResultListener {

    /**
     * The expected types depend on the callback. onResultMap needs store and factory as strings,
     * context as a FragmentActivity and extras as an AccountActionHandler. The sign-in callbacks
     * need store as UserData and extras as an IamAuthListener.
     */
    var store: Any? = null
    var factory: Any? = null
    var context: Any? = null
    var extras: Any? = null

    /**
     * Only context is typed here, as an Activity. The other three parameters accept any value.
     */
    constructor(store: Any?, factory: Any?, context: Activity?, extras: Any?) {
        this.store = store
        this.factory = factory
        this.context = context
        this.extras = extras
    }

    constructor()

    /**
     * Logs the failure, then puts the error text into the error info's description before passing
     * both to the IAM listener. A null extras throws after the log is written.
     */
    override fun onActivityResult2(type: OAuthAction, error: String?, intent: Intent?) {
        AppShortcuts.appendFeedbackLog("Sign-in -> Register -> Failure :: $error")
        val errorInfo = IAMErrorCodes.general_error
        errorInfo.description = error
        val iamListener = this.extras as IamAuthListener?
        iamListener!!.onError(error, errorInfo)
    }

    /**
     * The launched IO coroutine is not awaited, so it runs alongside the user refresh and the
     * broadcast. A null store or email fails before anything is logged.
     */
    override fun onNewIntent2(type: OAuthAction, intent: Intent?) {
        val response = (store as UserData?)!!.email
        val scope = CoroutineScope(Dispatchers.IO)
        val oauthInfo = BlankCheckContinuation(response, null)
        scope.launch(block = oauthInfo)
        AppShortcuts.appendFeedbackLog("Sign-in -> Register -> Success")
        val iamListener = extras as IamAuthListener?
        SignInManager.refreshCurrentUser(context as Activity?, iamListener)
        // A null intent skips the local broadcast. The refresh has already been requested by then.
        if (intent != null) {
            LocalBroadcastManager.getInstance(context as Activity).sendBroadcast(intent)
        }
    }

    /**
     * Builds the API client from the given header map. It then sends the number and code from
     * store and factory as an MFA mobile request, with device_token and nonce headers.
     */
    override fun onResultMap(map: HashMap<*, *>?) {
        // The nonce is the current millisecond count as a decimal string. For example,
        // 1234567890123 becomes "1234567890123".
        val generatedOtp = System.currentTimeMillis().toString()
        @Suppress("UNCHECKED_CAST")
        val retrofitApi = ApiClientFactory.createDefault(map as HashMap<String, String>?)
        val responseMfaMobileCreate = retrofitApi!!.create<AccountsApi?>(AccountsApi::class.java)
        val mfaMobile = MFAMobile(store as String, factory as String)
        val mobileRequest = RecoveryNumberRequest(mfaMobile)
        val userData = AccountSessionHelper.getCurrentUser()
        val deviceToken = userData?.encryptedDeviceToken
        // If there is no current user or no encrypted device token, the !! check throws here,
        // before any request is sent.
        val signInHeader = hashMapOf("device_token" to deviceToken!!, "nonce" to generatedOtp)
        val responseObjectCall = responseMfaMobileCreate!!.createMfaMobile("self", "self", signInHeader, mobileRequest)
        val hostContext = context as FragmentActivity?
        val errorHandler = extras as AccountActionHandler?
        responseObjectCall.enqueue(MultiHandler(16, hostContext, errorHandler) as Callback<GetRecoveryNumberResponse>)
    }

    /**
     * A null error throws at the !! check before any toast is shown.
     */
    override fun onError(error: String?) {
        val message = error!!
        val errorHandler = extras as AccountActionHandler?
        errorHandler!!.showToast(message)
    }

    /**
     * In the database role, store holds the database and factory the DAO. The ids are returned
     * only after the transaction is marked successful.
     */
    override fun fetchItems(input: MutableList<*>?): List<Long> {
        val db = store as VaultDatabase_Impl?
        db!!.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val rootDoc = factory as EntryDao?
            val doc = rootDoc!!.insertAndReturnIdsList(input)
            db.setTransactionSuccessful()
            return doc
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Runs the writer in extras inside one transaction. An exception from handleMultiple ends the
     * transaction without marking it successful, so nothing is committed.
     */
    override fun clearItems(input: MutableList<*>?) {
        val db = store as VaultDatabase_Impl?
        db!!.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val schemaDoc = extras as EntryWriter?
            schemaDoc!!.handleMultiple(input)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
