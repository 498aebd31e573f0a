package app.security

import app.account.AccountActionHandler
import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.DispatchToViewState
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.toCancelMotionEventScope
import androidx.compose.ui.input.pointer.toMotionEventScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.login.AccountsApi
import app.login.ApiClientFactory
import app.callbacks2.ActivityResultListener
import app.callbacks2.IamAuthListener
import app.callbacks2.MapResultListener
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.sdk.vault.db.VaultDatabase_Impl
import app.vault.dispatch.DispatchLambda
import com.zoho.accounts.lannovo.v2.model.request.MFAMobile
import auth.dto.MfaMobileCreateRequest
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AppShortcuts
import startup.BlankCheckContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dispatch5.MultiHandler
import app.oauth.OAuthAction
import auth.signin.SignInManager
import sync.LockHolder
import kotlin.reflect.KClass

/**
 * Field meaning depends on the constructor: database, DAO and writer; sign-in data and listeners;
 * or ViewModel store, factory, extras and lock.
 */
class SessionHolder : SecretLoader, MapResultListener, ActivityResultListener {

    var store: Any? = null
    var factory: Any? = null
    var context: Any? = null
    var extras: Any? = null

    constructor(store: Any?, factory: Any?, context: Activity?, extras: Any?) {
        this.store = store
        this.factory = factory
        this.context = context
        this.extras = extras
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        this.store = store
        this.factory = factory
        context = defaultExtras
        extras = LockHolder(28)
    }

    constructor()

    override fun onError2(type: OAuthAction, error: String?, intent: Intent?) {
        AppShortcuts.appendFeedbackLog("Sign-in -> Register -> Failure :: $error")
        val errorInfo = IAMErrorCodes.general_error
        errorInfo.description = error
        val iamListener = this.extras as IamAuthListener?
        iamListener!!.onError(error, errorInfo)
    }

    /**
     * Requires store to be UserData and context an Activity; the broadcast is sent only when an
     * intent is present.
     */
    override fun onNewIntent2(type: OAuthAction, intent: Intent?) {
        val response = (store as UserData?)!!.email
        val scope = CoroutineScope(Dispatchers.IO)
        val oauthInfo = BlankCheckContinuation(response, null)
        scope.launch(block = oauthInfo)
        AppShortcuts.appendFeedbackLog("Sign-in -> Register -> Success")
        val iamListener = extras as IamAuthListener?
        (factory as SignInManager).refreshCurrentUser(context as Activity?, iamListener)
        if (intent != null) {
            LocalBroadcastManager.getInstance(context as Activity).sendBroadcast(intent)
        }
    }

    override fun onResult(map: HashMap<String?, String?>?) {
        // The generated value is placed in the header under nonce together with the device token.
        val generatedOtp = System.currentTimeMillis().toString()
        val retrofitApi = ApiClientFactory.buildClient(map)
        val responseMfaMobileCreate = retrofitApi!!.create<AccountsApi?>(AccountsApi::class.java)
        val mfaMobile = MFAMobile(store as String?, factory as String?)
        val mobileRequest = MfaMobileCreateRequest(mfaMobile)
        val userData = AccountSessionHelper.getCurrentUser()
        val deviceToken = userData?.encryptedDeviceToken
        val signInHeader = hashMapOf("device_token" to deviceToken!!, "nonce" to generatedOtp)
        // The call runs asynchronously; its result and errors go to MultiHandler, not back to this
        // method.
        val responseObjectCall = responseMfaMobileCreate!!.createMfaMobile("self", "self", signInHeader, mobileRequest)
        val hostContext = context as FragmentActivity?
        val errorHandler = extras as AccountActionHandler?
        responseObjectCall.enqueue(MultiHandler(16, hostContext, errorHandler))
    }

    override fun onError(error: String?) {
        val message = error!!
        val errorHandler = extras as AccountActionHandler?
        errorHandler!!.showToast(message)
    }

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

    fun dispatchPointerInput(event: PointerEvent, isMainPass: Boolean) {
        val changes = event.changes
        val size = changes.size
        var i = 0
        // A change that is already consumed cancels dispatching to the view
        while (true) {
            val scheme = i
            if (scheme >= size) {
                break
            }
            val encrypt5 = changes[scheme].isConsumed
            ++i
            if (encrypt5) {
                finishDispatching(event)
                return
            }
        }
        val layoutCoordinates = store as LayoutCoordinates?
            ?: throw IllegalStateException("layoutCoordinates not set")
        val untransformed = extras as PointerInteropFilter?
        val dispatchFunction = DispatchLambda(29, this, untransformed)
        // Motion events use root coordinates, so the layout's origin is converted from local to
        // root first.
        val originOffset = layoutCoordinates.localToRoot(Offset.Companion.Zero)
        event.toMotionEventScope(originOffset, dispatchFunction)
        if (factory == DispatchToViewState.Dispatching) {
            // Changes are consumed only in the main pass, so earlier passes still reach Compose
            // handlers.
            if (isMainPass) {
                var i = 0
                while (i < size) {
                    changes[i].consume()
                    i++
                }
            }
            val dispatchFinishOwner = event.internalPointerEvent
            if (dispatchFinishOwner != null) {
                // Movement consumption is suppressed unless the view disallowed intercepting
                // touches.
                dispatchFinishOwner.suppressMovementConsumption = !untransformed!!.disallowIntercept
            }
        }
    }

    /**
     * Sends a cancel event only while dispatching, then always resets the state so the next
     * gesture starts clean.
     */
    fun finishDispatching(event: PointerEvent) {
        if (factory == DispatchToViewState.Dispatching) {
            val layoutCoordinates = store as LayoutCoordinates?
                ?: throw IllegalStateException("layoutCoordinates not set")
            val untransformed = extras as PointerInteropFilter?
            val dispatchFunction: (MotionEvent) -> Unit = { motionEvent -> untransformed!!.onTouchEvent(motionEvent) }
            val originOffset = layoutCoordinates.localToRoot(Offset.Companion.Zero)
            event.toCancelMotionEventScope(originOffset, dispatchFunction)
        }
        factory = DispatchToViewState.NotDispatching
    }

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        // Locks on extras so two threads asking for the same key cannot both create and store a
        // ViewModel.
        synchronized(extras!!) {
            val vm = (store as ViewModelStore)[key]
            if (modelClass.isInstance(vm)) {
                val originalFactory = factory
                // A cached model found in the store is re-registered with a saved-state factory
                // before it is reused.
                if (originalFactory is SavedStateViewModelFactory) {
                    originalFactory.onRequery(vm!!)
                }
                @Suppress("UNCHECKED_CAST")
                return vm as T
            }
            val creationExtras = MutableCreationExtras(context as CreationExtras)
            creationExtras[ViewModelProvider.VIEW_MODEL_KEY] = key
            val modelFactory = factory as ViewModelProvider.Factory
            // Falls back through older create signatures for factories that do not implement the
            // newer overloads.
            val viewModel: T = try {
                modelFactory.create(modelClass, creationExtras)
            } catch (_: AbstractMethodError) {
                try {
                    modelFactory.create(modelClass.java, creationExtras)
                } catch (_: AbstractMethodError) {
                    modelFactory.create(modelClass.java)
                }
            }
            (store as ViewModelStore).put(key, viewModel)
            return viewModel
        }
    }
}
