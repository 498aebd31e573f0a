package app.auth.flow

import account.TPAGroup
import account.TPASecrets
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger as Analytics
import app.callbacks2.ResponseCallback
import app.callbacks2.MapResultListener
import app.login.AccountsApi
import app.login.ApiClientFactory
import app.migration.ResultCallback
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.model3.TpaModified
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import app.version.VersionHolder
import auth.dto.DeviceRevAuthVerifyBody
import auth.dto.DeviceRevVerifyBody
import auth.dto.DeviceSigninRequest
import auth.dto.DeviceSigninRequestBody
import auth.signin.SignInTokenCallback
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.dialogs.AutoDismissDialogFragment
import java.util.ArrayList
import java.util.HashMap
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Most methods hand their work to a new NetworkUtil, adapting ResponseCallback with
 * asCommonListener. The instance also holds two pieces of mutable state that its calls share:
 * orderedGroups, which orderGroups fills, and lastNetworkCheckTime, which isNetworkAvailable uses
 * to cache its answer.
 */
class TpaManager {

    /**
     * Ids are sent as one comma-joined string, for example "g1,g2". With nothing pending it
     * succeeds at once. NetworkUtil.startGroupDeletion does the work.
     */
    fun deleteGroups(
        context: Activity,
        responseCallback: ResponseCallback,
        zuid: String
    ) {
        // A fresh NetworkUtil is made per call. The wrapper passes NetworkUtil's onSuccess and
        // onFailure straight through to the caller's ResponseCallback.
        NetworkUtil().startGroupDeletion(context, responseCallback.asCommonListener())
    }

    /**
     * The answer comes back through ContextTokenCallback once the SDK has a token for the user.
     * Offline, resultCallback.onError fires at once. If the zuid matches no signed-in user, only a
     * local logout broadcast goes out, and resultCallback is never called.
     */
    fun getHeaderParam(zuid: String, applicationContext: Context, resultCallback: MapResultListener) {
        AppShortcuts.log("NetworkUtil => getHeaderParam")
        // The lookup runs before the network check, so it happens even when the call then fails
        // for being offline.
        val userData = IAMOAuth2SDK.getInstance(applicationContext).getUserById(zuid)
        if (!isNetworkAvailable(applicationContext)) {
            resultCallback.onError(applicationContext.getString(R.string.no_network))
            return
        }
        if (userData != null) {
            // The token request is started on GlobalScope, which is tied to no screen's lifecycle.
            // getHeaderParam returns before the token arrives, and the callback may run after the
            // calling screen is gone.
            GlobalScope.launch {
                IAMOAuth2SDK.getInstance(applicationContext).getTokenForUser(
                    userData,
                    ContextTokenCallback(applicationContext, resultCallback, zuid)
                )
            }
        } else {
            AppShortcuts.log("NetworkUtil => getHeaderParam => userData == null => LOG_OUT_BCOZ_INVALID_MOBILE_CODE")
            // Only receivers registered with LocalBroadcastManager for this exact action string
            // see it. The zuid extra tells them which account to act on.
            val intent = Intent("logout_bcoz_invalid_mobile_code")
            intent.putExtra("zuid", zuid)
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        }
    }

    /**
     * Sends the OTP to verify a device sign-in. The base URL is picked from username, the second
     * argument to createForBaseUrl. The response goes to ReverseSignInCallback2, which is handed
     * every input along with this manager.
     */
    fun verifyOtp(
        context: Activity,
        oAuthToken: String,
        username: String?,
        f1: ResultCallback?,
        otp: String,
        oAuthParams: HashMap<String, String>,
        grantType: Int
    ) {
        // enqueue returns at once. Neither success nor failure reaches f1 here; only
        // ReverseSignInCallback2 sees the outcome.
        ApiClientFactory.createForBaseUrl(
            null,
            username
        ).create(AccountsApi::class.java)
            .verifyDeviceSignin(
                oAuthToken,
                oAuthParams,
                DeviceRevAuthVerifyBody(DeviceRevVerifyBody(otp))
            )
            .enqueue(ReverseSignInCallback2(grantType, f1, this, context, oAuthToken, username, otp, oAuthParams))
    }

    fun fetchUserDataWithFlags(
        activity: Activity,
        callback: ResponseCallback,
        payload: String,
        userZuid: String,
        isSilent: Boolean,
        isForced: Boolean
    ) {
        // Arguments are positional: payload, userZuid, activity, listener, isSilent, isForced.
        // migratePassphrase reaches the same call with isSilent false and isForced true.
        NetworkUtil().createPassphrase(payload, userZuid, activity, callback.asCommonListener(), isSilent, isForced)
    }

    /** The request headers for the current user, under the name the notification history's rows call. */
    fun requestToken(activity: Activity, callback: MapResultListener) = fetchCurrentUserData(activity, callback)

    fun fetchCurrentUserData(
        activity: Activity,
        callback: MapResultListener
    ) {
        val zuid = LannoVoApplication.appContext!!
            .getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
            .getString("current_user_zuid", "")
        fetchUserData(zuid ?: "", activity, callback)
    }


    /**
     * Falls back to IAMOAuth2SDKImpl.currentUser when no current account session exists. getInstance is
     * called first, before that field is read.
     */
    fun fetchCurrentUserHeader(applicationContext: Context, callback: MapResultListener) {
        // With a live account session, the zuid still comes from the shared preference and not
        // from the session object. Without one, the SDK's static current user is used.
        if (AccountSessionHelper.getCurrentUser() != null) {
            val zuid = LannoVoApplication.appContext!!
                .getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getString("current_user_zuid", "")
            getHeaderParam(zuid ?: "", applicationContext, callback)
        } else {
            IAMOAuth2SDK.getInstance(applicationContext)
            val userData = IAMOAuth2SDKImpl.currentUser
            if (userData != null){
                val zuid = userData.zuid
                getHeaderParam(zuid, applicationContext, callback)
            } else {
                // When neither source has a user, onError fires without any network check or token
                // request.
                val lString = applicationContext.getString(R.string.auth_error_main_desc)
                callback.onError(lString)
            }

        }
    }

    /**
     * The signed-in user's headers for SignInManager.refreshCurrentUser (after a sign-up), fetched
     * as fetchUserData does.
     */
    fun fetchUserDetails(zuid: String, activity: Activity, callback: MapResultListener) =
        fetchUserData(zuid, activity, callback)

    /**
     * Outcomes are: no network calls onError; an unknown user matching the current zuid logs out;
     * an unknown other user logs an analytics event and calls onError. When the unknown user is the
     * current one, the callback is never invoked, so callers waiting on it get no answer.
     */
    fun fetchUserData(
        zuid: String,
        activity: Activity,
        callback: MapResultListener
    ) {

        val iamOAuth2SDK = IAMOAuth2SDK.getInstance(activity)
        // The user is looked up before the network check, as in getHeaderParam. The outcome
        // depends on both results.
        val userData = iamOAuth2SDK.getUserById(zuid)

        if (!isNetworkAvailable(activity)) {
            callback.onError(activity.getString(R.string.no_network))
            return
        }

        if (userData == null) {
            val accountSessionHelper = AccountSessionHelper()
            val currentUserZuid = AccountSessionHelper.getCurrentUserZuid()
            // A matching zuid signs the whole app out instead of reporting an error.
            if(currentUserZuid.equals(zuid)){
                // The cast throws ClassCastException when the Activity passed in is not a
                // FragmentActivity.
                accountSessionHelper.logout(activity as FragmentActivity)
            } else {
                // An analytics failure is recorded as a non-fatal and swallowed, so onError below
                // still fires.
                try {
                    AnalyticsEventLogger.logEventWithGroup(
                        "ANOTHER_USER_ZUID_GET_HEADER",
                        "AUTO_LOGOUT",
                        null
                    )
                } catch (ex: Exception) {
                    ZennonixNonFatals.record(ex, null)
                }
                callback.onError(activity.getString(R.string.auth_error_main_desc))
            }

        } else {
            GlobalScope.launch {
                // UserTokenCallback receives the original callback, activity and zuid, and
                // delivers the token result once the launched coroutine's request completes.
                iamOAuth2SDK.getTokenForUser(userData, UserTokenCallback(callback, activity, zuid))
            }
        }
    }

    /**
     * Puts groups in linked order: the next group is the one whose nextId equals the current pkId,
     * and the walk then recurses with that group's groupId. Example with pkId "-1": A(nextId "-1")
     * comes first with pageSize 100, then B(nextId "A") with 99. If no group points at "B", the
     * rest, such as C(nextId "X"), are appended in list order with 98. The caller's tpaGroups list
     * is consumed, and the result is the orderedGroups field itself.
     */
    fun orderGroups(
        tpaGroups: ArrayList<TPAGroup>,
        pkId: String,
        tpaId: String,
        authToken: String,
        zuid: String
    ): List<TPAGroup> {
        var pkId1 = pkId
        // An empty list returns whatever orderedGroups already holds. This is also where the
        // recursion ends once every linked group has been taken.
        if (tpaGroups.size > 0) {
            val currentGroupIndexOrphan = tpaGroups.indexOfFirst { it.nextId == pkId1 }
            // Orphans get zuid, uniqueId, pageSize and decrypted secrets, but their maxRetries is
            // left as it was. Only linked groups get 4.
            if (currentGroupIndexOrphan == -1) { // If current group is orphan group add all the groups at last
                for (group in tpaGroups) {
                    group.zuid = zuid
                    group.uniqueId = zuid + group.groupId
                    // pageSize is read before the add, so it counts down with position: 100 for
                    // the first group added, 99 for the second, and so on.
                    group.pageSize = 100 - orderedGroups.size
                    // A non-empty authToken picks the two-key decryption; an empty one picks the
                    // AES-only path. Each group's secrets are ordered from "-1" into a fresh
                    // collector.
                    group.secrets =
                        if (authToken.isNotEmpty()) orderAndDecryptGroups(
                            group.secrets.toMutableList(), "-1", group.uniqueId,
                            tpaId, authToken, arrayListOf(), zuid
                        )
                        else orderAndDecryptGroupsWithAes(
                            group.secrets.toMutableList(), "-1", group.uniqueId,
                            tpaId, arrayListOf(), zuid
                        )
                    orderedGroups.add(group)
                }
                return orderedGroups
            }
            val group = tpaGroups[currentGroupIndexOrphan]
            group.zuid = zuid
            group.uniqueId = zuid + group.groupId
            group.pageSize = 100 - orderedGroups.size
            group.maxRetries = 4
            group.secrets =
                if (authToken.isNotEmpty()) orderAndDecryptGroups(
                    group.secrets.toMutableList(), "-1", group.uniqueId,
                    tpaId, authToken, arrayListOf(), zuid
                )
                else orderAndDecryptGroupsWithAes(
                    group.secrets.toMutableList(), "-1", group.uniqueId, tpaId,
                    arrayListOf(), zuid
                )
            orderedGroups.add(group)
            // Removing the placed group makes each recursive call search a shorter list. Recursion
            // depth equals the number of linked groups.
            tpaGroups.removeAt(currentGroupIndexOrphan)
            pkId1 = group.groupId
            return orderGroups(tpaGroups, pkId1, tpaId, authToken, zuid)
        }
        return orderedGroups
    }

    /**
     * Chains the secrets the same way, matching nextId against the previous appId. Each placed
     * secret gets index 100 minus the count already collected. A duration under 1000 is raised to
     * 30000, and appSecret is replaced by the "secret" field of the decrypted text. Results
     * accumulate in tpaSecretsCollator, which is also the return value.
     */
    fun orderAndDecryptGroups(
        tpaSecrets: MutableList<TPASecrets>?,
        pkId: String,
        g_id: String,
        t_key: String,
        encrptkey: String,
        tpaSecretsCollator: ArrayList<TPASecrets>,
        zuid: String
    ): List<TPASecrets> {
        // Null or empty input returns the collector as it stands. Called from orderGroups with an
        // empty collector, a group with no secrets therefore gets an empty list.
        if (tpaSecrets.isNullOrEmpty())
            return tpaSecretsCollator
        val currentSecretIndexOrphan = tpaSecrets.indexOfFirst { it.nextId == pkId }
        if (currentSecretIndexOrphan == -1) { // If current secret is orphan tpa add all the tpas at last
            // Orphans are relinked behind the last collected secret. Example: if the collector
            // ends with appId "s2", orphans o1 then o2 get nextId "s2" and "o1". With an empty
            // collector the chain starts from "-1".
            var nextPkId = (tpaSecretsCollator.lastOrNull()?.appId ?: "-1")
            for (secret in tpaSecrets) {
                secret.zuid = zuid
                secret.index = 100 - tpaSecretsCollator.size
                secret.groupId = g_id
                val decrypted = AESCrypt().decryptAES(secret.appSecret, t_key, encrptkey)
                val key = extractSecret(decrypted)
                secret.appSecret = key!!
                secret.nextId = nextPkId
                nextPkId = secret.appId
                if (secret.durations < 1000)
                    secret.durations = 30000
                // Only relinked orphans get cloudSync 3 and an "edit" row in the local database,
                // with the current time as next_id_time. Secrets placed through the chain get
                // neither.
                secret.cloudSync = 3
                LannoVoDbHelper.saveTpaApp(
                    TPAModified(
                        tpaId = secret.appId,
                        sync = "edit",
                        groupId = g_id,
                        next_id_time = System.currentTimeMillis(),
                        zuid = zuid
                    )
                )
                tpaSecretsCollator.add(secret)
            }
            return tpaSecretsCollator
        }
        val psecret = tpaSecrets[currentSecretIndexOrphan]

        psecret.zuid = zuid
        psecret.index = 100 - tpaSecretsCollator.size
        psecret.groupId = g_id
        if (psecret.durations < 1000)
            psecret.durations = 30000
        val decrypted = AESCrypt().decryptAES(psecret.appSecret, t_key, encrptkey)
        val key = extractSecret(decrypted)
        // extractSecret returns either the parsed field or "", so this assertion does not throw.
        // Undecodable text leaves appSecret as "".
        psecret.appSecret = key!!
        tpaSecretsCollator.add(psecret)
        tpaSecrets.removeAt(currentSecretIndexOrphan)
        return orderAndDecryptGroups(
            tpaSecrets,
            psecret.appId,
            g_id,
            t_key,
            encrptkey,
            tpaSecretsCollator,
            zuid
        )
    }

    /**
     * Reads the "secret" member of the decrypted JSON text; for {"secret":"abc"} it returns "abc".
     * Null input, text that is not JSON, or a missing member all throw inside and yield "".
     */
    fun extractSecret(encryptedSecret: String?): String? {
        return try {
            JSONObject(encryptedSecret).getString("secret")
        } catch (ex: Exception) {
            ""
        }
    }


    /**
     * Must be assigned before orderGroups reads it, or UninitializedPropertyAccessException is
     * thrown. It keeps growing across orderGroups calls on the same instance, so a new ordering
     * needs a new list.
     */
    lateinit var orderedGroups: ArrayList<TPAGroup>

    /**
     * Same ordering, relinking and database writes as orderAndDecryptGroups. The only difference
     * is that secrets are decrypted with t_key alone; orderGroups picks this path when authToken
     * is empty.
     */
    fun orderAndDecryptGroupsWithAes(
        tpaSecrets: MutableList<TPASecrets>?,
        pkId: String,
        g_id: String,
        t_key: String,
        tpaSecretsCollator: ArrayList<TPASecrets>,
        zuid: String): List<TPASecrets> {
        if (tpaSecrets.isNullOrEmpty())
            return tpaSecretsCollator
        val currentSecretIndexOrphan = tpaSecrets.indexOfFirst { it.nextId == pkId }
        if (currentSecretIndexOrphan == -1) { // If current secret is orphan tpa add all the tpas at last
            var nextPkId = (tpaSecretsCollator.lastOrNull()?.appId ?: "-1")
            for (secret in tpaSecrets) {
                secret.zuid = zuid
                secret.index = 100 - tpaSecretsCollator.size
                secret.groupId = g_id
                val decrypted = AESCrypt().decryptWithAES(secret.appSecret, t_key)
                val key = extractSecret(decrypted)
                secret.appSecret = key!!
                secret.nextId = nextPkId
                nextPkId = secret.appId
                if (secret.durations < 1000)
                    secret.durations = 30000
                secret.cloudSync = 3
                LannoVoDbHelper.saveTpaApp(
                    TPAModified(
                        tpaId = secret.appId,
                        sync = "edit",
                        groupId = g_id,
                        next_id_time = System.currentTimeMillis(),
                        zuid = zuid
                    )
                )
                tpaSecretsCollator.add(secret)
            }
            return tpaSecretsCollator
        }
        val psecret = tpaSecrets[currentSecretIndexOrphan]

        psecret.zuid = zuid
        psecret.index = 100 - tpaSecretsCollator.size
        psecret.groupId = g_id
        if (psecret.durations < 1000)
            psecret.durations = 30000
        val decrypted = AESCrypt().decryptWithAES(psecret.appSecret, t_key)
        val key = extractSecret(decrypted)
        psecret.appSecret = key!!
        tpaSecretsCollator.add(psecret)
        tpaSecrets.removeAt(currentSecretIndexOrphan)
        return orderAndDecryptGroupsWithAes(tpaSecrets, psecret.appId, g_id, t_key, tpaSecretsCollator, zuid)
    }


    /**
     * Runs a task a push asked for (GCMService's TpaLoginTask) when the device is online; offline
     * it is dropped, as the sync it starts needs the server.
     */
    fun start(context: Context, task: Runnable) {
        // The task runs synchronously on the caller's thread. Offline, it is only logged and not
        // kept for later.
        if (isNetworkAvailable(context)) {
            task.run()
        } else {
            AppShortcuts.log("TpaManager => start => no network")
        }
    }

    /**
     * Only a positive result is cached. lastNetworkCheckTime changes only on success, so an
     * offline answer always triggers a fresh query on the next call. Example: after a success at
     * time 1,000,000 ms, a call at 1,005,000 is 5,000 ms later, within 10,000, and returns true
     * without asking the system.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        // A positive result is cached for ten seconds
        if(Math.abs(System.currentTimeMillis() - lastNetworkCheckTime) > 10_000) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Android Q and later read the active network's capabilities; older versions use the
            // deprecated activeNetworkInfo. In both branches no active network means false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val activeNetwork = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
                // NET_CAPABILITY_INTERNET says the network claims internet access, not that access
                // was validated.
                return if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    lastNetworkCheckTime = System.currentTimeMillis()
                    true
                } else false
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = cm.activeNetworkInfo ?: return false
                return if (networkInfo.isConnectedOrConnecting) {
                    lastNetworkCheckTime = System.currentTimeMillis()
                    true
                } else false
            }
        }
        return true
    }

    /**
     * Per instance, so every new TpaManager starts with an empty cache.
     */
    var lastNetworkCheckTime: Long = 0

    /**
     * Asks the server, chosen by destDC, to start a device sign-in for zuid and this device's id.
     * ReverseSignInCallback receives the loader dialog, both callbacks, this manager, zuid and
     * destDC.
     */
    fun reverseSignIn(
        zuid: String,
        destDC: String?,
        context: FragmentActivity,
        signinCallback: ResponseCallback,
        newTokenCallback: SignInTokenCallback
    ) {
        val loginApiInterface = ApiClientFactory.createForBaseUrl(null, destDC).create(AccountsApi::class.java)

        try {
            // Analytics are logged before the network check, so offline attempts are counted too.
            // Any analytics exception is recorded and does not stop the sign-in.
            AnalyticsEventLogger.logEvent("REVERSE_SIGN_IN_INITIATED-REVERSE_SIGN_IN", null)
            Analytics.trackEvent("REVERSE_SIGN_IN_INITIATED-REVERSE_SIGN_IN")
        } catch (e: Exception) {
            ZennonixNonFatals.record(e, null)
            e.printStackTrace()
            Analytics.logError("kotlin.Unit", e.message)
        }


        if (!isNetworkAvailable(context)) {
            // This returns before the dialog is created, so offline no loader is shown.
            signinCallback.onFailure(context.getString(R.string.no_network))
            return
        }
        // database!! throws if the local database is not open. A null device id is sent as "".
        val deviceId = LannoVoDbHelper.database!!.deviceDao().getDeviceId()
        val deviceSigninRequestBody = DeviceSigninRequestBody(zuid, deviceId ?: "")
        val deviceSigninRequest = DeviceSigninRequest(deviceSigninRequestBody)
        val call = loginApiInterface.signInDevice(
            deviceSigninRequest
        )
        val dialogFragment = AutoDismissDialogFragment()
        // The dialog is shown before enqueue and handed to the callback. The activity's fragment
        // manager must be able to commit the dialog at this point.
        dialogFragment.show(context.supportFragmentManager, "loader")
        call.enqueue(
            ReverseSignInCallback(
                dialogFragment,
                context,
                signinCallback,
                newTokenCallback, this@TpaManager, zuid, destDC
            )
        )
    }

    fun fetchTpaPage(queuedServiceId: String?,
                     context: Activity,
                     listener: ResponseCallback,
                     isFirstCall: Boolean = false,
                     isFullSync: Boolean = true,
                     userzuid: String,
                     authToken: String? = null)
    {
        // isFirstCall and isFullSync are forwarded as given; the Kotlin defaults are false and
        // true.
        NetworkUtil().getTpaGroup(queuedServiceId, context, listener.asCommonListener(), isFirstCall, isFullSync)
    }


    fun confirmPassphrase(
        passphrase: String,
        zohoUser: ZohoUser,
        context: Activity,
        callback: ResponseCallback
    ) {
        AppShortcuts.log("Passphrase => get challenge")
        try {
            // The event is logged even on devices that then fail the version check below.
            AnalyticsEventLogger.logEvent("CONFIRM_PASSPHRASE-PASSPHRASE", null)
            Analytics.trackEvent("CONFIRM_PASSPHRASE-PASSPHRASE")
        } catch (e3: java.lang.Exception) {
            ZennonixNonFatals.record(e3, null)
            e3.printStackTrace()
            Analytics.logError("kotlin.Unit", e3.message)
        }

        // Below Android O (API 26), the call fails at once with passphrase_only_supported and no
        // challenge is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return callback.onFailure((context.getString(R.string.passphrase_only_supported)))
        } else {
            NetworkUtil().getAndVerifyChallenge(passphrase, zohoUser, context, callback.asCommonListener())
        }
    }

    /**
     * Passphrase confirmation for the migration screen; the same challenge check as
     * confirmPassphrase.
     */
    fun validatePassphrase(passphrase: String, zohoUser: ZohoUser, context: Activity, callback: ResponseCallback) =
        confirmPassphrase(passphrase, zohoUser, context, callback)

    /**
     * The passphrase check of the TPA sync once the server's challenge is in (MultiHandler kind
     * 14): the user's signed headers go to the component, which signs the challenge and has the
     * server verify it (PassphraseComponent).
     */
    fun validatePassphrase(zuid: String, context: Activity, component: MapResultListener) =
        getHeaderParam(zuid, context, component)

    /**
     * Migration runs online only, so "sync enabled" is a working network (isNetworkAvailable).
     */
    fun isSyncEnabled(context: Context): Boolean = isNetworkAvailable(context)

    /**
     * Sets the user's passphrase again on the new encryption provider during migration
     * (NetworkUtil.createPassphrase with isMigrating); the watch and description flags are not
     * used by that call.
     */
    fun migratePassphrase(
        context: Activity,
        callback: ResponseCallback,
        passphrase: String,
        zuid: String,
        isWatchSDK: Boolean = false,
        showDescription: Boolean = false
    ) {
        // The arguments after the listener are false and true, the same flag slots
        // fetchUserDataWithFlags passes as isSilent and isForced.
        NetworkUtil().createPassphrase(passphrase, zuid, context, callback.asCommonListener(), false, true)
    }

    /**
     * Starts the v2 to v3 migration by fetching the user's TPA groups with the stored key;
     * the callback then carries the migration on (NetworkUtil.getTpaGroup).
     */
    fun startMigration(
        queuedServiceId: String?,
        context: Activity?,
        callback: ResponseCallback,
        keepLoggingOut: Boolean = false,
        zuid: String
    ) {
        // context!! throws before any request if a null Activity is passed. isFirstCall and
        // isFullSync take NetworkUtil's own defaults.
        NetworkUtil().getTpaGroup(queuedServiceId, context!!, callback.asCommonListener())
    }

    /**
     * The continuation is wrapped in VersionHolder with 23 as the listener for fetchUserData, so
     * the coroutine resumes only when that listener resumes it. Resuming one continuation twice
     * throws IllegalStateException.
     */
    suspend fun awaitUserData(
        context: Activity,
        zuid: String
    ) = suspendCoroutine<Any?> {
        fetchUserData(zuid, context, VersionHolder(it, 23))
    }

    companion object {

        /**
         * fetchTpaPage for the Java callers, which pass the manager first and, in [defaults], one
         * bit a parameter left to its default (8 isFirstCall, 16 isFullSync, 64 authToken), as the
         * Kotlin default-argument form does; the full sync is not among their parameters.
         */
        @JvmStatic
        fun fetchTpaPage(
            manager: TpaManager,
            queuedServiceId: String?,
            context: Activity,
            listener: ResponseCallback,
            isFirstCall: Boolean,
            userzuid: String,
            authToken: String?,
            defaults: Int
        ) = manager.fetchTpaPage(
            queuedServiceId, context, listener,
            if (defaults and 8 != 0) false else isFirstCall,
            true,
            userzuid,
            if (defaults and 64 != 0) null else authToken
        )

        /** The same, under the name of the default-argument form that some Java callers use. */
        @JvmStatic
        fun `fetchTpaPage$default`(
            manager: TpaManager,
            queuedServiceId: String?,
            context: Activity,
            listener: ResponseCallback,
            isFirstCall: Boolean,
            userzuid: String,
            authToken: String?,
            defaults: Int
        ) = fetchTpaPage(manager, queuedServiceId, context, listener, isFirstCall, userzuid, authToken, defaults)

        /** deleteGroups for the Java callers, which pass the manager first. */
        @JvmStatic
        fun deleteGroups(manager: TpaManager, context: Activity, responseCallback: ResponseCallback, zuid: String) =
            manager.deleteGroups(context, responseCallback, zuid)

        @JvmStatic
        fun deleteTpas(
            context: Activity,
            responseCallback: ResponseCallback,
            zuid: String
        ) {
            // Only context and the adapted callback reach NetworkUtil.startTotpDeletion.
            NetworkUtil().startTotpDeletion(context, responseCallback.asCommonListener())
        }

        /**
         * Suspends until NetworkUtil.syncAuthenticator reports back: null on success, else the
         * failure message. With no queued service id it only uploads local changes, or succeeds
         * when nothing changed. With an id it fetches the page directly when nothing changed;
         * otherwise it first deletes or posts the local changes.
         */
        suspend fun fetchTpasForCurrentUser(
            queuedServiceId: String?,
            context: Activity,
            zuid: String = LannoVoApplication.appContext!!
                .getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getString("current_user_zuid", "") ?: "",
            authToken: String? = null
        ) = NetworkUtil().syncAuthenticator(queuedServiceId, context)

        /**
         * The body is built wholly by NetworkUtil.startConstructingPostData. The result is the
         * JsonObject type that postTpaData sends.
         */
        fun buildTotpGroupJson(zuid: String): JsonObject = NetworkUtil().startConstructingPostData()

        fun postTpaData(
            context: Activity,
            payload: JsonObject,
            responseCallback: ResponseCallback,
            zuid: String
        ) {
            // An analytics failure is recorded and swallowed, so the post below still runs.
            try {
                AnalyticsEventLogger.logEvent("TPA_POST_CALL-V3_TPA_PAGE", null)
                Analytics.trackEvent("TPA_POST_CALL-V3_TPA_PAGE")
            } catch (e3: Exception) {
                ZennonixNonFatals.record(e3, null)
                e3.printStackTrace()
                Analytics.logError("kotlin.Unit", e3.message)
            }

            // The payload goes to the server unchanged. The outcome arrives through the adapted
            // ResponseCallback.
            NetworkUtil().syncTPAGroupToCloud(context, payload, responseCallback.asCommonListener())
        }
    }

}

/** ResponseCallback and NetworkUtil's CommonListener are the same success/failure pair. */
private fun ResponseCallback.asCommonListener(): CommonListener = object : CommonListener {
    // this@asCommonListener names the wrapped ResponseCallback, because a bare this inside the
    // object would be the CommonListener itself and would call itself.
    override fun onSuccess() = this@asCommonListener.onSuccess()
    override fun onFailure(message: String) = this@asCommonListener.onFailure(message)
}
