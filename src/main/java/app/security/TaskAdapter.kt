/*
 * Bundles several unrelated callbacks into one object: a constructor fills three untyped slots,
 * and each interface method casts those slots to the types it needs, so a wrong slot type fails
 * only when that method runs. The kind value picks the branch inside onResultMap and onError:
 * kinds 5 and 6 send a device-delete or passphrase-challenge request, and any other kind sends a
 * user action. The database constructor builds the insert and delete adapters that fetchItems and
 * clearItems run inside transactions. The Retrofit, biometric and lifecycle methods read the slots
 * in their own ways, described at each method.
 */
package app.security

import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.callbacks2.MapResultListener
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zoho.accounts.lannovo.v2.network.ApiClient
import api.ApiRepository
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import app.callbacks2.LifecycleListener as StatusListener
import app.callbacks2.ResponseCallback as OperationCallback
import app.dispatch5.MultiHandler
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.sdk.vault.db.VaultDatabase_Impl
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AppShortcuts
import app.callbacks2.ResponseCallback
import app.zennonix.stats.EntityInsertAdapter
import app.zennonix.stats.MultiTableDeleteUpdateAdapter
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.cache.sync.UserInfoDao as PassphraseListener
import app.migration.MigrationResetCallback as MigrationSecrets
import app.migration.MigrationFragment as ProviderMigrationScreen
import app.migration.MigrationLauncher
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.notification.NotificationHelper
import org.json.JSONException
import com.zoho.accounts.lannovo.v2.model.response.PushVerifyResponse as ApiResponse
import com.zoho.accounts.lannovo.v2.model.DeleteDeviceResponse
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallengeResponse
import com.zoho.accounts.lannovo.v2.model.response.PassphraseGetEmpty
import app.dispatch3.TaskDispatcher as RequestHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import host.ActivityHost
import response.SessionResponse

class TaskAdapter : SecretLoader, MapResultListener, BiometricCallback, Callback<Any>, StatusListener {
    /**
     * Selects the branch in onResultMap and onError; the database constructor sets 0, which those
     * two methods treat as the default branch.
     */
    @JvmField
    val kind: Int
    /**
     * The meaning of each slot depends on which method is called, so the slot values must match
     * the kind and the callback the object is handed to.
     */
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
     * Only the adapters built with 24 and 27 are stored, in secondary and tertiary, where
     * fetchItems and clearItems read them back.
     */
    constructor(primary: VaultDatabase_Impl) : this(0) {
        this.primary = primary
        EntityInsertAdapter(primary, 23)
        secondary = EntityInsertAdapter(primary, 24)
        MultiTableDeleteUpdateAdapter(primary, 26)
        tertiary = MultiTableDeleteUpdateAdapter(primary, 27)
        DaoFactory2(primary, 15)
    }

    /**
     * Empty, so the start event changes nothing on the migration screen.
     */
    override fun onStart() {
    }

    /**
     * Kind 15, the device-removal biometric: both success paths (verified, or no prompt needed) delete the stored primary and
     * secondary device tokens.
     */
    override fun onAuthenticationSuccess() {
        // Here primary must be the DeviceListActivity and secondary and tertiary the two token
        // Strings, or the cast throws ClassCastException.
        val secondaryDeviceToken = tertiary as String

        DeviceListActivity.deleteDeviceTokens(primary as DeviceListActivity, secondary as String, secondaryDeviceToken)
    }

    override fun onAuthenticationSkipped() {
        val secondaryDeviceToken = tertiary as String

        DeviceListActivity.deleteDeviceTokens(primary as DeviceListActivity, secondary as String, secondaryDeviceToken)
    }

    /**
     * Runs the insert in one transaction. If insertAndReturnIdsList throws,
     * setTransactionSuccessful is skipped, so endTransaction rolls the insert back and the
     * exception reaches the caller.
     */
    override fun fetchItems(text: List<*>): List<Long> {
        return with(primary as VaultDatabase_Impl) {
            // Room throws here if the thread is already inside a suspending transaction, so this
            // blocking call cannot nest in one.
            assertNotSuspendingTransaction()
            beginTransaction()
            try {
                val ids = (secondary as EntityInsertAdapter).insertAndReturnIdsList(text) as List<Long>
                setTransactionSuccessful()

                ids
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * Handles the whole list in one transaction, so a failure on any element rolls back every
     * change made before it.
     */
    override fun clearItems(list: List<*>) {
        with(primary as VaultDatabase_Impl) {
            assertNotSuspendingTransaction()
            beginTransaction()
            try {
                (tertiary as MultiTableDeleteUpdateAdapter).handleMultiple(list)
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    override fun onResultMap(headers: HashMap<*, *>) {
        // The cast is unchecked, so a non-String key or value surfaces only later, when the map is
        // used to build the client.
        @Suppress("UNCHECKED_CAST")
        val body = headers as HashMap<String, String>
        when (kind) {
            // Slots for kind 5: primary is the id passed to deleteDevice, secondary the Activity,
            // tertiary the result callback. Unlike the other kinds, the headers are used without
            // addAuthHeaders.
            5 -> {
                val nonce = System.currentTimeMillis().toString()
                val service = ApiClient.getClient(body).create(ApiInterface::class.java)
                var deviceToken: String? = null
                val currentUser = AccountSessionHelper.getCurrentUser()
                // With no current user nothing is sent and the failure is reported to the callback.
                if (currentUser != null) {
                    deviceToken = currentUser.deviceToken
                }
                if (deviceToken == null) {
                    onError(null)
                    return
                }
                val params = hashMapOf("device_token" to deviceToken, "nonce" to nonce)
                val call = service.deleteDevice("self", "self", primary as String, params)
                val callback = tertiary as OperationCallback
                val activity = secondary as Activity
                call.enqueue(app.devicelist.DeviceDeleteResponseHandler(activity, callback))
            }

            // Slots for kind 6: primary is the FragmentActivity, secondary the ZohoUser, tertiary
            // the listener. The notification is cancelled even if the request is then skipped for
            // lack of a device token.
            6 -> {
                val activity = primary as FragmentActivity
                val systemService = activity.getSystemService(Context.NOTIFICATION_SERVICE)
                val manager = systemService as NotificationManager
                val user = secondary as ZohoUser
                NotificationHelper.cancelPassphraseNotification(manager, user.zuid)
                val nonce = System.currentTimeMillis().toString()
                // Auth headers go into body before getClient reads it, and they share the same
                // nonce that is sent in params.
                AccountSessionHelper.addAuthHeaders(nonce, body, user)
                val service = ApiClient.getClient(body).create(ApiInterface::class.java)
                var deviceToken: String? = null
                // The device token comes from the current session user, not from the ZohoUser in
                // secondary.
                val currentUser = AccountSessionHelper.getCurrentUser()
                if (currentUser != null) {
                    deviceToken = currentUser.deviceToken
                }
                if (deviceToken == null) {
                    onError(null)
                    return
                }
                val params = hashMapOf("device_token" to deviceToken, "nonce" to nonce)
                val payload = Any()
                val call = service.getChallenge("self", "self", "self", params, PassphraseGetEmpty(payload))
                AppShortcuts.log("TPA => validate passphrase => Get challenge")
                val listener = tertiary as PassphraseListener
                call.enqueue(MultiHandler(14, activity, listener) as Callback<PassphraseChallengeResponse>)
            }

            else -> {
                // Slots for this branch: primary is the zuid, secondary an ApiRepository, tertiary
                // a Context. If either user lookup or the device token is null, it returns without
                // a request and without calling onError.
                val nonce = System.currentTimeMillis().toString()
                val zuid = primary as String
                val user = LannoVoDbHelper.findUserByZuid(zuid)
                if (user != null) {
                    AccountSessionHelper.addAuthHeaders(nonce, body, user)
                    val service = ApiClient.getClient(zuid, body, null).create(ApiInterface::class.java)
                    val currentUser = LannoVoDbHelper.findUserByZuid(zuid)
                    if (currentUser != null) {
                        // the repository has to be set for this request
                        secondary as ApiRepository
                        val deviceToken = currentUser.deviceToken
                        if (deviceToken != null) {
                            // The device token is sent twice, as a path argument and as the
                            // device_token parameter.
                            val call = service.sendUserAction(
                                "self", "self", deviceToken,
                                hashMapOf("device_token" to deviceToken, "nonce" to nonce)
                            )
                            val context = tertiary as Context
                            call.enqueue(RequestHandler(26, zuid, context) as Callback<SessionResponse>)
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty, so a failed biometric attempt leaves both device tokens in place.
     */
    override fun onAuthenticationFailed() {
    }

    /**
     * Here primary is the ActivityHost and secondary the ResponseCallback. The failure is logged
     * first, and a JSONException from logging is printed and swallowed so that the callback is
     * still reached.
     */
    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        try {
            ZennonixNonFatals.a(throwable, null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        (secondary as ResponseCallback).onFailure(
            throwable.message ?: (primary as ActivityHost).getString(R.string.something_went_wrong)
        )
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // A null body passes through as null: every later read uses ?., so it ends in the
        // generic-message failure path.
        val errorResponse = response.body() as ApiResponse?
        val method = tertiary as String?
        if (AccountSessionHelper.isSuccessResponse(
                AccountSessionHelper(),
                primary as ActivityHost,
                "PUT",
                errorResponse
            )
        ) {
            // A success response counts as success only when its code is D101; any other code goes
            // to onFailure with the derived message.
            if (errorResponse?.code == "D101") {
                (secondary as ResponseCallback).onSuccess()
                return
            }
            val message = error(
                method = method,
                errorResponse = errorResponse
            )
            (secondary as ResponseCallback).onFailure(message)
            return
        }
        // error() runs on every failure path, so each failed response is logged once, even when
        // the code itself is what gets passed on.
        val message = error(
            method = method,
            errorResponse = errorResponse
        )

        // Only R303 and SI508 fall through to pass the raw code. For example, code R303 skips both
        // checks and onFailure receives "R303", while code E1 makes the first check true and the
        // second true, so onFailure receives the message.
        val errorCode = errorResponse?.error?.getOrNull(0)?.code
        if (errorCode != "R303") {
            val errorErrorCode = errorResponse?.error?.getOrNull(0)?.code
            if (errorErrorCode != "SI508") {
                (secondary as ResponseCallback).onFailure(message)
                return
            }
        }
        // Reached only when the code equals R303 or SI508, so the !! cannot fail here.
        val resetCode = errorResponse?.error?.getOrNull(0)?.code
        (secondary as ResponseCallback).onFailure(resetCode!!)
    }

    // Reports the failed request and returns the message to show for it.
    private fun error(
        method: String?,
        errorResponse: ApiResponse?
    ): String {
        // An empty or missing server message falls back to the something_went_wrong string.
        val defaultErrorMessage =
            (primary as ActivityHost).run {
                errorResponse?.message?.takeIf { it.isNotEmpty() }
                    ?: getString(R.string.something_went_wrong)
            }

        // Appends the method label in tertiary; message "Device not found" and method "delete" log
        // "Device not found delete", and a null method logs "Device not found null". Only the
        // message without the label is returned.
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

    /**
     * The failure is routed by kind. Kind 5 always sends the generic string and ignores error,
     * kind 6 prefers error, and the default branch only logs and notifies no listener.
     */
    override fun onError(error: String?) {
        when (kind) {
            5 -> {
                (tertiary as OperationCallback).onFailure((secondary as Activity).getString(R.string.something_went_wrong))
            }

            6 -> {
                (tertiary as PassphraseListener)
                    .reportFailure(
                        error ?: (primary as FragmentActivity).getString(R.string.something_went_wrong)
                    )
            }

            else -> {
                // With a null error and zuid "123" this logs "null 123".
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
     * Shows the offline state: the action button and spinner are hidden, the retry button is
     * shown, and a toast is raised. Here primary is the migration screen and secondary the
     * ActivityHost.
     */
    override fun onStop() {
        (primary as ProviderMigrationScreen).binding.actionButton.visibility = View.GONE
        (primary as ProviderMigrationScreen).binding.titleView.text =
            (secondary as ActivityHost).getString(R.string.check_internet)
        (primary as ProviderMigrationScreen).binding.progressBar.visibility =
            View.GONE
        (primary as ProviderMigrationScreen).binding.retryButton.visibility = View.VISIBLE

        Toast.makeText(
            secondary as ActivityHost,
            (primary as ProviderMigrationScreen).getString(R.string.networkNotAvailable),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Switches the screen to the setting-up state, then posts the secrets from tertiary. The views
     * are updated on the calling thread before the work is launched.
     */
    override fun onPause() {
        AppShortcuts.log("PROVIDER MIGRATION => NOT V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE SET")
        (primary as ProviderMigrationScreen).binding.actionButton.visibility = View.VISIBLE
        (primary as ProviderMigrationScreen).binding.titleView.text =
            (secondary as ActivityHost).getString(R.string.setting_up_account)
        (primary as ProviderMigrationScreen).binding.progressBar.visibility =
            View.GONE
        (primary as ProviderMigrationScreen).binding.retryButton.visibility = View.GONE

        AppShortcuts.log("PROVIDER MIGRATION => NOT V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE SET => POST SECRETS")

        // Screen and secrets are read before the launch, while secondary is cast inside the
        // coroutine.
        val screen = primary as ProviderMigrationScreen
        val secrets = tertiary as MigrationSecrets
        (secondary as ActivityHost).lifecycleScope.launch(Dispatchers.IO) {
            MigrationLauncher.migrate(screen, secondary as ActivityHost, secrets)
        }
    }

}

