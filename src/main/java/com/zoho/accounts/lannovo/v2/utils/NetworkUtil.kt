/*
 * Wraps the app's server calls for account, device, recovery-number, passphrase and authenticator
 * (TPA) operations. Most public methods first ask getHeaderParam for authentication headers, which
 * checks connectivity and the signed-in user, then hand a callback object that carries the
 * operation on once the headers are ready. syncAuthenticator chooses between pushing local changes
 * built by startConstructingPostData, deleting removed secrets and groups, and fetching the cloud
 * copy with getTpaGroup. sortAuth rebuilds server groups and their secrets into nextId chains,
 * decrypting each secret, and leaves the result in the shared orderedGroups field. Each instance
 * captures the current user's zuid once, and many methods create a fresh NetworkUtil so that it is
 * read again.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.CommonListenerForSecrets
import com.zoho.accounts.lannovo.v2.listener.DeletePrimaryDeviceResponseListener
import com.zoho.accounts.lannovo.v2.listener.GetChallengeListener
import com.zoho.accounts.lannovo.v2.listener.GetPassphraseSaltListener
import com.zoho.accounts.lannovo.v2.listener.GetUserDataListener
import com.zoho.accounts.lannovo.v2.listener.LogoutListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.listener.RecoveryNumberListListener
import com.zoho.accounts.lannovo.v2.listener.RecoveryNumberListener
import com.zoho.accounts.lannovo.v2.listener.SessionResponseListener
import com.zoho.accounts.lannovo.v2.model.ActiveSessions
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.request.Passphrase
import com.zoho.accounts.lannovo.v2.model.response.getJsonFormat
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallenge
import com.zoho.accounts.lannovo.v2.model.response.PassphraseSalt
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.zennonix.analytics.ZAEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.suspendCoroutine

class NetworkUtil {

    /**
     * Shared output of sortAuth, which replaces it with a new empty list before arrangeGroups
     * appends to it. Reading it before sortAuth has run on this instance throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var orderedGroups: MutableList<TPAGroup>
    /**
     * Read once when the instance is created. It is used by the overloads that take no zuid, by
     * the modified-table checks in syncAuthenticator, and to stamp groups and secrets during
     * sorting. If the signed-in user changes, an existing instance keeps the old value.
     */
    private val zuid = MyZohoUtil().getCurrentUserZuid()

    /**
     * The only request here built without the per-user headers. An empty header map goes to the
     * login-server client, and the single query entry deviceType=1 is sent. The reply is handed to
     * the closure, which reports to commonListener.
     */
    fun fetchLaunchApps(
        activity: Activity,
        commonListener: CommonListener
    ) {
        val headerList = HashMap<String, String>()
        val client = ApiClient.getClientWithLoginServerURL(headerList).create(ApiInterface::class.java)
        val eventValue: MutableMap<String, String> = HashMap()
        eventValue["deviceType"] = "1"
        client.getLauncherApps(eventValue).enqueue(NetworkUtilFetchLaunchAppsClosure(commonListener))
    }

    fun getHeaderParam(activity: Activity, callback: LannoVoHeaderCallback) {
        // Uses the zuid captured when this instance was created, not one looked up at call time.
        getHeaderParam(zuid, activity, callback)
    }

    /**
     * Bridges the callback form to a coroutine. The closure resumes it with the header map.
     * Callers read a "failed" entry in that map as failure and its absence as success.
     */
    internal suspend fun getHeaderParamAsync(
        activity: Activity
    ): HashMap<String, String> = suspendCoroutine { result ->
        getHeaderParam(zuid, activity, NetworkUtilGetHeaderParamAsyncCallbackClosure2x1(result))
    }

    /**
     * Checks run in a fixed order. With no network the callback gets the NO_INTERNET text. If the
     * SDK has no record for zuid, local data is cleared and the user is logged out, and the
     * callback is not called. Otherwise a GlobalScope coroutine, which is not tied to the
     * Activity's lifecycle, runs the closure with the SDK and user data. The user lookup runs
     * before the connectivity check, so it happens even when offline.
     */
    fun getHeaderParam(
        zuid: String,
        activity: Activity,
        callback: LannoVoHeaderCallback
    ) {
        val sdk = IAMOAuth2SDK.getInstance(activity)
        val userData: UserData? = sdk.getUserById(zuid)
        if (!isNetworkConnected(activity)) {
            callback.headerFailure(activity.getString(R.string.NO_INTERNET))
        } else if (userData == null) {
            // Precondition: the Activity must be a FragmentActivity, or this cast throws
            // ClassCastException.
            MyZohoUtil().clearDataAndLogoutUser(activity as FragmentActivity)
        } else {
            GlobalScope.launch(
                block = NetworkUtilGetHeaderParamClosure(
                    sdk,
                    userData,
                    callback,
                    activity,
                    zuid
                )
            )
        }
    }

    /**
     * Callers that pass an Activity resolve to the more specific Activity overload, so this one is
     * reached with a plain Context. If MyZohoUtil reports a current user, the instance zuid is
     * used. Otherwise the SDK's current user is used, and with neither the callback gets
     * user_not_found.
     */
    fun getHeaderParam(applicationContext: Context, callback: LannoVoHeaderCallback) {

        if (MyZohoUtil().getCurrentUser() != null) {
            getHeaderParam(zuid, applicationContext, callback)

        } else {
            val user = IAMOAuth2SDK.getInstance(applicationContext)
                .currentUser
            if (user != null) {
                getHeaderParam(user.zuid, applicationContext, callback)
            } else {
                callback.headerFailure(applicationContext.getString(R.string.user_not_found))
            }
        }
    }


    /**
     * Context counterpart of the Activity variant. The connectivity check comes first. A missing
     * user record does not clear data here: it sends a local broadcast with the
     * "logout_bcoz_invalid_mobile_code" action, so the logout happens only if a receiver is
     * registered for it. The callback is not called in that branch.
     */
    fun getHeaderParam(
        zuid: String,
        applicationContext: Context,
        callback: LannoVoHeaderCallback
    ) {
        Log.writeZennonixVerboseLog("NetworkUtil => getHeaderParam")
        val sdk = IAMOAuth2SDK.getInstance(applicationContext)

        val userData: UserData? = sdk.getUserById(zuid)
        if (!isNetworkConnected(applicationContext)) {
            callback.headerFailure(applicationContext.getString(R.string.NO_INTERNET))
        } else if (userData == null) {
            Log.writeZennonixVerboseLog("NetworkUtil => getHeaderParam => userData == null => LOG_OUT_BCOZ_INVALID_MOBILE_CODE")
            val intent = Intent("logout_bcoz_invalid_mobile_code")
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        } else {
            GlobalScope.launch(
                block = NetworkUtilGetHeaderParamClosure2(
                    applicationContext,
                    userData,
                    callback
                )
            )
        }
    }

    /**
     * Returns true whenever the system reports an active network, without checking its connection
     * state. isNetworkAvailable checks transports on Q and later and the connecting state on older
     * releases. getHeaderParam uses this check, while the TPA methods use isNetworkAvailable.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null
    }

    fun restrictSignIn(
        context: Activity,
        isRestrictSignIn: Boolean,
        commonListener: CommonListener
    ) {
        // A fresh NetworkUtil reads the current user's zuid again rather than reusing this
        // instance's value. The Activity argument selects the Activity overload.
        NetworkUtil().getHeaderParam(
            context,
            NetworkUtilRestrictSignInClosure(context, isRestrictSignIn, commonListener)
        )
    }


    fun logoutUser(zuid: String, activity: Activity, listener: LogoutListener) {
        // The zuid is passed explicitly, so the headers and the closure target that account, not
        // necessarily the instance's current user.
        getHeaderParam(zuid, activity, NetworkUtilLogoutUserClosure(zuid, activity, listener))
    }

    fun closeParticularWebSession(
        activity: Activity,
        session: ActiveSessions,
        sessionResponseListener: SessionResponseListener
    ) {
        // The chosen session travels inside the closure, which runs only after headers are
        // obtained.
        NetworkUtil().getHeaderParam(
            activity,
            NetworkUtilCloseParticularWebSessionClosure(session, activity, sessionResponseListener)
        )
    }

    fun deletePrimaryDevice(
        activity: Activity,
        primaryDeviceToken: String,
        secondaryDeviceToken: String,
        deletePrimaryDeviceResponseListener: DeletePrimaryDeviceResponseListener
    ) {
        // Both device tokens are forwarded to the closure. Nothing is sent if header fetching
        // fails.
        NetworkUtil().getHeaderParam(
            activity,
            NetworkUtilDeletePrimaryDeviceClosure(secondaryDeviceToken, primaryDeviceToken, activity, deletePrimaryDeviceResponseListener)
        )
    }

    //to create passphrase
    fun createPassphrase(
        passphrase: String,
        zuid: String,
        activity: Activity,
        listener: CommonListener,
        forgotPassphrase: Boolean = false,
        isMigrating: Boolean = false
    ) {
        // forgotPassphrase and isMigrating default to false and are only forwarded to the closure.
        // The headers are fetched for the given zuid rather than the instance zuid.
        getHeaderParam(
            zuid,
            activity,
            NetworkUtilCreatePassphraseClosure(isMigrating, zuid, passphrase, forgotPassphrase, activity, listener)
        )
    }

    fun verifyRecoverySalt(
        passphrase: String,
        zuid: String,
        passphraseSalt: PassphraseSalt,
        activity: Activity,
        listener: CommonListener
    ) {
        // The salt from getPassphraseSalt is passed through with the typed passphrase.
        // Verification happens in the closure after the headers arrive.
        getHeaderParam(
            zuid,
            activity,
            NetworkUtilVerifyRecoverySaltClosure(passphrase, passphraseSalt, activity, listener)
        )
    }

    fun verifyChallenge(
        passphrase: String,
        passphraseChallenge: PassphraseChallenge,
        zuid: String,
        activity: Activity,
        listener: CommonListener
    ) {

        // Same shape as verifyRecoverySalt, but carries a challenge instead of a salt.
        // getAndVerifyChallengeOld uses it.
        getHeaderParam(
            zuid,
            activity,
            NetworkUtilVerifyChallengeClosure(passphraseChallenge, passphrase, listener, activity)
        )
    }

    private fun getPassphraseSalt(
        zohoUser: ZohoUser,
        activity: Activity,
        getPassphraseSaltListener: GetPassphraseSaltListener
    ) {
        // Private first step of getAndVerifyChallenge. The closure reports a PassphraseSalt, or a
        // failure message, to the listener.
        getHeaderParam(
            zohoUser.zuid,
            activity,
            NetworkUtilGetPassphraseSaltClosure(activity, getPassphraseSaltListener)
        )
    }


    private fun getChallenge(
        zohoUser: ZohoUser,
        activity: Activity,
        getChallengeListener: GetChallengeListener
    ) {

        // Private first step of getAndVerifyChallengeOld. The listener gets the
        // PassphraseChallenge.
        getHeaderParam(
            zohoUser.zuid,
            activity,
            GetChallengeHeaderCallback(activity, getChallengeListener)
        )

    }


    /**
     * Two chained network steps. The salt is fetched first, then verifyRecoverySalt checks the
     * passphrase against it, and the final closure reports to commonListener. The analytics event
     * is recorded before any request. A failure in the salt step goes straight to commonListener
     * without the second step.
     */
    fun getAndVerifyChallenge(passphrase: String, zohoUser: ZohoUser, activity: Activity, commonListener: CommonListener) {

        Log.writeZennonixVerboseLog("Passphrase => get challenge")
        Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.CONFIRM_PASSPHRASE)
            getPassphraseSalt(zohoUser, activity, object : GetPassphraseSaltListener {
            override fun onSuccess(passphraseSalt: PassphraseSalt) {

                Log.writeZennonixVerboseLog("Passphrase => get challenge => Verify Recovery salt")
                verifyRecoverySalt(
                    passphrase, zohoUser.zuid,
                    passphraseSalt, activity,
                    NetworkUtilGetAndVerifyChallengeOnSuccessClosure1x1(zohoUser, activity, passphrase, passphraseSalt, commonListener)
                )
            }

            override fun onFailure(message: String) {

                // The listener is told before the log line is written, so the log records the
                // failure after the caller has already reacted.
                commonListener.onFailure(message)
                Log.writeZennonixVerboseLog("Passphrase => get challenge => Fail")
            }


        })
    }

    /**
     * Challenge-based variant: getChallenge, then verifyChallenge with the returned challenge.
     * commonListener may be null, and then results are not reported.
     */
    fun getAndVerifyChallengeOld(
        passphrase: String,
        zohoUser: ZohoUser,
        activity: Activity,
        commonListener: CommonListener?
    ) {
            getChallenge(zohoUser, activity, object : GetChallengeListener {
            override fun onSuccess(passphraseChallenge: PassphraseChallenge) {

                verifyChallenge(
                    passphrase,
                    passphraseChallenge,
                    zohoUser.zuid,
                    activity,
                    NetworkUtilGetAndVerifyChallengeOldOnSuccessClosure1x1(zohoUser, activity, passphraseChallenge, passphrase, commonListener)
                )
            }

            override fun onFailure(message: String) {

                // On failure to get a challenge, the user's stored passphrase is overwritten with
                // empty values before the failure is reported.
                zohoUser.storePassphrase(Passphrase("","",""),"")
                commonListener?.onFailure(message)
            }


        })
    }


    fun disableSyncAuthenticator(
        activity: Activity,
        zohoUser: ZohoUser,
        commonListener: CommonListener
    ) {
        // Headers are fetched for the current user through a fresh instance. Only the activity and
        // listener reach the closure.
        NetworkUtil().getHeaderParam(
            activity,
            NetworkUtilDisableSyncAuthenticatorClosure(activity, commonListener)
        )
    }

    fun enableSyncAuthenticator(
        activity: Activity,
        zohoUser: ZohoUser,
        commonListener: CommonListener
    ) {
        // Unlike disableSyncAuthenticator, the ZohoUser is handed to the closure along with the
        // listener.
        NetworkUtil().getHeaderParam(
            activity,
            NetworkUtilEnableSyncAuthenticatorClosure(activity, zohoUser, commonListener)
        )
    }

    /**
     * Has no listener, so whatever this yields comes only from the CountriesHeaderCallback.
     * Failures do not reach the caller.
     */
    fun getCountries(applicationContext: Context) {
        NetworkUtil().getHeaderParam(
            applicationContext,
            CountriesHeaderCallback()
        )
    }

    fun getLanguages(applicationContext: Context) {

        // Like getCountries, the closure handles both the response and any failure.
        NetworkUtil().getHeaderParam(
            applicationContext,
            NetworkUtilGetLanguagesClosure()
        )
    }

    fun getTimeZone(applicationContext: Context) {

        // Same pattern as getLanguages, for time zones.
        NetworkUtil().getHeaderParam(
            applicationContext,
            NetworkUtilGetTimeZoneClosure()
        )
    }

    fun deleteDevice(activity: Activity, deviceToken: String, commonListener: CommonListener) {

        // The token names the device to remove. Reporting goes through commonListener from the
        // closure.
        NetworkUtil().getHeaderParam(
            activity,
            NetworkUtilDeleteDeviceClosure(deviceToken, activity, commonListener)
        )
    }

    fun setRecoveryMobileNumber(
        activity: Activity,
        mobileNumber: String,
        countryCode: String,
        listener: RecoveryNumberListener
    ) {
        // Uses the Activity overload, so the headers belong to this instance's zuid. The number
        // and country code stay separate until the closure.
        getHeaderParam(
            activity,
            NetworkUtilSetRecoveryMobileNumberClosure(mobileNumber, countryCode, activity, listener)
        )

    }

    fun verifyRecoveryMobileNumber(
        activity: Activity,
        encryptedMobile: String,
        verificationCode: String,
        listener: CommonListener
    ) {
        // Pairs the code typed by the user with the encrypted number returned earlier. It does not
        // take the plain number.
        getHeaderParam(
            activity,
            NetworkUtilVerifyRecoveryMobileNumberClosure(verificationCode, encryptedMobile, activity, listener)
        )
    }

    fun resendVerificationCode(
        activity: Activity,
        encryptedMobile: String,
        isResend: Boolean,
        listener: CommonListener
    ) {

        // isResend is forwarded so the closure can tell a first send from a repeat.
        getHeaderParam(
            activity,
            NetworkUtilResendVerificationCodeClosure(isResend, encryptedMobile, activity, listener)
        )


    }

    fun getRecoveryMobileNumber(
        activity: Activity, listener: RecoveryNumberListListener
    ) {
        // The listener receives the recovery numbers or a failure from the closure.
        getHeaderParam(
            activity,
            NetworkUtilGetRecoveryMobileNumberClosure(activity, listener)
        )

    }

    fun deleteRecoveryMobileNumber(
        activity: Activity,
        encryptedMobile: String,
        listener: CommonListener
    ) {

        // The number is identified by its encrypted form, as in verifyRecoveryMobileNumber.
        getHeaderParam(
            activity,
            NetworkUtilDeleteRecoveryMobileNumberClosure(encryptedMobile, activity, listener)
        )

    }

    /**
     * Decides how to reconcile local and cloud authenticator data. With no oldPassphrase: if the
     * modified table is empty the sync succeeds at once, otherwise local changes are posted. With
     * an oldPassphrase: if nothing is modified, the cloud copy is fetched. If only deletions are
     * recorded, secrets and then groups are deleted. Otherwise changes are posted first, then
     * deleted secrets are removed.
     */
    private fun syncAuthenticator(
        oldPassphrase: String?,
        activity: Activity,
        commonListener: CommonListener
    ) {

        // Uses isNetworkAvailable, so the caller fails fast before any modified-table lookup or
        // header fetch.
        if (!isNetworkAvailable(activity)) {
            commonListener.onFailure(activity.getString(R.string.NO_INTERNET))
        } else {
            if (oldPassphrase == null) {
                if (!LannoVoDBHandler.isModifiedTablePopulated(zuid))
                    commonListener.onSuccess()
                else
                    syncTPAGroupToCloud(activity, startConstructingPostData(), commonListener)
            } else {
                if (!LannoVoDBHandler.isModifiedTablePopulated(zuid))
                    getTpaGroup(oldPassphrase, activity, commonListener)
                else {
                    if (LannoVoDBHandler.hasOnlyDeletedEntries(zuid)) {
                        // Secrets are deleted before groups. Group deletion runs whether the
                        // secret deletion succeeded or failed, and a different closure handles
                        // each case so the final outcome can be reported differently.
                        startTotpDeletion(activity,
                            object : CommonListener {
                                override fun onDismissed() {
                                    super.onDismissed()
                                }
                                override fun onSuccess() {
                                    startGroupDeletion(activity,
                                        NetworkUtilSyncAuthenticatorOnSuccessClosure1x1(this@NetworkUtil, oldPassphrase, activity, commonListener) )
                                }

                                override fun onFailure(message: String) {
                                    startGroupDeletion(activity, NetworkUtilSyncAuthenticatorOnFailureClosure1x1(this@NetworkUtil, oldPassphrase, activity, commonListener))
                                }
                            })

                    } else
                        syncTPAGroupToCloud(
                            activity,
                            startConstructingPostData(),
                            object : CommonListener {
                                override fun onDismissed() {
                                    super.onDismissed()
                                }
                                override fun onSuccess() {
                                    startTotpDeletion(activity, NetworkUtilSyncAuthenticatorOnSuccessClosure2x1(this@NetworkUtil, activity, oldPassphrase, commonListener))
                                }

                                override fun onFailure(message: String) {
                                    commonListener.onFailure(message)
                                }
                            })
                }
            }
        }
    }

    /**
     * Suspends until the closure resumes with a String?, whose meaning is set by that closure. The
     * work runs on a fresh NetworkUtil, so its zuid is read again.
     */
    suspend fun syncAuthenticator(
        oldPassphrase: String?,
        activity: Activity
    ): String? = suspendCoroutine { coroutine ->

        NetworkUtil().syncAuthenticator(oldPassphrase,activity, NetworkUtilSyncAuthenticatorCallbackClosure4x1(coroutine))

    }

    /**
     * Builds the upload body from groups that appear in the modified table, in the order
     * getGroupIdList returns. Each group's JSON gets a "totpsecrets" array only when it has
     * modified secrets. The result looks like {"totpgroup":{"totpgroup_all":[group,...]}}. With no
     * modified groups it returns a bare empty object without the "totpgroup" wrapper.
     */
    internal fun startConstructingPostData(): JsonObject {
        val list = ArrayList<String>()
        val idList = LannoVoDBHandler.getGroupIdList()
        for (id in idList) {
            if (LannoVoDBHandler.isGroupInModified(id))
                list.add(id)
        }
        val postTotps = JsonObject()
        val postGroupsArray = JsonArray()
        // The elvis binds tighter than ==, so an empty list returns early. Otherwise isFirst is
        // true only when the first modified id equals getSingleTpaGroup's id. For example, with
        // list [g1, g2] and single group g1, g1 gets true and g2 false. With single group g3,
        // neither is flagged.
        var isFirst = LannoVoDBHandler.getSingleTpaGroup()?.groupId == list.firstOrNull()?:return postTotps
        for (id in list) {
            val singleSecret = LannoVoDBHandler.getSingleTpaSecretFromGroup(id)
            val group = LannoVoDBHandler.getGroupMithModifiedData(id)

            val parentGroup = getJsonFormat(group.modifiedTime, group.group,isFirst)


            val groupSecrets = LannoVoDBHandler.getAllTPAModifiedForGroup(id)
            val secrets = JsonArray()
            for (secret in groupSecrets) {
                // A secret is flagged true only when its appId matches the one secret returned by
                // getSingleTpaSecretFromGroup for this group. All other secrets get false.
                secrets.add(getJsonFormat(secret.modifiedData, secret.TpaSecret,(singleSecret?.appId == secret.TpaSecret.appId)))
            }
            if(secrets.size()>0)
                parentGroup.add("totpsecrets", secrets)

            postGroupsArray.add(parentGroup)
            // Only the first group in the loop can carry the true flag.
            isFirst = false
        }
        postTotps.add("totpgroup_all", postGroupsArray)
        val topJson = JsonObject()
        topJson.add("totpgroup", postTotps)
        return topJson
    }

    /**
     * Deleted secret ids are joined with commas, so [a, b] is sent as "a,b". With nothing deleted,
     * the listener succeeds immediately and no request is made.
     */
    fun startTotpDeletion(activity: Activity, commonListener: CommonListener) {
        val deletedSecrets = LannoVoDBHandler.getAllTPADeletedIds()
        if (deletedSecrets.isNotEmpty()) {
            val deletedAppIds = deletedSecrets.joinToString(",")
            deleteTPASecrets(activity, deletedAppIds, commonListener)
        } else commonListener.onSuccess()
    }

    /**
     * Same contract as startTotpDeletion, but for group ids, and it goes through deleteTPAGroups.
     */
    fun startGroupDeletion(activity: Activity, commonListener: CommonListener) {
        val deletedSecrets = LannoVoDBHandler.getAllGroupDeletedIds()
        if (deletedSecrets.isNotEmpty()) {
            val deletedAppIds = deletedSecrets.joinToString(",")
            deleteTPAGroups(activity, deletedAppIds, commonListener)
        } else commonListener.onSuccess()
    }

    /**
     * Fetches all groups for the signed-in account and hands them to the closure, with the flags
     * that control wiping and comparing local data. The flags default to checkWithLocalData false
     * and shouldDeleteAll true. Work runs on Dispatchers.IO in GlobalScope, so the failure
     * callback below is invoked off the main thread.
     */
    fun getTpaGroup(
        oldPassphrase: String?,
        activity: Activity,
        commonListener: CommonListener,
        checkWithLocalData: Boolean = false,
        shouldDeleteAll : Boolean = true
    ) {
        if (!isNetworkAvailable(activity)) {
            commonListener.onFailure(activity.getString(R.string.NO_INTERNET))
        } else {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_GET_CALL)
            GlobalScope.launch( Dispatchers.IO) {
                val headerList = getHeaderParamAsync(activity)
                if (headerList["failed"] == null) {
                    Log.writeZennonixVerboseLog("TPA => Sync ")
                    // The current time in milliseconds is the nonce. The same value is given to
                    // signatureHeader and to getQueryMap, so the header signature and the query
                    // refer to one request.
                    val nonce = System.currentTimeMillis().toString()
                    MyZohoUtil().signatureHeader(nonce, headerList)
                    val client = ApiClient.getClient(headerList)
                        .create(ApiInterface::class.java)
                    client.getTpaGroup("self", "self", MyZohoUtil().getQueryMap(nonce))
                        .enqueue(NetworkUtilGetTpaGroupClosure1x1(activity, oldPassphrase, this@NetworkUtil, shouldDeleteAll, commonListener, checkWithLocalData))
                } else {
                    Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_GET_CALL_FAILURE)
                    // A non-empty "failed" value is passed on as is. An empty one is replaced by
                    // the generic server error. For example, {"failed":"Timeout"} reports
                    // "Timeout", while {"failed":""} reports getServerErrorMessage.
                    commonListener.onFailure(if (headerList["failed"]?.isNotEmpty() == true) headerList["failed"] ?: "" else MyZohoUtil().getServerErrorMessage(activity))
                }
            }
        }
    }

    /**
     * getTpaGroup for a caller that holds only a Context and already has the user's token headers
     * (the launch sync with TPA enabled, HeaderParamCallback kind 12): the headers are signed with
     * a nonce and the groups fetched and stored as the sync flow does (oldPassphrase is the user's
     * stored key). It runs in the background, so it neither wipes local data nor asks the user:
     * shouldDeleteAll and checkWithLocalData are false, and the reply handler needs no Activity.
     */
    fun getTpaGroup(
        oldPassphrase: String,
        headerList: HashMap<String, String>,
        context: Context,
        commonListener: CommonListener
    ) {
        // Unlike the Activity overload, there is no connectivity check and no header lookup. The
        // caller's map is given to signatureHeader and then used to build the client.
        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_GET_CALL)
        Log.writeZennonixVerboseLog("TPA => Sync ")
        // One millisecond nonce signs the headers and goes into the query map, as in getTpaGroup.
        val nonce = System.currentTimeMillis().toString()
        MyZohoUtil().signatureHeader(nonce, headerList)
        val client = ApiClient.getClient(headerList)
            .create(ApiInterface::class.java)
        client.getTpaGroup("self", "self", MyZohoUtil().getQueryMap(nonce))
            .enqueue(NetworkUtilGetTpaGroupClosure1x1(context, oldPassphrase, this, false, commonListener, false))
    }

    /**
     * Same fetch as getTpaGroup, but the closure returns the secrets to the caller instead of
     * syncing. lifecycleScope cancels the coroutine when the Activity is destroyed. The failure
     * callback runs on an IO thread.
     */
    fun getAndReturnTpaSecrets(activity: AppCompatActivity, commonListener: CommonListenerForSecrets) {
        if (!isNetworkAvailable(activity)) {
            commonListener.onFailure(activity.getString(R.string.NO_INTERNET))
            // The early return keeps an offline call from launching any coroutine.
            return
        }

        activity.lifecycleScope.launch(Dispatchers.IO) {
            val headerList = getHeaderParamAsync(activity)
            if (headerList["failed"] == null) {
                Log.writeZennonixVerboseLog("TPA => Sync ")
                val nonce = System.currentTimeMillis().toString()
                MyZohoUtil().signatureHeader(nonce, headerList)
                val client = ApiClient.getClient(headerList)
                    .create(ApiInterface::class.java)
                client.getTpaGroup("self", "self", MyZohoUtil().getQueryMap(nonce))
                    .enqueue(NetworkUtilGetAndReturnTpaSecretsClosure1x1(activity, commonListener))
            } else {
                commonListener.onFailure(if (headerList["failed"]?.isNotEmpty() == true) headerList["failed"] ?: "" else MyZohoUtil().getServerErrorMessage(activity))
            }
        }
    }

    internal fun syncTPAGroupToCloud(activity: Activity,
                                    myCloudTpSecretList: JsonObject,
                                    commonListener: CommonListener) {
        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_POST_CALL)
        // Returns at once. The closure signs and posts the JSON on an IO thread and reports to
        // commonListener.
        GlobalScope.launch( Dispatchers.IO, block = NetworkUtilSyncTPAGroupToCloudClosure(activity, myCloudTpSecretList, commonListener))
    }

    /**
     * Checks isNetworkAvailable before fetching headers, then the closure asks the cloud to remove
     * every authenticator.
     */
    fun deleteAllAuthenticatorInCloud(
        activity: Activity,
        commonListener: CommonListener
    ) {
        if (!isNetworkAvailable(activity)) {
            commonListener.onFailure(activity.getString(R.string.NO_INTERNET))
        } else {

            Log.writeZennonixVerboseLog("TPA => delete 'ALL' TPAs ")
            NetworkUtil().getHeaderParam(
                activity,
                NetworkUtilDeleteAllAuthenticatorInCloudClosure(activity, commonListener)
            )
        }
    }

    /**
     * Deletes the given comma separated TPA groups in the cloud.
     */
    private fun deleteTPAGroups(activity: Activity, groupIDList: String, commonListener: CommonListener) {
        // Unlike deleteTPASecrets, this checks isNetworkAvailable before asking for headers.
        if (!isNetworkAvailable(activity)) {
            commonListener.onFailure(activity.getString(R.string.NO_INTERNET))
        } else {

            Log.writeZennonixVerboseLog("TPA => delete groups")
            NetworkUtil().getHeaderParam(
                activity,
                NetworkUtilDeleteTPAGroupsClosure(groupIDList, activity, commonListener)
            )
        }
    }

    /**
     * There is no isNetworkAvailable check here. Offline is still reported through
     * getHeaderParam's isNetworkConnected check, and the analytics event is recorded either way.
     */
    private fun deleteTPASecrets(activity: Activity, appIDList: String, commonListener: CommonListener) {

        Log.writeZennonixVerboseLog("TPA => delete TPAs")
        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_DELETE_CALL)
        NetworkUtil().getHeaderParam(
            activity,
            NetworkUtilDeleteTPASecretsClosure(appIDList, activity, commonListener)
        )
    }

    fun getUserData(activity: Activity, getUserDataListener: GetUserDataListener) {
        // The try covers only the synchronous part of getHeaderParam. Exceptions thrown later
        // inside the GlobalScope coroutine or the closure are not caught here.
        try {
            NetworkUtil().getHeaderParam(
                activity,
                NetworkUtilGetUserDataClosure(activity, getUserDataListener)
            )
        } catch (e: Exception) {
            if (e is NoConnectivityException) {
                getUserDataListener.onFailure("")
            }
            getUserDataListener.onFailure("")
            e.printStackTrace()
        }
    }

    fun getAndUpdateUserInfo(activity: Activity, zohoUser: ZohoUser, commonListener: CommonListener) {

        try {
            // Any synchronous exception is only printed, and the listener is not told.
            NetworkUtil().getHeaderParam(
                activity,
                NetworkUtilGetAndUpdateUserInfoClosure(activity, zohoUser, commonListener)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a fresh orderedGroups and walks the chain from the "-1" head marker. toMutableList
     * copies the list, so the caller's list is not reordered, but its group and secret objects are
     * modified in place.
     */
    suspend fun sortAuth(
        tpaGroups: List<TPAGroup>,
        privateKey: String,
        encProvider: String
    ) {
        orderedGroups = ArrayList()
        arrangeGroups(tpaGroups.toMutableList(), "-1", privateKey, encProvider)
    }

    /**
     * Orders secrets by following nextId links. Starting from "-1", the secret whose nextId
     * matches is appended, removed, and the search continues with its appId. Example: A(nextId
     * "-1"), B(nextId "A"), C(nextId "Z") gives A with index 100, B with 99, then C with 98. Each
     * chained secret adds one recursion level.
     */
    private fun arrangeTpaSecrets(myApps: MutableList<TPASecrets>, nextId: String, groupId: String,
                                  privateKey: String,
                                  encProvider: String,
                                  orderedTpaSecrets: MutableList<TPASecrets> = ArrayList()):
            MutableList<TPASecrets> {
        var index2 = myApps.indexOfFirst { it.nextId == nextId }
        if (myApps.isNotEmpty()) {
            if (index2 == -1) {
                // Secrets left off the chain are relinked after the last ordered one. Each gets
                // nextId set to its predecessor's appId, cloudSync 3, and an "edit" row in the
                // modified table, so a later sync posts them. Secrets found on the chain get
                // neither change.
                var nxtId: String = orderedTpaSecrets.lastOrNull()?.appId ?: "-1"
                for (secret in myApps) {
                    secret.zuid = zuid
                    // index counts down from 100 as the ordered list grows, so earlier entries get
                    // larger values.
                    secret.index = 100 - orderedTpaSecrets.size
                    secret.groupId = groupId
                    secret.appSecret = AESCrypt().decryptAES(secret.appSecret, privateKey, encProvider)
                    // The decrypted text is parsed as JSON and only its "secret" field is kept.
                    // Any parse failure leaves an empty secret.
                    secret.appSecret = getSecretFromJson(secret.appSecret)
                    secret.nextId = nxtId
                    nxtId = secret.appId
                    // Durations below 1000 are replaced with 30000. For example, a stored 30
                    // becomes 30000, while 60000 stays unchanged.
                    if (secret.durations < 1000)
                        secret.durations = 30000
                    secret.cloudSync = 3
                    LannoVoDBHandler.insertTPAModified(TPAModified(
                        secret.appId,
                        "edit", groupId, 0L, 0L, 0L, System.currentTimeMillis())
                    )
                    orderedTpaSecrets.add(secret)
                }

            } else {

                val x = myApps[index2]
                x.zuid = zuid
                x.index = 100 - orderedTpaSecrets.size
                x.groupId = groupId
                if (x.durations < 1000)
                    x.durations = 30000
                x.appSecret = AESCrypt().decryptAES(x.appSecret, privateKey, encProvider)
                x.appSecret = getSecretFromJson(x.appSecret)
                orderedTpaSecrets.add(x)
                myApps.removeAt(index2)
                val nxtId = x.appId
                return arrangeTpaSecrets(myApps, nxtId, groupId, privateKey, encProvider, orderedTpaSecrets)

            }
            return orderedTpaSecrets
        } else
            return orderedTpaSecrets
    }

    /**
     * Same chain walk and stamping as the overload above, but it decrypts with decryptWithAES
     * without a provider. arrangeGroups picks this overload when encProvider is empty.
     */
    private fun arrangeTpaSecrets(myApps: MutableList<TPASecrets>, nextId: String, groupId: String,
                                  privateKey: String,
                                  orderedTpaSecrets: MutableList<TPASecrets> = ArrayList()):
            MutableList<TPASecrets> {
        var index2 = myApps.indexOfFirst { it.nextId == nextId }
        if (myApps.isNotEmpty()) {
            if (index2 == -1) {
                var nxtId: String = orderedTpaSecrets.lastOrNull()?.appId ?: "-1"
                for (secret in myApps) {
                    secret.zuid = zuid
                    secret.index = 100 - orderedTpaSecrets.size
                    secret.groupId = groupId
                    secret.appSecret = AESCrypt().decryptWithAES(secret.appSecret, privateKey)
                    secret.appSecret = getSecretFromJson(secret.appSecret)
                    secret.nextId = nxtId
                    nxtId = secret.appId
                    if (secret.durations < 1000)
                        secret.durations = 30000
                    secret.cloudSync = 3
                    LannoVoDBHandler.insertTPAModified(TPAModified(
                        secret.appId,
                        "edit", groupId, 0L, 0L, 0L, System.currentTimeMillis())
                    )
                    orderedTpaSecrets.add(secret)
                }

            } else {

                val x = myApps[index2]
                x.zuid = zuid
                x.index = 100 - orderedTpaSecrets.size
                x.groupId = groupId
                if (x.durations < 1000)
                    x.durations = 30000
                x.appSecret = AESCrypt().decryptWithAES(x.appSecret, privateKey)
                x.appSecret = getSecretFromJson(x.appSecret)
                orderedTpaSecrets.add(x)
                myApps.removeAt(index2)
                val nxtId = x.appId
                return arrangeTpaSecrets(myApps, nxtId, groupId, privateKey, orderedTpaSecrets)

            }
            return orderedTpaSecrets
        } else
            return orderedTpaSecrets
    }


    // Orders groups along their nextId chain; groups outside the chain are appended as they are
    private fun arrangeGroups(myApps: MutableList<TPAGroup>,
                              nextId: String,
                              privateKey: String,
                              encProvider: String): MutableList<TPAGroup> {
        // Group ids are built by string concatenation, so zuid "123" and serverGroupId "45" give
        // "12345". Groups off the chain still get zuid, groupId, index and freshly ordered
        // secrets, but their cloudSync is left unchanged. Chained groups get cloudSync 4.
        var index2 = -1
        val size = myApps.size
        if (size > 0)
            index2 = myApps.indexOfFirst { it.nextId == nextId }
        if (size > 0) {
            if (index2 == -1) {
                for (myGroup in myApps) {

                    myGroup.zuid = zuid
                    myGroup.groupId = zuid + myGroup.serverGroupId
                    myGroup.index = 100 - orderedGroups.size

                    // Each group's secrets restart their own chain from "-1". The encProvider
                    // check chooses which decryption overload runs.
                    myGroup.totpSerets = if (encProvider.isNotEmpty()){
                        arrangeTpaSecrets(myGroup.totpSerets.toMutableList(), "-1", myGroup.groupId, privateKey, encProvider)
                    } else {
                        arrangeTpaSecrets(myGroup.totpSerets.toMutableList(), "-1", myGroup.groupId, privateKey)
                    }
                    orderedGroups.add(myGroup)
                }
                return orderedGroups
            } else {

                val x = myApps[index2]
                x.zuid = zuid
                x.groupId = zuid + x.serverGroupId
                x.index = 100 - orderedGroups.size
                x.cloudSync = 4
                x.totpSerets =
                        if (encProvider.isNotEmpty())
                            arrangeTpaSecrets(x.totpSerets.toMutableList(), "-1", x.groupId, privateKey, encProvider)
                        else
                            arrangeTpaSecrets(x.totpSerets.toMutableList(), "-1", x.groupId, privateKey)
                orderedGroups.add(x)
                myApps.removeAt(index2)
                val nxtId = x.serverGroupId
                // The recursive result is ignored because every level appends to the shared
                // orderedGroups. The next link is found by matching serverGroupId, not groupId.
                arrangeGroups(myApps, nxtId, privateKey, encProvider)
            }
            return orderedGroups
        } else
            return orderedGroups
    }

    /**
     * Returns the "secret" field of the decrypted JSON. Malformed JSON or a missing key yields an
     * empty string instead of throwing.
     */
    private fun getSecretFromJson(encSecret: String): String {
        return try {
            JSONObject(encSecret).getString("secret")
        } catch (e: Exception) {
            ""
        }

    }

    /**
     * Exposes the zuid captured when this instance was created.
     */
    fun getZuid() = zuid
    /**
     * On Android Q and later, only Wi-Fi, Ethernet or cellular transports count. No active network
     * gives null capabilities and so false, and any other transport also gives false. Older
     * releases accept an active network that is connected or still connecting.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val sdkVersion = Build.VERSION.SDK_INT
        return if (sdkVersion >= Build.VERSION_CODES.Q){
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)
            ((capabilities?.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI) ?: false) ||
                    (
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                ?: false)
                    || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false)
        } else{
            return  cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnectedOrConnecting
        }
    }
}
