/*
 * Drives the device side of sign-in, sync, MFA setup and v1-to-v2 migration against the accounts
 * server, keeping a working ZohoUser in memory and persisting it through LannoVoDBHandler,
 * PreferenceHelper and the Android AccountManager. Most public methods first ask NetworkUtil for
 * header parameters or PushProvider for a push token, then hand off to a LoginHelper…Closure
 * object that carries the arguments plus this helper, so the network call and its follow-up run
 * there. Sign-in normally goes deviceRegister, then device registration, then launchSync with
 * isLogin true, which reaches loginSync. loginSync overwrites the shared zohoUser from the
 * server's launch-sync data and reports back through LoginListener. Migration chains deviceUpdate,
 * local migration, SSO user data and a non-login launchSync.
 */
package com.zoho.accounts.lannovo.v2.network

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer

import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.PushProvider
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.listener.SetupCompletedListener
import com.zoho.accounts.lannovo.v2.listener.VerifyMfaListener
import com.zoho.accounts.lannovo.v2.model.DeviceRegistration
import com.zoho.accounts.lannovo.v2.model.DeviceRegistrationInfo
import com.zoho.accounts.lannovo.v2.model.SyncResponse
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdate
import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdateRequest
import com.zoho.accounts.lannovo.v2.model.response.LannoVoError
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.accounts.lannovo.v2.utils.signin.URLUtil
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.UserData

import java.util.HashMap

import kotlin.text.Charsets

import org.apache.commons.codec.binary.Base32

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The only state kept between calls is zohoUser; every request builds a fresh ApiInterface from
 * ApiClient.getClient, with either the supplied header map or null.
 */
class LoginHelper {

    /**
     * Working copy of the signed-in user, shared with the closures through the helper reference
     * passed to them. deviceRegister replaces it with a new instance. loginSync loads it from
     * MyZohoUtil only when nothing has assigned it yet. Reading it before either has run throws
     * UninitializedPropertyAccessException, which matters for launchSync with isLogin true.
     */
    internal lateinit var zohoUser: ZohoUser

    fun verifyPushAndEnableSSO(context: Context, verifyToken: String) {
        // Only the context and token are captured here; the verify request and SSO enabling happen
        // in the closure once header parameters are available.
        NetworkUtil().getHeaderParam(
            context,
            LoginHelperVerifyPushAndEnableSSOClosure(context, verifyToken, this)
        )
    }

    /**
     * Called with header values prepared elsewhere. timeStamp must be the value the caller used
     * when building those headers, because it is turned into the Base32 query map sent with the
     * same request. login selects between the first-sign-in branch and the background-refresh
     * branch below.
     */
    internal fun loginSync(
        applicationContext: Context,
        loginCallback: LoginListener?,
        login: Boolean, timeStamp: String,
        headerVal: HashMap<String, String>
    ) {
        // Uses the same "Sign-in -> Sync" log prefix as each branch below, so one trace shows
        // which outcome a sync took.
        Log.writeZennonixVerboseLog("Sign-in -> Sync")
        val pref = PreferenceHelper.customPrefs(applicationContext)
        val fcmID = pref.getString("fcm_id", "")
        // Added to the caller's map, so the caller's HashMap is changed as well as the request
        // headers.
        headerVal["X-MIG-HEADER"] = "MDM"
        val api = ApiClient.getClient(headerVal).create(ApiInterface::class.java)
        val base32 = Base32()
        // The stored push id is sent Base32-encoded as the device identifier in the launchSync
        // path, next to the two "self" segments.
        val encrypted = base32.encodeAsString(fcmID?.toByteArray(Charsets.UTF_8))
        val queryMap = MyZohoUtil().getBase32EncodedQueryMap(timeStamp)
        api.launchSync(
            "self",
            "self",
            encrypted,
            queryMap
        ).enqueue(
            object : Callback<SyncResponse> {
                override fun onResponse(
                    call: Call<SyncResponse>,
                    response: Response<SyncResponse>
                ) {
                    val body = response.body()

                    // Success is decided by MyZohoUtil.isApiSuccess for a GET on the parsed body;
                    // a null body or an error status falls through to the two failure branches.
                    if (MyZohoUtil().isApiSuccess("GET", body)) {
                       Log.writeZennonixVerboseLog("Sign-in -> Sync -> Server up")

                        // On the sign-in path deviceRegister has already assigned zohoUser, so
                        // this only loads the stored user for syncs started without it.
                        if (!::zohoUser.isInitialized)
                            zohoUser = MyZohoUtil().getCurrentUser()

                        // Each launch-sync entry overwrites the same fields, so with several
                        // entries the last one wins. With a null or empty list zohoUser keeps its
                        // previous values, yet the code after the loop still stores and reports
                        // it.
                        body?.launchsync?.forEach { launchSync ->
                            zohoUser.encryptedDeviceToken =
                                launchSync.deviceDetails.deviceToken
                            // A missing secret becomes an empty string and a missing
                            // restrictSignIn becomes false; the other fields are copied as
                            // received.
                            zohoUser.secret = launchSync.deviceDetails.secret ?: ""
                            zohoUser.isPrimary = launchSync.deviceDetails.isPrimary
                            zohoUser.setupCompleted =
                                launchSync.deviceDetails.setupCompleted
                            zohoUser.bioType =
                                launchSync.userDetails.bioType
                            zohoUser.mode = launchSync.userDetails.mode
                            zohoUser.preferredMode = launchSync.userDetails.modePref
                            zohoUser.isReauth = launchSync.userDetails.isReauth
                            zohoUser.isRestrictSignIn =
                                launchSync.userDetails.restrictSignIn ?: false
                            zohoUser.syncData = launchSync
                            // serverTime and systemTime are captured together, so later code can
                            // compare the server clock against the device clock at the moment of
                            // the sync.
                            zohoUser.serverTime = launchSync.serverDetails.serverTime
                            zohoUser.systemTime = System.currentTimeMillis()
                            // Both smart sign-in preferences are keyed per user by appending the
                            // zuid, so several signed-in users keep separate values.
                            PreferenceHelper.set(
                                PreferenceHelper.customPrefs(applicationContext),
                                "smartSignInEnabled" + zohoUser.zuid,
                                launchSync.serverDetails.smartSignInEnabled
                            )
                            PreferenceHelper.set(
                                PreferenceHelper.customPrefs(applicationContext),
                                "smartSignInStatus" + zohoUser.zuid,
                                launchSync.userDetails.smartSignInStatus
                            )

                            // The user is flagged as modified only when the server's modifiedTime
                            // differs. For example, stored 1000 and synced 1005 sets modifiedTime
                            // to 1005 and isModifiedUserData to true, while 1005 against 1005
                            // leaves both untouched. The flag is only ever set here, never
                            // cleared.
                            val existToBe = zohoUser.modifiedTime
                            val syncToBe = launchSync.userDetails.modifiedTime
                            if (syncToBe != existToBe) {
                                zohoUser.modifiedTime = syncToBe
                                zohoUser.isModifiedUserData = true
                            }

                            PreferenceHelper.set(
                                PreferenceHelper.customPrefs(applicationContext),
                                "primary_device_name",
                                launchSync.userDetails.primaryDeviceName
                            )
                        }

                        // Runs after the loop, so it stores whichever device token the last entry
                        // supplied, or the previous one if no entries came back.
                        PreferenceHelper.set(
                            PreferenceHelper.customPrefs(applicationContext),
                            "encrypted_fcm_id",
                            zohoUser.encryptedDeviceToken
                        )

                        // On first sign-in the user is saved and made current, and the stored
                        // access token is blanked before the listener hears LAUNCH_SYNC success
                        // with no intent.
                        if (login) {
                            Log.writeZennonixVerboseLog("Sign-in -> Sync -> Login-> success")
                            LannoVoDBHandler.insertOrReplaceUser(zohoUser)
                            PreferenceHelper.set(
                                PreferenceHelper.customPrefs(applicationContext),
                                "current_user_zuid",
                                zohoUser.zuid
                            )
                            //clear the stored access token
                            PreferenceHelper.set(
                                PreferenceHelper.customPrefs(LannoVoApplication.context),
                                "access_token",
                                ""
                            )
                            loginCallback?.onSuccess(LoginStatus.LAUNCH_SYNC, null)
                        } else {
                            // On a background sync the listener receives a launch_sync intent
                            // whose mode_changed extra is true when mode, bioType, preferredMode,
                            // isPrimary or setupCompleted differ between the user fetched just
                            // below and the freshly synced zohoUser.
                            Log.writeZennonixVerboseLog("Sign-in -> Sync -> is not Login")
                            //Check whether the old values and the new values differ
                            val intent = Intent("launch_sync")
                            // Fetched before the insert at the end of this branch, so the
                            // comparison is made against the record as it stood before this sync
                            // wrote to it.
                            val existingUser = MyZohoUtil().getCurrentUser()
                            intent.putExtra(
                                "mode_changed",
                                existingUser.mode != zohoUser.mode || existingUser.bioType != zohoUser.bioType ||
                                        existingUser.preferredMode != zohoUser.preferredMode || existingUser.isPrimary != zohoUser.isPrimary ||
                                        existingUser.setupCompleted != zohoUser.setupCompleted
                            )
                            LannoVoDBHandler.insertOrReplaceUser(zohoUser)
                            loginCallback?.onSuccess(LoginStatus.LAUNCH_SYNC, intent)
                        }

                    } else if (body != null && 401 == body.statusCode && "invalid_oauthtoken" == (body.error.get(
                            0
                        ) as LannoVoError).code
                    ) {
                        // Reached for a 401 whose first error entry has the code
                        // invalid_oauthtoken; only element 0 of the error list is inspected. The
                        // logout_bcoz_invalid_oauthtoken intent is handed to the listener to act
                        // on.
                        Log.writeZennonixVerboseLog("Sign-in -> Sync -> Server down -> INVALID_OAUTH_TOKEN")
                        val intent = Intent("logout_bcoz_invalid_oauthtoken")
                        loginCallback?.onFailure(
                            LoginStatus.LAUNCH_SYNC,
                            MyZohoUtil().getErrorMessage(applicationContext, body),
                            intent
                        )
                    } else {
                        // Every other outcome, including a null body, is reported as a LAUNCH_SYNC
                        // failure with MyZohoUtil's message for the body and no intent.
                        Log.writeZennonixVerboseLog(
                            "Sign-in -> Sync -> Server down -> " + MyZohoUtil().getErrorMessage(
                                applicationContext,
                                body
                            )
                        )
                        loginCallback?.onFailure(
                            LoginStatus.LAUNCH_SYNC,
                            MyZohoUtil().getErrorMessage(applicationContext, body),
                            null
                        )
                    }
                }

                // Transport-level failures never reach onResponse; they are logged, recorded as a
                // non-fatal exception and reported with the generic server error message.
                override fun onFailure(call: Call<SyncResponse>, t: Throwable) {
                    Log.writeZennonixVerboseLog("Sign-in -> Sync -> Client down ${t.message}")
                    Analytics.addNonFatalException(t)
                    loginCallback?.onFailure(
                        LoginStatus.LAUNCH_SYNC,
                        MyZohoUtil().getServerErrorMessage(applicationContext),
                        null
                    )
                }
            }
        )
    }

    /**
     * Registers the user with Android's AccountManager under the com.zoho.accounts.lannovo account
     * type, named by email, and then enables SSO in the IAM SDK for that zuid.
     */
    internal fun setAccountManager(
        applicationContext: Context,
        zohoUserInfo: ZohoUser
    ) {
        val accountManager =
            AccountManager.get(applicationContext)
        val acc =
            Account(zohoUserInfo.emailId, "com.zoho.accounts.lannovo")
        // The bundle becomes the account's user data. addAccountExplicitly only applies it when
        // the account is new; for an existing account it returns false and leaves the old data.
        // The setAuthToken calls below still run either way.
        val accountOption = Bundle()
        accountOption.putString("zuid", zohoUserInfo.zuid)
        accountOption.putString("name", zohoUserInfo.displayName)
        accountOption.putString("accounts-server", zohoUserInfo.baseUrl)
        accountOption.putString("location", zohoUserInfo.location)
        accountOption.putString("X-Location-Meta", IAMOAuth2SDK.getInstance(applicationContext).getDcLocations().toString())
        accountManager.addAccountExplicitly(acc, null, accountOption)
        // Tokens and client credentials are stored as auth tokens keyed by fixed type names. The
        // MOBILEACCESS entry holds the same scope list used in setUserDataToSsoLKit and
        // getAccessToken.
        accountManager.setAuthToken(acc, "refresh_token", zohoUserInfo.refreshToken)
        accountManager.setAuthToken(
            acc,
            "client_id",
            MyZohoUtil().getClientId(applicationContext)
        )
        accountManager.setAuthToken(acc, "client_secret", zohoUserInfo.clientSecret)
        accountManager.setAuthToken(
            acc,
            "MOBILEACCESS",
            "aaaserver.profile.READ,aaaserver.profile.UPDATE,aaaserver.tpsecret.ALL,aaaserver.device.ALL,aaaserver.mfa.UPDATE,aaaserver.signinpreference.UPDATE,aaaserver.recovery.UPDATE,aaaserver.recovery.READ,aaaserver.recovery.DELETE,aaaserver.recovery.CREATE,aaaserver.usersessions.READ,aaaserver.usersessions.DELETE,aaaserver.userbackupcode.UPDATE,aaaserver.userpassword.UPDATE,aaaserver.mfalogout.DELETE,aaaserver.reauth.CREATE,aaaserver.reauth.UPDATE,aaaserver.userprofile.UPDATE,aaaserver.userprofile.READ,zohocontacts.userphoto.READ,zohoprofile.userphoto.READ,zohoprofile.userphoto.UPDATE,aaaserver.mobilerecovery.ALL"
        )
        IAMOAuth2SDK.getInstance(applicationContext).enableSSO(zohoUserInfo.zuid)
    }

    /**
     * Backfills location data onto an existing account. Both keys are written only when
     * X-Location-Meta is null or empty, so values already present are never overwritten.
     */
    fun setAccountManagerPendingData(activity: Activity) {
        val zohoUser = MyZohoUtil().getCurrentUser()
        val accountManager = AccountManager.get(activity)
        val acc = Account(zohoUser.emailId, "com.zoho.accounts.lannovo")
        var locationMetaCurrentValue = accountManager.getUserData(acc, "X-Location-Meta")
        // The two values come from the app preferences and default to an empty string when absent
        // there.
        if (locationMetaCurrentValue == null || locationMetaCurrentValue.isEmpty()) {
            // updating location meta in account manager
            accountManager.setUserData(
                acc,
                "X-Location-Meta",
                PreferenceHelper.customPrefs(activity).getString("X-Location-Meta", "")
            )
            accountManager.setUserData(
                acc,
                "location",
                PreferenceHelper.customPrefs(activity).getString("location", "")
            )
        }
    }

    /**
     * triggers push notification
     */
    fun triggerPushNotification(activity: Activity) {
        // Header parameters are requested without a zuid, and the push trigger runs in the closure
        // once they arrive.
        NetworkUtil().getHeaderParam(activity, LoginHelperTriggerPushNotificationClosure(activity))
    }

    /**
     * Flow after redirection after triggering push
     * @param activity
     * @param countDownTimer
     * @param loginCallback
     */
    fun triggerPushNotificationAfterRedirection(
        activity: Activity,
        countDownTimer: CountDownTimer,
        loginCallback: LoginListener?
    ) {
        Log.writeZennonixVerboseLog("Sign-in -> TrigPush")
        // The push token is fetched first; the closure then receives the timer and listener so it
        // can act on the result or on timeout.
        PushProvider().getPushToken(
            activity,
            LoginHelperTriggerPushNotificationAfterRedirectionClosure(
                activity,
                countDownTimer,
                loginCallback
            )
        )
    }

    /**
     * Saves the added scopes and fetches the refresh token
     * @param activity
     * @param loginCallback
     */
    fun setupAfterGettingPush(
        activity: Activity,
        loginCallback: LoginListener
    ) {
        // added_scopes is saved before the token exchange starts, so it is already stored by the
        // time the refresh token comes back.
        PreferenceHelper.set(
            PreferenceHelper.customPrefs(activity),
            "added_scopes",
            "MOBILEACCESS"
        )
            getRefreshToken(activity, loginCallback)
        }

    /**
     * Exchanges the stored authorization code for a refresh token
     * @param activity
     * @param loginCallback
     */
    private fun getRefreshToken(activity: Activity, loginCallback: LoginListener) {
        Log.writeZennonixVerboseLog("Sign-in -> RT")
        // Reads the authorization code, rt hash and client secret saved earlier under token, rh
        // and cs. Each defaults to an empty string, so the !! checks below fail only on a null
        // read, not on a missing key.
        val authToken = PreferenceHelper.customPrefs(activity).getString("token", "")
        val rtHash = PreferenceHelper.customPrefs(activity).getString("rh", "")
        val clientSecret = PreferenceHelper.customPrefs(activity).getString("cs", "")
        val api = ApiClient.getClient(null).create(ApiInterface::class.java)
        val params = HashMap<String, String>()
        params["redirect_uri"] = MyZohoUtil().getRedirectUrl(activity)
        params["client_id"] = MyZohoUtil().getClientId(activity)
        params["grant_type"] = "authorization_code"
        params["client_secret"] = clientSecret!!
        params["code"] = authToken!!
        params["rt_hash"] = rtHash!!
        // The client secret goes to the closure as well, which needs it for follow-up calls after
        // the refresh token arrives.
        api.getToken(params).enqueue(LoginHelperGetRefreshTokenClosure(activity, this, loginCallback, clientSecret))
    }


    /**
     * Sets user data to sso using IAMOAuth2SDK.setLannoVoUserData()
     */
    fun setUserDataToSsoLKit(applicationContext: Context) {
        // Builds the SDK's UserData from the stored user, with the fixed scope list and its base
        // URL, and passes it with that user's refresh token, access token and client secret to
        // setLannoVoUserData.
        val zohoUserInfo = MyZohoUtil().getCurrentUser()

        val tempBaseURL = zohoUserInfo.baseUrl
        val tempIAMUserData = UserData(
            zohoUserInfo.zuid,
            zohoUserInfo.emailId,
            zohoUserInfo.displayName,
            true,
            zohoUserInfo.location,
            "aaaserver.profile.READ,aaaserver.profile.UPDATE,aaaserver.tpsecret.ALL,aaaserver.device.ALL,aaaserver.mfa.UPDATE,aaaserver.signinpreference.UPDATE,aaaserver.recovery.UPDATE,aaaserver.recovery.READ,aaaserver.recovery.DELETE,aaaserver.recovery.CREATE,aaaserver.usersessions.READ,aaaserver.usersessions.DELETE,aaaserver.userbackupcode.UPDATE,aaaserver.userpassword.UPDATE,aaaserver.mfalogout.DELETE,aaaserver.reauth.CREATE,aaaserver.reauth.UPDATE,aaaserver.userprofile.UPDATE,aaaserver.userprofile.READ,zohocontacts.userphoto.READ,zohoprofile.userphoto.READ,zohoprofile.userphoto.UPDATE,aaaserver.mobilerecovery.ALL",
            tempBaseURL,
            true,
            "0",
            false,
            false
        )
        val refreshToken =
            zohoUserInfo.refreshToken
        val accessToken =
            zohoUserInfo.accessToken
        val clientSecret = zohoUserInfo.clientSecret

        IAMOAuth2SDK.getInstance(applicationContext)
            .setLannoVoUserData(
                tempIAMUserData,
                refreshToken,
                accessToken,
                123,
                clientSecret
            )
        Log.writeZennonixVerboseLog("Mig:Dev update: Thump => setUserDataToSsoLKit")
    }

    /**
     * Gets access token for user using the refresh token
     */
    fun getAccessToken(
        activity: Activity,
        loginCallback: LoginListener,
        refreshToken: String,
        isRefreshing: Boolean,
        clientSecret: String
    ) {
        // Logs with the same "Sign-in -> RT" label as getRefreshToken, so the two exchanges cannot
        // be told apart in the log.
        Log.writeZennonixVerboseLog("Sign-in -> RT")

        val api = ApiClient.getClient(null).create(ApiInterface::class.java)
        val params = HashMap<String, String>()
        params["client_id"] = MyZohoUtil().getClientId(activity)
        // A refresh_token grant that asks for the full scope list. isRefreshing and the
        // credentials are forwarded so the closure can choose how to continue once the response
        // arrives.
        params["grant_type"] = "refresh_token"
        params["client_secret"] = clientSecret
        params["refresh_token"] = refreshToken
        val scope = "aaaserver.profile.READ,aaaserver.profile.UPDATE,aaaserver.tpsecret.ALL,aaaserver.device.ALL,aaaserver.mfa.UPDATE,aaaserver.signinpreference.UPDATE,aaaserver.recovery.UPDATE,aaaserver.recovery.READ,aaaserver.recovery.DELETE,aaaserver.recovery.CREATE,aaaserver.usersessions.READ,aaaserver.usersessions.DELETE,aaaserver.userbackupcode.UPDATE,aaaserver.userpassword.UPDATE,aaaserver.mfalogout.DELETE,aaaserver.reauth.CREATE,aaaserver.reauth.UPDATE,aaaserver.userprofile.UPDATE,aaaserver.userprofile.READ,zohocontacts.userphoto.READ,zohoprofile.userphoto.READ,zohoprofile.userphoto.UPDATE,aaaserver.mobilerecovery.ALL"
        params["scope"] = scope

        api.getToken(params).enqueue(
            LoginHelperGetAccessTokenClosure(
                activity,
                refreshToken,
                isRefreshing,
                this,
                clientSecret,
                loginCallback
            )
        )
    }

    /**
     * Gets user info from server
     */
    fun getUserInfo(activity: Activity, loginCallback: LoginListener) {
        Log.writeZennonixVerboseLog("Sign-in -> UInfo")
        // The request carries no extra header map; the closure receives the helper so it can move
        // on to the next sign-in step.
        val api = ApiClient.getClient(null).create(ApiInterface::class.java)
        api.getUser().enqueue(LoginHelperGetUserInfoClosure(activity, this, loginCallback))
    }

    /**
     * Device register: builds the user from the SDK's current user
     * and stores the accounts server before requesting the header params
     */
    fun deviceRegister(activity: Activity, loginCallback: LoginListener) {
        // Starts sign-in by replacing zohoUser with a fresh ZohoUser filled from the IAM SDK's
        // current user. The SDK must have a current user with a refresh token, a client secret and
        // a transformed login URL, or the !! checks throw.
        zohoUser = ZohoUser()
        val currentUser = IAMOAuth2SDK.getInstance(activity).currentUser!!
        zohoUser.zuid = currentUser.zuid
        zohoUser.emailId = currentUser.email
        zohoUser.displayName = currentUser.displayName
        zohoUser.location = currentUser.location
        zohoUser.baseUrl = IAMOAuth2SDK.getInstance(activity).getTransformedUrl(URLUtil.INSTANCE.loginServiceURL)!!
        zohoUser.refreshToken = IAMOAuth2SDKImpl.getInstance(activity).getRefreshToken(currentUser.zuid)!!
        zohoUser.clientSecret = IAMOAuth2SDKImpl.getInstance(activity)
            .getClientSecret(currentUser.zuid)!!

        // The accounts server is written to the custom preferences and to the application's shared
        // preferences, so readers of either store see the same base URL.
        PreferenceHelper.set(PreferenceHelper.customPrefs(activity), "accounts-server", zohoUser.baseUrl)
        LannoVoApplication.getInstance().setIntoSharedPref(
            "accounts-server",
            zohoUser.baseUrl
        )
        // Header parameters are requested for the new user's zuid specifically, since zohoUser is
        // not yet saved as the current user.
        NetworkUtil().getHeaderParam(
            currentUser.zuid,
            activity, LoginHelperDeviceRegisterClosure(activity, this, loginCallback)
        )
    }

    /**
     * Does device registration for login
     * @param activity
     * @param loginCallback
     */
    fun deviceRegistration(activity: Activity, loginCallback: LoginListener) {
        // Builds the registration payload from local state. The model name goes in both plain and
        // Base32-encoded, and the stored push id and public key default to empty strings, so the
        // !! checks fail only on a null read.
        Log.writeZennonixVerboseLog("Sign-in -> DevReg")
        val existingFCMID = PreferenceHelper.customPrefs(activity).getString("fcm_id", "")
        val encyptedDeviceName = MyZohoUtil().getBase32EncodedString(Build.MODEL)
        val publicKey = PreferenceHelper.customPrefs(activity).getString("pkey", "")
        val packageName: String = activity.packageName
        val androidVersion: String = Build.VERSION.SDK_INT.toString()
        val deviceModel: String = Build.MODEL
        val appVersionDetails = DeviceRegistrationInfo(
            packageName,
            publicKey!!,
            encyptedDeviceName,
            existingFCMID!!,
            androidVersion,
            deviceModel,
            1,
            "Dev",
            MyZohoUtil().getVersionName()
        )
        val deviceRegistration = DeviceRegistration(appVersionDetails)
        val api = ApiClient.getClient(null).create(ApiInterface::class.java)
        api.deviceRegistration(
            "self",
            "self",
            deviceRegistration
        ).enqueue(
            LoginHelperDeviceRegistrationClosure(
                activity,
                this,
                loginCallback
            )
        )
    }

    /**
     * Launch synchronize
     * @param applicationContext
     * @param isLogin
     */
    fun launchSync(applicationContext: Context, isLogin: Boolean) {
        // Without a listener the sync still updates and saves zohoUser, but nothing is notified of
        // its outcome.
        launchSync(applicationContext, isLogin, null)
    }

    /**
     * Launch synchronize
     * @param applicationContext
     * @param isLogin
     * @param loginCallback
     */
    fun launchSync(applicationContext: Context, isLogin: Boolean, loginCallback: LoginListener?) {
        Log.writeZennonixVerboseLog("LoginHelper => launchSync")
        // The timestamp is taken once and carried through the closure into loginSync, so the
        // headers and query map built from it agree.
        val launchSyncTime = System.currentTimeMillis().toString()
        // With isLogin true the zuid comes from the in-memory zohoUser, so deviceRegister must
        // have run first. Otherwise it is the stored current user's zuid.
        val currentZuid = if (isLogin) zohoUser.zuid else MyZohoUtil().getCurrentUserZuid()
        NetworkUtil().getHeaderParam(
            currentZuid,
            applicationContext,
            LoginHelperLaunchSyncClosure(
                loginCallback,
                launchSyncTime,
                this,
                applicationContext,
                isLogin
            )
        )
    }

    /**
     * Sets up MFA for the device
     * @param activity
     * @param modePref
     * @param bioType
     * @param signinMode
     * @param makePrimary
     * @param listener
     */
    fun setupMfa(
        activity: Activity, modePref: Int, bioType: Int, signinMode: Int, makePrimary: Boolean,
        listener: SetupCompletedListener
    ) {
        // All MFA choices are captured unchanged; the setup request and completion callback happen
        // in the closure.
        NetworkUtil().getHeaderParam(
            activity,
            LoginHelperSetupMfaClosure(
                activity,
                signinMode,
                modePref,
                bioType,
                makePrimary,
                this,
                listener
            )
        )
    }

    /**
     * verifys sign-in
     * @param status
     * @param activity
     * @param zuid
     * @param code
     * @param modePref
     * @param pushCategory
     * @param baseURL
     * @param commonListener
     */
    fun verifySignIn(
        status: Int,
        activity: Activity, zuid: String, code: String, modePref: Int, pushCategory: String,
        baseURL: String?,
        commonListener: CommonListener
    ) {
        // Unlike the header request in verifyPushAndEnableSSO, this one is scoped to the given
        // zuid, and baseURL may be null when it is handed to the closure.
        NetworkUtil().getHeaderParam(
            zuid, activity,
            LoginHelperVerifySignInClosure(
                zuid,
                baseURL,
                activity,
                code,
                pushCategory,
                status,
                modePref,
                commonListener
            )
        )
    }

    /**
     * Makes device has primary device
     * @param activity
     * @param deviceToken
     * @param commonListener
     */
    fun makeAsPrimaryDevice(
        activity: Activity,
        deviceToken: String,
        commonListener: CommonListener
    ) {
        // The catch covers only exceptions thrown while starting the header request and building
        // the closure. Failures reported later by the closure's own callbacks do not pass through
        // here.
        try {
            NetworkUtil().getHeaderParam(
                activity,
                LoginHelperMakeAsPrimaryDeviceClosure(
                    deviceToken,
                    activity,
                    this,
                    commonListener
                )
            )
        } catch (e: java.lang.Exception) {
            commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
            e.printStackTrace()
        }
    }

    /**
     * Disables Mfa
     * @param activity
     * @param verifyMfaListener
     * @param zohoUser
     */
    fun disableMfa(
        activity: Activity,
        verifyMfaListener: VerifyMfaListener,
        zohoUser: ZohoUser
    ) {
        // The zohoUser parameter shadows the field, so the zuid and the user handed to the closure
        // are the caller's, not the helper's working copy.
        NetworkUtil().getHeaderParam(
            zohoUser.zuid, activity, LoginHelperDisableMfaClosure(
                activity,
                zohoUser,
                this,
                verifyMfaListener
            )
        )
    }

    /**
     * Migration from v1 to v2
     * Device update, then migrate, set the SSO user data and launch sync
     */
    fun migrateFromV1toV2(activity: Activity, commonListener: CommonListener) {
        // Runs a device update with the current push id and continues with migration only if that
        // update succeeds; a failure message is passed straight to the caller.
        Log.writeZennonixVerboseLog("Mig:Dev update")
        val existingFCMID = PreferenceHelper.customPrefs(activity).getString("fcm_id", "")
        deviceUpdate(
            activity,
            existingFCMID!!,
            object : CommonListener
            {
                override fun onSuccess() {
                    // The steps below run in order: migrate local data, push the migrated user to
                    // the SSO SDK, mark the tracking dialog as shown, reset the MFA setup flag,
                    // clear the access token, copy the public key, then run a non-login sync.
                    Log.writeZennonixVerboseLog("Mig:Dev update: Thump")
                    MyZohoUtil().migrateFromV1ToV2()
                    // Runs after migrateFromV1ToV2 so that setUserDataToSsoLKit reads the migrated
                    // user.
                    setUserDataToSsoLKit(activity)
                    // Any exception while updating trackDialogShown is logged and swallowed, so
                    // migration continues to the sync either way.
                    try{
                        Log.writeZennonixVerboseLog("LoginHelper => migrateFromV1toV2 => MyZohoUtil().getCurrentUser() try/catch => try")
                        val currentUser = MyZohoUtil().getCurrentUser()
                        if(currentUser != null) {
                            currentUser.trackDialogShown = true
                            LannoVoDBHandler.insertOrReplaceUser(currentUser)
                            Log.writeZennonixVerboseLog("LoginHelper => migrateFromV1toV2 => MyZohoUtil().getCurrentUser() try/catch => if")
                        }else{
                            Log.writeZennonixVerboseLog("LoginHelper => migrateFromV1toV2 => MyZohoUtil().getCurrentUser() try/catch => else")
                        }
                    }catch (e: Exception){
                        Log.writeZennonixVerboseLog("LoginHelper => migrateFromV1toV2 => MyZohoUtil().getCurrentUser() try/catch => catch => ${e.message} => and $e")
                    }
                    LannoVoApplication.getInstance().setIntoSharedPref("mfa.setup.done", false)


                    PreferenceHelper.set(
                        PreferenceHelper.customPrefs(LannoVoApplication.context),
                        "access_token",
                        ""
                    )
                    //moving public key to new shared pref
                    val existingPkey =
                        LannoVoApplication.getInstance().getFromSharedPref("pkey")
                    PreferenceHelper.set(PreferenceHelper.customPrefs(activity), "pkey", existingPkey)

                    // isLogin is false, so the sync uses the stored current user's zuid and takes
                    // loginSync's background branch; the closure relays the result to
                    // commonListener.
                    launchSync(activity, false,
                        LoginHelperMigrateFromV1toV2OnSuccessClosure1x1(commonListener)
                    )
                }

                override fun onFailure(message: String) {
                    Log.writeZennonixVerboseLog("Mig:Dev update: Down $message")
                    commonListener.onFailure(message)
                }
            })
    }

    /**
     * Builds the device entity from the build info, the given push id and the Base32 model name.
     * One timestamp string feeds both the signature header and the query map in the overload.
     */
    private fun deviceUpdate(
        activity: Activity,
        newFCMID: String,
        commonListener: CommonListener
    ) {
        Log.writeZennonixVerboseLog("Mig:Dev update => deviceUpdate")
        val timestamp = System.currentTimeMillis().toString()
        val base32DeviceName = MyZohoUtil().getBase32EncodedString(Build.MODEL)
        val deviceEntity =
            DeviceUpdate(
                Build.VERSION.SDK_INT.toString(),
                Build.MODEL,
                newFCMID,
                base32DeviceName,
                MyZohoUtil().getVersionName()
            )
        // The signed header map becomes the client headers for the update request.
        deviceUpdate(
            activity, DeviceUpdateRequest(deviceEntity),
            timestamp, MyZohoUtil().signatureHeader(timestamp),
            commonListener
        )
    }

    /**
     * The device is addressed by the push id currently stored under fcm_id, while the request body
     * carries the new one. During migration both come from the same fcm_id read, so they are
     * equal.
     */
    internal fun deviceUpdate(
        activity: Activity, deviceUpdateRequest: DeviceUpdateRequest,
        timestamp: String, params: HashMap<String, String>, commonListener: CommonListener
    ) {
        val currentDeviceFcmID = PreferenceHelper.customPrefs(activity).getString("fcm_id", "")
        val api = ApiClient.getClient(params).create(ApiInterface::class.java)
        val query = MyZohoUtil().getQueryMap(timestamp)
        api.deviceUpdate(
            "self",
            "self",
            currentDeviceFcmID!!,
            deviceUpdateRequest,
            query
        ).enqueue(LoginHelperDeviceUpdateClosure(activity, commonListener))
    }

    /**
     * Device name update
     * @param activity
     * @param commonListener
     */
    fun deviceNameUpdate(activity: Activity, commonListener: CommonListener) {
        // Only the context and listener are captured; the name update itself runs in the closure
        // after headers are available.
        NetworkUtil().getHeaderParam(
            activity,
            LoginHelperDeviceNameUpdateClosure(
                activity, this, commonListener
            )
        )
    }

    /**
     * Migration sync using the device's push token
     * @param activity
     * @param commonListener
     */
    fun v2sync(activity: Activity, commonListener: CommonListener) {
        Log.writeZennonixVerboseLog("Migration v2sync")
        // Migration sync starts from a fresh push token rather than the stored fcm_id.
        PushProvider().getPushToken(
            activity,
            LoginHelperV2syncClosure(activity, this, commonListener)
        )
    }

    /**
     * Device update FCM update
     * @param activity
     * @param newFCMID
     * @param commonListener
     */
    fun deviceFCMUpdate(activity: Activity, newFCMID: String, commonListener: CommonListener) {
        // The new push id is passed to the closure, which runs the update once header parameters
        // exist.
        NetworkUtil().getHeaderParam(
            activity,
            LoginHelperDeviceFCMUpdateClosure(
                newFCMID,
                this, activity, commonListener
            )
        )

    }

    /**
     * Handles refresh_token failure case
     * @param activity
     * @param incToken
     */
    internal fun handleInactiveRefreshToken(
        activity: Activity,
        incToken: String,
        commonListener: CommonListener
    ) {
        // Shows a single-button dialog with the re-auth title and description. The closure, given
        // the inactive token, this helper and the listener, handles what happens after the user
        // responds.
        val title = activity.getString(R.string.re_auth_title)
        val message = activity.getString(R.string.re_auth_desc)
        AlertDialogHelper().showAlertWithUserMessage(
            activity,
            title,
            message,
            activity.getString(R.string.ok),
            false,
            null,
            LoginHelperHandleInactiveRefreshTokenClosure(
                activity,
                incToken,
                this,
                commonListener
            )
        )
    }
}
