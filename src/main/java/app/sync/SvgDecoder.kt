/*
 * Bundles several unrelated callback roles into one class that implements auth, header-map,
 * Retrofit and biometric listener interfaces, with the role chosen by kind and the collaborators
 * held in first, second and third. The header-map callback builds an authenticated API client and
 * either enables authenticator sync (kind 5) or starts a launch sync whose reply goes to
 * ResumeCallback. The Retrofit callbacks handle a migration sync reply by sending a device update
 * for each returned item, or by reporting a generic failure. The remaining callbacks drive PIN
 * reset on the landing page and the login dialog and account chooser. The kind-9 role holds the
 * vault store objects and runs throttled refresh tasks.
 */
package app.sync

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import app.login.LoginHelper as DeviceManager
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.security.KeysetWrapper
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import org.apache.commons.codec.binary.Base64
import org.apache.commons.codec.binary.BaseNCodec
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.login.MigrationV2Activity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.sdk.vault.db.VaultDatabase
import com.zoho.sdk.vault.preference.DbStatePref
import com.zoho.sdk.vault.providers.VaultFileStore
import com.zoho.sdk.vault.util.VaultUtils
import app.migration.MigrationStepListener as DeviceUpdateCallback
import app.zennonix.init.AppState
import app.dialogs.AutoDismissDialogFragment
import app.callbacks2.IamAuthListener
import app.callbacks2.MapResultListener
import app.callbacks2.ResponseCallback
import com.zoho.accounts.lannovo.v2.model.EnableTpSecret
import com.zoho.accounts.lannovo.v2.model.SyncResponse
import com.zoho.accounts.lannovo.v2.model.SyncTpSecret
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.prefs.PrefsHelper
import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdate
import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdateRequest
import app.dispatch5.ResumeCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AppShortcuts
import sync.SyncThrottle
import sync.SyncTrigger
import app.security.VaultTask
import app.focus.FocusCallbackLambda as VaultTaskLambda
import java.util.regex.Pattern
import com.zoho.accounts.lannovo.LannoVoApplication

/**
 * Every callback gets its collaborators by casting first, second or third, so invoking a method on
 * an instance built for another role throws a ClassCastException instead of doing nothing.
 */
class SvgDecoder : IamAuthListener, MapResultListener, Callback<SyncResponse>, BiometricCallback {
    /** Selects which role this instance plays; the meaning of [first], [second] and [third] depends on it. */
    @JvmField
    var kind: Int = 0

    @JvmField
    var third: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /** The kind-9 role's vault database (also held in [second]), under the name the vault providers read. */
    @JvmField
    var database: Any? = null

    /**
     * The kind-9 role's file store and DB state (also in [first] and [third]), under the names the
     * vault-data clear (FocusCallbackLambda kind 13) and SecretRepository read; [value] is the
     * database again, as SecretSyncer reads it.
     */
    @JvmField
    var fileStore: Any? = null

    @JvmField
    var statePref: Any? = null

    @JvmField
    var dbStatePref: Any? = null

    @JvmField
    var value: Any? = null

    /**
     * The types each slot must hold depend on the kind and on which callback will fire; for
     * example, kind 5 in onResultMap expects a user record, an Activity and a ResponseCallback in
     * that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Each vault object is stored under two or more field names so that readers using either
     * naming see the same instances.
     */
    constructor(fileStore: VaultFileStore, database: VaultDatabase, dbStatePref: DbStatePref) {
        this.kind = 9

        this.first = fileStore
        this.second = database
        this.database = database
        this.third = dbStatePref
        this.fileStore = fileStore
        this.statePref = dbStatePref
        this.dbStatePref = dbStatePref
        this.value = database
    }

    /**
     * Requires first to be a VaultFileStore, so only the kind-9 role can call it; the throttle
     * timestamp comes from SyncThrottle.state, which every instance shares rather than each object
     * keeping its own.
     */
    fun refreshAndRun(task: () -> Unit) {
        val provider = (this.first as VaultFileStore).pathProvider
        val throttle = SyncThrottle.state
        val trigger = SyncTrigger(provider.context)
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()

        // Triggers at most once every five seconds
        if (elapsedRealtime - throttle.lastRunAt > 5000L) {
            // With lastRunAt at 10000 and now at 14000 the gap is 4000, so nothing fires; at 15001
            // the gap is 5001, the trigger runs and lastRunAt becomes 15001.
            trigger.invoke()
            throttle.lastRunAt = elapsedRealtime
        }

        // The task is posted whether or not the trigger ran, wrapped together with this instance.
        VaultUtils.post(VaultTaskLambda(this, task))
    }

    override fun onAuthenticationSuccess() {
        (this.first as LandingPageActivity).resetPin(this.second as String?, this.third as String?, true)
    }

    /**
     * A skipped unlock still resets the PIN exactly as success does, only after showing the
     * reminder toast.
     */
    override fun onAuthenticationSkipped() {
        val activity: LandingPageActivity = this.first as LandingPageActivity

        Toast.makeText(activity, activity.getString(R.string.please_unlock_to_reset), Toast.LENGTH_SHORT).show()

        activity.resetPin(this.second as String?, this.third as String?, true)
    }

    /**
     * Checking isVisible keeps dismiss from being called on a dialog that is not showing.
     */
    override fun onStarted() {
        val dialog: AutoDismissDialogFragment = this.second as AutoDismissDialogFragment
        val helper: AccountSessionHelper = this.third as AccountSessionHelper

        if (dialog.isVisible) {
            dialog.dismiss()
        }

        AccountSessionHelper.continueLogin(helper, this.first as FragmentActivity, null)
    }

    /**
     * Kind 5 reads the Activity from second and the callback from third, while other kinds read
     * the callback from second, so the slot order differs by role.
     */
    override fun onError(message: String?) {
        when (this.kind) {
            5 -> {
                var text: String? = message

                if (text == null) {
                    text = (this.second as Activity).getString(R.string.something_wrong)
                }

                (this.third as ResponseCallback).onFailure(text)

                return
            }
            else -> {
                (this.second as ResponseCallback).onFailure(message!!)

                return
            }
        }
    }

    /**
     * Unlike success or skip, a failed check resets nothing and removes the scan extras from the
     * activity's intent.
     */
    override fun onAuthenticationFailed() {
        val activity: LandingPageActivity = this.first as LandingPageActivity

        Toast.makeText(activity, activity.getString(R.string.invalid_authentication), Toast.LENGTH_SHORT).show()

        activity.intent.removeExtra("scan_type")
        activity.intent.removeExtra("qr_scanned_data")
    }

    /**
     * The throwable's message reaches only the feedback log; the caller sees the generic text.
     */
    override fun onFailure(call: Call<SyncResponse>, t: Throwable) {
        AppShortcuts.appendFeedbackLog("Mig:LSync Down: Local Down: " + t.message)

        val string: String = (this.first as MigrationV2Activity).getString(R.string.something_wrong)

        (this.second as ResponseCallback).onFailure(string)
    }

    /**
     * Expects first to be a MigrationV2Activity, second a ResponseCallback and third a
     * DeviceManager; the success branch needs isSuccessful to pass and launchsync to be non-empty,
     * otherwise control falls through to failure reporting.
     */
    override fun onResponse(call: Call<SyncResponse>, response: Response<SyncResponse>) {
        AppShortcuts.log("Mig:LSync Thump")

        val body: SyncResponse? = response.body()
        val successful: Boolean = AccountSessionHelper.isSuccessful("GET", body)
        val callback: ResponseCallback = this.second as ResponseCallback
        val activity: MigrationV2Activity = this.first as MigrationV2Activity

        var message: String? = null

        if (successful) {
            val data = body?.launchsync

            if (data != null && !data.isEmpty()) {
                AppShortcuts.log("Mig:LSync Thump: Server up")

                if (body != null) {
                    val items = body.launchsync

                    if (items != null) {
                        // Sends one device update per item, and each pass overwrites the stored
                        // device token with that item's value, so with several items the last one
                        // remains.
                        for (item in items) {
                            PrefsHelper.put(PrefsHelper.of(activity), "encrypted_fcm_id", item.deviceDetails.deviceToken)

                            val manager: DeviceManager = this.third as DeviceManager

                            AppShortcuts.log("Mig:Dev update")

                            val deviceId: String = DeviceManager.getFcmId(activity)
                            val updateCallback = DeviceUpdateCallback(manager, activity, callback, 3)

                            AppShortcuts.log("Mig:Dev update => deviceUpdate")

                            // The same timestamp serves as the nonce in the built headers and in
                            // the query map, so both agree for this request.
                            val ts: String = System.currentTimeMillis().toString()
                            val uniqueId: String = AppState.uniqueId(activity)
                            val codec: BaseNCodec = Base64()
                            val encodedId: String = codec.encodeAsString(uniqueId.toByteArray(Charsets.UTF_8))
                            val sdkVersion: String = Build.VERSION.SDK_INT.toString()
                            val pattern: Pattern = Pattern.compile(".*[a-zA-Z]+.*")

                            // A version name with letters gets the part after the first dot replaced by 0
                            var appVersion = "4.2.5"

                            // "4.2.5" contains no letters, so the match fails and appVersion stays
                            // "4.2.5".
                            if (pattern.matcher("4.2.5").matches()) {
                                val dot: Int = "4.2.5".indexOf(".")

                                if (dot != -1) {
                                    appVersion = "4.2.5".replaceRange(dot + 1, 5, "0").toString()
                                }
                            }

                            val request = DeviceUpdate(sdkVersion, Build.MODEL, deviceId, encodedId, appVersion)
                            val deviceUpdate = DeviceUpdateRequest(request)
                            val headers = AccountSessionHelper.buildHeaders(ts)
                            val currentDeviceId: String = DeviceManager.getFcmId(activity)
                            val token: String = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("encrypted_fcm_id", "")

                            DeviceManager.sendRequest(
                                activity,
                                currentDeviceId,
                                deviceUpdate,
                                hashMapOf("device_token" to token!!, "nonce" to ts),
                                headers,
                                updateCallback
                            )
                        }
                    }
                }

                // Returning here skips failure reporting; the outcome is then left to the device
                // update callback built above.
                return
            }
        }

        // reason is used only for the log line, while the message handed to the callback is
        // derived the same way: a null or empty server message becomes the generic something_wrong
        // text.
        var reason: String? = body?.message

        if (reason == null || reason.length == 0) {
            reason = activity.getString(R.string.something_wrong)
        }

        AppShortcuts.log("Mig:LSync Down: Server Down: " + reason)

        if (body != null) {
            message = body.message
        }

        if (message == null || message.length == 0) {
            message = activity.getString(R.string.something_wrong)
        }

        callback.onFailure(message)
    }

    /**
     * After dismissing the dialog and showing the message, or the default text when it is empty,
     * the account chooser opens only if at least one user is stored.
     */
    override fun onError(message: String, iamErrorCodes: IAMErrorCodes) {
        val dialog: AutoDismissDialogFragment = this.second as AutoDismissDialogFragment
        val helper: AccountSessionHelper = this.third as AccountSessionHelper

        if (dialog.isVisible) {
            dialog.dismiss()
        }

        val activity: FragmentActivity = this.first as FragmentActivity

        if (message.length == 0) {
            Toast.makeText(activity, activity.getString(R.string.authentication_failed), Toast.LENGTH_SHORT).show()
        }
        else {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        val users = LannoVoDbHelper.getAllZohoUsers() as MutableList<com.zoho.accounts.lannovo.v2.model.ZohoUser>

        if (users.isEmpty()) {
            return
        }

        helper.showAccountChooser(activity)
    }

    /**
     * The incoming map is treated as String to String so auth headers can be added to it and
     * handed to the client builder.
     */
    override fun onResultMap(headers: HashMap<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val map = headers as HashMap<String, String>
        when (this.kind) {
            5 -> {
                val ts: String = System.currentTimeMillis().toString()
                val user: ZohoUser = this.first as ZohoUser

                // Headers are written into the map before the client is built, so the client
                // carries them.
                AccountSessionHelper.addAuthHeaders(ts, map, user)

                val api: ApiInterface = ApiClient.getClient(map).create(ApiInterface::class.java)
                val requestBody = EnableTpSecret(SyncTpSecret(true))
                // The device token comes from the session's current user, not from the user record
                // in first.
                val current: ZohoUser? = AccountSessionHelper.currentUser()

                var token: String? = null
                if (current != null) {
                    token = current.encryptedDeviceToken
                }

                // Without a token no request is made and the caller gets the generic failure text.
                if (token == null) {
                    (this.third as ResponseCallback).onFailure((this.second as Activity).getString(R.string.something_wrong))
                    return
                }

                // The reply is handled by KeysetWrapper with kind 5, which receives the same
                // Activity, user and callback.
                api.enableAuthenticatorSync("self", "self", requestBody, hashMapOf("device_token" to token, "nonce" to ts))
                    .enqueue(KeysetWrapper(this.second as Activity, user, this.third as ResponseCallback, 5) as Callback<CommonResponse>)

                return
            }
            else -> {
                val ts: String = System.currentTimeMillis().toString()
                // In this branch first is a zuid string, second the callback and third the
                // Activity, the reverse of kind 5 for the callback and Activity slots.
                val zuid: String = this.first as String
                val user: ZohoUser = LannoVoDbHelper.findUserByZuid(zuid)!!

                AccountSessionHelper.addAuthHeaders(ts, map, user)

                val api: ApiInterface = ApiClient.getClient(zuid, map).create(ApiInterface::class.java)
                // The user is looked up again, and the token is read from this second lookup.
                val refreshed: ZohoUser? = LannoVoDbHelper.findUserByZuid(zuid)

                var token: String? = null
                if (refreshed != null) {
                    token = refreshed.encryptedDeviceToken
                }

                val listener: ResponseCallback = this.second as ResponseCallback
                val context: Context = this.third as Activity

                if (token == null) {
                    listener.onFailure(context.applicationContext.getString(R.string.something_wrong))
                }
                else {
                    // The token is sent both as a path argument and in the query map, and the
                    // reply goes to ResumeCallback with kind 15.
                    api.launchSync("self", "self", token, hashMapOf("device_token" to token, "nonce" to ts))
                        .enqueue(ResumeCallback(15, context, listener) as Callback<SyncResponse>)
                }

                return
            }
        }
    }

    /**
     * Clears the isSkipped flag and shows the dialog from second again under the "Add Account" tag
     * on the activity's fragment manager.
     */
    override fun onCancelled() {
        val activity: FragmentActivity = this.first as FragmentActivity

        PrefsHelper.put(PrefsHelper.of(activity), "isSkipped", false)

        val supportFragmentManager: FragmentManager = activity.supportFragmentManager

        (this.second as AutoDismissDialogFragment).show(supportFragmentManager, "Add Account")
    }
}

