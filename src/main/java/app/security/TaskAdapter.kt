package app.security

import aead.GcmSivKey
import aead.GcmSivParameters
import aead.GcmSivVariant
import analysis.MeasureResult
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import api.ApiClient
import api.ApiRepository
import api.ApiService
import auth.StatusListener
import bytes.ByteSequence
import app.callbacks2.ActionListener
import callbacks.OperationCallback
import callbacks.RequestListener
import challenge.ChallengeHandler
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.DatabaseHelper
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.sdk.vault.db.VaultDatabase_Impl
import com.zoho.sdk.vault.util.AppUtil
import com.zoho.accounts.zohoaccounts.LogUtil
import common.ResultCallback
import dao.DeleteAdapter
import dao.InsertAdapter
import futures.FutureResultCallback
import app.vault2.ResponseHandler
import headers.HeaderParsing
import imaging.ImageDataReader
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import keys.SecretKeyBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.PassphraseListener
import location.LocationState
import migration.MigrationSecrets
import migration.ProviderMigrationScreen
import model.TextValue
import model.UserAccount
import network.ConnectivityCallback
import network.ConnectivityObserver
import app.notification.NotificationHelper
import org.json.JSONException
import com.zoho.sdk.vault.rest.ApiResponse
import com.zoho.accounts.lannovo.v2.model.request.ChallengeRequest
import pool.BytePool
import requests.RequestHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import solver.WidgetMeasurer
import system.AppCallbacks
import ui.BaseActivity
import com.bumptech.glide.util.Preconditions
import util.SourceInputStream
import widgets.LayoutWidget
import widgets.SizeBehavior
import widgets.WidgetContainer

/**
 * One class serving many roles; kind records which constructor built it, and primary, secondary
 * and tertiary hold different types per role, so each method only works for the instance built for
 * it.
 */
class TaskAdapter : ItemStore, ActionListener, ConnectivityObserver, RequestListener, FutureResultCallback<Void>,
    Callback<Any>, ImageDataReader, StatusListener {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind

        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Only the adapters stored in secondary (inserts) and tertiary (deletes) are kept; the others
     * are constructed and dropped.
     */
    constructor(primary: VaultDatabase_Impl) : this(0) {
        this.primary = primary
        InsertAdapter(primary, 23)
        secondary = InsertAdapter(primary, 24)
        DeleteAdapter(primary, 26)
        tertiary = DeleteAdapter(primary, 27)
        QueryStatement(primary, 15)
    }

    constructor(primary: DependencyContainer) : this(16) {
        this.primary = primary
        secondary = ConcurrentHashMap<Any, Any>()
        tertiary = ConcurrentHashMap<Any, Any>()
    }

    companion object {
        @JvmField
        var instance: TaskAdapter? = null

        // Re-evaluates connectivity when one network changes state and forwards the result to the callbacks.
        @JvmStatic
        fun onConnectivityChange(observer: TaskAdapter, network: Network, isOnline: Boolean) {
            // The changed network may not yet report its new capabilities, so the value passed in
            // is used for it instead of querying.
            val connectivityManager = observer.primary as ConnectivityManager
            var anyOnline = false
            for (candidate in connectivityManager.allNetworks) {
                val online = if (candidate == network) {
                    isOnline
                } else {
                    val capabilities = connectivityManager.getNetworkCapabilities(candidate)
                    capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                // One network with internet access is enough to count as online, so the scan stops
                // at the first.
                if (online) {
                    anyOnline = true
                    break
                }
            }
            val callbacks = observer.secondary as AppCallbacks
            // If the owner has been collected, the network callback is unregistered instead of
            // updating a dead owner.
            callbacks.ownerRef.get()?.let { callbacks.isOnline = anyOnline } ?: callbacks.shutdown()
        }
    }

    constructor() : this(2) {
        primary = WeakHashMap<Any, Any>()
        secondary = WeakHashMap<Any, Any>()
        tertiary = WeakHashMap<Any, Any>()
    }

    /**
     * Registers at once, so the callback can fire before the caller gets this instance; shutdown
     * must be called to unregister it.
     */
    constructor(primary: ConnectivityManager, secondary: AppCallbacks) : this(3) {
        this.primary = primary
        this.secondary = secondary
        val callback = ConnectivityCallback(this, 0)
        tertiary = callback

        primary.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), callback
        )
    }

    constructor(context: Context, locationManager: LocationManager) : this(10) {
        this.tertiary = LocationState(1)
        this.primary = context
        this.secondary = locationManager
    }

    constructor(primary: WidgetContainer) : this(8) {
        this.primary = ArrayList<Any>()
        this.secondary = MeasureResult()
        this.tertiary = primary
    }

    constructor(
        primary: androidx.camera.view.a_2,
        secondary: ArrayList<*>,
        callbackOwner: androidx.camera.core.impl.x_2
    ) : this(7) {
        this.primary = secondary
        this.secondary = callbackOwner
        tertiary = primary
    }

    /**
     * Arguments are checked before the wrapping stream is built, so a null pool never reaches it.
     */
    constructor(source: SourceInputStream, parsers: ArrayList<*>, bytePool: BytePool) : this(14) {
        Preconditions.checkNotNull(bytePool, "Argument must not be null")
        this.secondary = bytePool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        this.tertiary = parsers
        this.primary = com.bumptech.glide.load.data.i(source, bytePool)
    }

    /**
     * Unlike onConnectivityChange, this reads every network's current capabilities; with no
     * networks it returns false.
     */
    override fun isOnline(): Boolean {
        val connectivityManager = primary as ConnectivityManager
        connectivityManager.allNetworks.forEach { network ->
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
                return true
        }

        return false
    }

    override fun onStart() {
    }

    /**
     * Both device list notifications run the same action with the stored id and time.
     */
    override fun notifyDeviceListRefresh() {
        val millisecondsTime = (tertiary as TextValue).value()

        DeviceListActivity.handleDeviceAction(primary as DeviceListActivity, secondary as String, millisecondsTime)
    }

    override fun notifyDeviceListChanged() {
        val millisecondsTime = (tertiary as TextValue).value()

        DeviceListActivity.handleDeviceAction(primary as DeviceListActivity, secondary as String, millisecondsTime)
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesGcmSivKey(): GcmSivKey {
        val primary = primary as GcmSivParameters?
        val secondary = secondary as SecretKeyBytes?
        if (primary != null && secondary != null) {
            // The parameters' key size must equal the key material length exactly, for example 16
            // against 16 bytes.
            val keyMaterialSize = (secondary.bytes as ByteSequence).data.size
            if (primary.keySize != keyMaterialSize) {
                throw GeneralSecurityException("Key size mismatch")
            }
            val variant = primary.variant
            // An ID is required exactly when the variant adds a prefix; a mismatch either way is
            // rejected.
            if (variant != GcmSivVariant.NO_PREFIX && tertiary == null) {
                throw GeneralSecurityException(
                    "Cannot create key without ID requirement with parameters with ID requirement"
                )
            }
            if (variant == GcmSivVariant.NO_PREFIX && tertiary != null) {
                throw GeneralSecurityException(
                    "Cannot create key with ID requirement with parameters without ID requirement"
                )
            }

            // The prefix is empty for NO_PREFIX, and for TINK or CRUNCHY a 5-byte value: one
            // marker byte (0 or 1) then the ID as a big-endian int, e.g. ID 1 gives 00 00 00 00 01
            // for TINK. The result is not kept.
            if (variant === GcmSivVariant.NO_PREFIX) {
                ByteSequence.copyFrom(ByteArray(0))
            } else if (variant === GcmSivVariant.TINK) {
                ByteSequence.copyFrom(
                    ByteBuffer.allocate(5)
                        .put(0.toByte())
                        .putInt(tertiary as Int)
                        .array()
                )
            } else if (variant === GcmSivVariant.CRUNCHY) {
                ByteSequence.copyFrom(
                    ByteBuffer.allocate(5)
                        .put(1.toByte())
                        .putInt(tertiary as Int)
                        .array()
                )
            } else {
                // Any new variant must be handled above, or building fails here.
                throw IllegalStateException(
                    "Unknown AesGcmSivParameters.Variant: " + primary.variant
                )
            }

            return GcmSivKey()
        }
        // Reached when either the parameters or the key material is missing.
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    override fun fetchItems(text: List<*>): List<Long> {
        // Inserts run in one transaction so either all rows are written or none; ids come back in
        // input order.
        return with(primary as VaultDatabase_Impl) {
            // Blocking transactions must not be opened from inside a suspending one.
            assertNotSuspendingTransaction()
            beginTransaction()
            try {
                val ids = (secondary as InsertAdapter).insertAll(text)
                setTransactionSuccessful()

                ids
            } finally {
                endTransaction()
            }
        }
    }

    override fun clearItems(list: List<*>) {
        with(primary as VaultDatabase_Impl) {
            assertNotSuspendingTransaction()
            beginTransaction()
            try {
                (tertiary as DeleteAdapter).deleteAll(list)
                // Without marking success, endTransaction rolls the deletes back.
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    override fun releaseItems(throwable: Throwable) {
        (tertiary as androidx.camera.view.a_2).x = null

        val map = primary as ArrayList<androidx.camera.core.impl.j>

        if (!map.isEmpty()) {
            map.forEach { (secondary as androidx.camera.core.impl.x_2).l(it) }
            map.clear()
        }
    }

    override fun onResultMap(body: HashMap<String, String>) {
        // kind picks the request: 5 sends a device action, 6 requests a passphrase challenge,
        // anything else sends a user action.
        when (kind) {
            5 -> {
                val nonce = System.currentTimeMillis().toString()
                val service = ApiClient.getClient(body).create(ApiService::class.java)
                var deviceToken: String? = null
                val currentUser = AppUtil.getCurrentUser()
                // With no current user the device token stays null and is sent as such.
                if (currentUser != null) {
                    deviceToken = currentUser.deviceToken
                }
                val params = hashMapOf("device_token" to deviceToken!!, "nonce" to nonce)
                val call = service.sendDeviceAction("self", "self", primary as String, params)
                val callback = tertiary as OperationCallback
                val activity = secondary as Activity
                call.enqueue(ResponseHandler(13, activity, callback))
            }

            6 -> {
                val activity = primary as FragmentActivity
                val systemService = activity.getSystemService(Context.NOTIFICATION_SERVICE)
                val manager = systemService as NotificationManager
                val user = secondary as UserAccount
                // The user's notification is cleared before the challenge request goes out.
                NotificationHelper.clearNotification(manager, user.id)
                // The nonce is the current time in milliseconds and is signed into body before the
                // client is built from it.
                val nonce = System.currentTimeMillis().toString()
                AppUtil.signRequest(nonce, body, user)
                val service = ApiClient.getClient(body).create(ApiService::class.java)
                var deviceToken: String? = null
                val currentUser = AppUtil.getCurrentUser()
                if (currentUser != null) {
                    deviceToken = currentUser.deviceToken
                }
                val params = hashMapOf("device_token" to deviceToken!!, "nonce" to nonce)
                val payload = Any()
                val call = service.getPassphraseChallenge("self", "self", "self", params, ChallengeRequest(payload))
                LogUtil.log("TPA => validate passphrase => Get challenge")
                val listener = tertiary as PassphraseListener
                call.enqueue(ChallengeHandler(14, activity, listener))
            }

            else -> {
                val nonce = System.currentTimeMillis().toString()
                val zuid = primary as String
                val user = DatabaseHelper.getUser(zuid)
                // An unknown zuid, a user missing on re-read, or a null device token sends nothing
                // and reports nothing.
                if (user != null) {
                    AppUtil.signRequest(nonce, body, user)
                    val service = ApiClient.getClientForUser(zuid, null, body).create(ApiService::class.java)
                    val currentUser = DatabaseHelper.getUser(zuid)
                    if (currentUser != null) {
                        // the repository has to be set for this request
                        secondary as ApiRepository
                        val deviceToken = currentUser.deviceToken
                        if (deviceToken != null) {
                            val call = service.sendUserAction(
                                "self", "self", deviceToken,
                                hashMapOf("device_token" to deviceToken, "nonce" to nonce)
                            )
                            val context = tertiary as Context
                            call.enqueue(RequestHandler(26, zuid, context))
                        }
                    }
                }
            }
        }
    }

    fun measure(
        l: Int,
        layoutWidget: LayoutWidget,
        layoutFinder: WidgetMeasurer
    ): Boolean {
        // Index 0 is horizontal and 1 vertical throughout.
        val width = layoutWidget.dimensionBehaviors[0]
        val height = layoutWidget.dimensionBehaviors[1]
        val x = layoutWidget.getWidth()
        val y = layoutWidget.getHeight()
        val measure = secondary as MeasureResult
        measure.horizontalBehavior = width
        measure.verticalBehavior = height
        measure.horizontalDimension = x
        measure.verticalDimension = y
        // The measurer sets this flag; it is reset so an older result is not carried over.
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = l
        val measureWidthMatch = measure.horizontalBehavior == SizeBehavior.MATCH_CONSTRAINT
        val measureHeightMatch = measure.verticalBehavior == SizeBehavior.MATCH_CONSTRAINT
        val horizontalUsed = measureWidthMatch && layoutWidget.dimensionRatio > 0f
        val verticalUsed = measureHeightMatch && layoutWidget.dimensionRatio > 0f
        // A match-constraint side with a positive ratio and resolved default 4 is passed to the
        // measurer as fixed.
        if (horizontalUsed && layoutWidget.resolvedMatchConstraintDefault[0] == 4) {
            measure.horizontalBehavior = SizeBehavior.FIXED
        }
        if (verticalUsed && layoutWidget.resolvedMatchConstraintDefault[1] == 4) {
            measure.verticalBehavior = SizeBehavior.FIXED
        }
        // The widget takes the measured size and baseline back from the shared result object.
        layoutFinder.measure(layoutWidget, measure)
        layoutWidget.setWidth(measure.measuredWidth)
        layoutWidget.setHeight(measure.measuredHeight)
        layoutWidget.hasBaseline = measure.measuredHasBaseline
        layoutWidget.setBaselineDistance(measure.measuredBaseline)
        // The strategy is reset so a later measurement does not reuse it.
        measure.measureStrategy = 0

        return measure.measuredNeedsSolverPass
    }

    override fun onAuthenticationFailed() {
    }

    fun updateSelection(layout: WidgetContainer) {
        (primary as ArrayList<LayoutWidget>).clear()

        layout.children.forEach { widget ->
            widget as LayoutWidget
            if (
                widget.dimensionBehaviors[0] == SizeBehavior.MATCH_CONSTRAINT ||
                widget.dimensionBehaviors[1] == SizeBehavior.MATCH_CONSTRAINT
            ) (primary as ArrayList<LayoutWidget>).add(widget)
        }

        // Changed membership means the dependency graph must be rebuilt.
        layout.dependencyGraph.needsRebuild = true
    }

    fun applyLayoutBounds(
        layout: WidgetContainer,
        orientation: Int,
        offsetWidth: Int,
        offsetHeight: Int
    ) {
        layout.run {
            val mMinWidth = minWidth
            val mMinHeight = minHeight
            // Minimums are cleared before sizing so the given size is not raised by them, then
            // restored with negatives clamped to 0.
            minWidth = 0
            minHeight = 0
            setWidth(offsetWidth)
            setHeight(offsetHeight)
            minWidth = if (mMinWidth < 0) 0 else mMinWidth
            minHeight = if (mMinHeight < 0) 0 else mMinHeight
        }
        val container = tertiary as WidgetContainer
        container.pass = orientation
        container.layout()
    }

    @Throws(IOException::class)
    override fun getOrientation(): Int {
        val input = (primary as com.bumptech.glide.load.data.i).d
        // Each read rewinds the shared stream, so type, orientation and decoding all start from
        // the first byte.
        input.reset()
        return HeaderParsing.getOrientation(
            tertiary as ArrayList<*>,
            input,
            secondary as BytePool
        )
    }

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val input = (primary as com.bumptech.glide.load.data.i).d
        input.reset()
        return BitmapFactory.decodeStream(input, null, options)
    }

    override fun stopGrowingBuffers() {
        val input = (primary as com.bumptech.glide.load.data.i).d
        synchronized(input) {
            // Caps the mark at the current buffer size so the buffer stops growing; synchronized
            // with other users of the stream.
            input.markLimit = input.buffer.size
        }
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageType {
        val input = (primary as com.bumptech.glide.load.data.i).d
        input.reset()
        return HeaderParsing.getType(
            tertiary as ArrayList<*>,
            input,
            secondary as BytePool
        )
    }

    override fun onResourceReady(resource: Void?) {
        (tertiary as androidx.camera.view.a_2).x = null
    }

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        try {
            // Reporting failures are swallowed so the callback below is still called.
            ZennonixNonFatals.a(throwable, null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        (secondary as ResultCallback).onFailure(
            throwable.message!!
        )
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val errorResponse = response.body() as ApiResponse?
        val method = tertiary as String?
        if (AppUtil.isSuccess(
                AppUtil(),
                primary as BaseActivity,
                "PUT",
                errorResponse
            )
        ) {
            // Even on success, only result code D101 counts; any other code is reported as a
            // failure.
            if (errorResponse?.getResultCode() == "D101") {
                (secondary as ResultCallback).onSuccess()
                return
            }
            val message = error(
                method = method,
                errorResponse = errorResponse
            )
            (secondary as ResultCallback).onFailure(message)
            return
        }
        val message = error(
            method = method,
            errorResponse = errorResponse
        )

        val errorCode = errorResponse?.getErrors()?.getOrNull(0)?.getCode()
        // Error codes R303 and SI508 are passed on as the raw code rather than a message.
        if (errorCode != "R303") {
            val errorErrorCode = errorResponse?.getErrors()?.getOrNull(0)?.getCode()
            if (errorErrorCode != "SI508") {
                (secondary as ResultCallback).onFailure(message)
                return
            }
        }
        val resetCode = errorResponse?.getErrors()?.getOrNull(0)?.getCode()
        (secondary as ResultCallback).onFailure(resetCode!!)
    }

    // Reports the failed request and returns the message to show for it.
    private fun error(
        method: String?,
        errorResponse: ApiResponse?
    ): String {
        // An empty server message falls back to the generic string.
        val defaultErrorMessage =
            (primary as BaseActivity).run {
                errorResponse?.getMessage()?.takeIf { it.isNotEmpty() }
                    ?: getString(R.string.something_went_wrong)
            }

        // The reported text adds the method name, but only the message is returned.
        val defaultThrowableMessage =
            "$defaultErrorMessage $method"

        val defaultThrowable = Throwable(defaultThrowableMessage)
        try {
            ZennonixNonFatals.a(defaultThrowable, null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return defaultErrorMessage
    }

    override fun onError(error: String?) {
        when (kind) {
            // Kind 5 always reports the generic message, ignoring error; kind 6 uses error when
            // present.
            5 -> {
                (tertiary as OperationCallback).onFailure((secondary as Activity).getString(R.string.something_went_wrong))
            }

            6 -> {
                (tertiary as PassphraseListener)
                    .onFailure(
                        error ?: (primary as FragmentActivity).getString(R.string.something_went_wrong)
                    )
            }

            else -> {
                // Other kinds only report the error with the stored id; no callback is told.
                val defaultThrowable = Throwable("$error ${primary as String?}")
                try {
                    ZennonixNonFatals.a(defaultThrowable, null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Must run once for each registration made in the constructor.
     */
    override fun shutdown() = (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as ConnectivityCallback)

    override fun onShow() {
        (primary as ProviderMigrationScreen).binding.imgError.visibility = View.GONE
        (primary as ProviderMigrationScreen).binding.txtErrorMsg.text =
            (secondary as BaseActivity).getString(R.string.check_internet)
        (primary as ProviderMigrationScreen).binding.progressBar.visibility =
            View.VISIBLE
        (primary as ProviderMigrationScreen).binding.txtBtn.visibility = View.VISIBLE

        Toast.makeText(
            secondary as BaseActivity,
            (primary as ProviderMigrationScreen).getString(R.string.networkNotAvailable),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Updates the screen on the caller's thread, then posts the secrets on the IO dispatcher
     * within the activity's lifecycle scope.
     */
    override fun onPause() {
        LogUtil.log("PROVIDER MIGRATION => NOT V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE SET")
        (primary as ProviderMigrationScreen).binding.imgError.visibility = View.VISIBLE
        (primary as ProviderMigrationScreen).binding.txtErrorMsg.text =
            (secondary as BaseActivity).getString(R.string.setting_up_account)
        (primary as ProviderMigrationScreen).binding.progressBar.visibility =
            View.GONE
        (primary as ProviderMigrationScreen).binding.txtBtn.visibility = View.GONE

        LogUtil.log("PROVIDER MIGRATION => NOT V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE SET => POST SECRETS")

        val screen = primary as ProviderMigrationScreen
        val secrets = tertiary as MigrationSecrets
        (secondary as BaseActivity).lifecycleScope.launch(Dispatchers.IO) {
            screen.postSecrets(secrets)
        }
    }

}
