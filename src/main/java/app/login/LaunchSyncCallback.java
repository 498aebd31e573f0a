/*
 * Receives the outcome of the launch-sync request and sends it to one of several follow-ups. A
 * transport failure or an unsuccessful body sends a failure message to the optional listener, and
 * an invalid OAuth token in the body sends a logout intent instead. A successful body can take one
 * of three routes. It restarts sign-in on a new server when the first sync entry has DC migration
 * details. It starts a device migration when a base URL was passed in. Otherwise it copies device,
 * user, policy and server details onto the user, saves the user and sends a launch_sync intent
 * whose extras depend on whether this is a first login or a refresh. The user object given to the
 * constructor is changed in place and then saved, so the order of these steps decides what gets
 * persisted.
 */
package app.login;


import app.analytics.AnalyticsEventLogger;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;

import app.callbacks2.ActivityResultListener;

import app.db.query.Strings;

import app.dialogs.AutoDismissDialogFragment;

import handlers.HeaderParamCallback;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.model2.DcMigrationDetails;
import com.zoho.accounts.lannovo.v2.model.MFAPolicy;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import com.zoho.accounts.lannovo.v2.model.SyncPolicies;
import app.model2.SyncResponse;

import app.notification.ViewUtilsKt;

import app.oauth.OAuthAction;

import app.secret.TpaSecretHelper;

import com.zoho.accounts.lannovo.v2.model.response.LannoVoError;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.zennonix.crash.ZennonixNonFatals;


import coroutines.CoroutineBuilders;

import app.prefs.PrefsHelper;

import host.ActivityHost;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Retrofit callback whose fields hold everything the follow-up steps need, because onResponse can
 * start a second request (signInSync or the device migration) that reuses the same user, listener
 * and loader.
 */
public final class LaunchSyncCallback implements Callback {
    public final LoginHelper loginHelper;
    /**
     * The user being synced. onResponse writes the sync results onto this object before saving it,
     * so any holder of the same reference sees the new values.
     */
    public final ZohoUser user;
    public final Context context;
    /**
     * Optional receiver of the outcome. Every notification in this class checks it for null first,
     * so with a null listener the results can still be logged or saved but no one is told.
     */
    public final ActivityResultListener listener;
    /**
     * Chooses between the first-login branch and the refresh branch at the end of a successful
     * response. It is also passed on unchanged to signInSync when the DC path restarts sign-in.
     */
    public final boolean isLogin;
    /**
     * When non-null, a successful sync takes the device-migration branch against this URL instead
     * of the login or refresh branch. An empty string still becomes the user's base URL, but no
     * migration request is made.
     */
    public final String baseUrl;
    /**
     * Header map for the migration request. putAuthHeaders is called with this same map, and the
     * API client is then built from it.
     */
    public final HashMap headers;
    /**
     * Progress dialog from the caller, possibly null. It is dismissed here only on transport
     * failure; otherwise it is handed on to DcMigrationCallback.
     */
    public final AutoDismissDialogFragment loader;

    public LaunchSyncCallback(LoginHelper loginHelper, ZohoUser user, Context context, ActivityResultListener activityResultListener, boolean isLogin, String baseUrl, HashMap headers, AutoDismissDialogFragment autoDismissDialogFragment) {
        this.loginHelper = loginHelper;
        this.user = user;
        this.context = context;
        this.listener = activityResultListener;
        this.isLogin = isLogin;
        this.baseUrl = baseUrl;
        this.headers = headers;
        this.loader = autoDismissDialogFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        AutoDismissDialogFragment autoDismissDialogFragment = this.loader;
        if (autoDismissDialogFragment != null) {
            autoDismissDialogFragment.dismiss();
        }
        AppShortcuts.appendFeedbackLog("Sign-in -> Sync -> Client down " + t.getMessage());
        try {
            // Lets the checked JSONException be caught below.
            if (false) {
                throw (JSONException) null;
            }
            ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
            zennonixNonFatals.getClass();
            ZennonixNonFatals.a(t, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no listener a transport failure is only logged and reported to Zennonix, and the
        // caller is never told.
        ActivityResultListener activityResultListener = this.listener;
        if (activityResultListener != null) {
            // No intent is passed, unlike the logout and DC failure paths, so the message string
            // is the only detail this failure carries.
            OAuthAction oAuthAction = OAuthAction.LAUNCH_SYNC;
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            String string = context.getString(R.string.oa_auth_failure_msg);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            activityResultListener.onActivityResult2(oAuthAction, string, null);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Retrofit's body() is null for non-2xx responses, so syncResponse can be null in both
        // branches. Each later read either checks it or is reachable only after a check.
        SyncResponse syncResponse = (SyncResponse) response.body();
        if (AccountSessionHelper.isSuccessResponse("GET", syncResponse)) {
            AppShortcuts.appendFeedbackLog("Sign-in -> Sync -> Server up");
            LoginHelper loginHelper = this.loginHelper;
            // Fills loginHelper.zohoUser from the local database when it is unset, which keeps the
            // later reads that throw on a missing value from firing in this branch. If no stored
            // user has this zuid, the response is dropped: the listener is not told and no loader
            // is dismissed.
            if (loginHelper.zohoUser == null) {
                String zuid = this.user.getZuid();
                Intrinsics.checkNotNullParameter(zuid, "zuid");
                ZohoUser storedUser = LannoVoDbHelper.INSTANCE.findUserByZuid(zuid);
                if (storedUser == null) {
                    return;
                }
                this.loginHelper.zohoUser = storedUser;
            }
            DcMigrationDetails dcMigrationDetails = null;
            if (syncResponse != null) {

                List<LaunchSync> launchSyncList = syncResponse.getLaunchsync();
                // getOrNull returns null for an empty list, so an empty launchsync array behaves
                // like having no migration details. Only the first entry is checked for migration.
                LaunchSync syncData = launchSyncList != null ? (LaunchSync) CollectionsKt.getOrNull(launchSyncList, 0) : null;


                if (syncData != null) {
                    dcMigrationDetails = syncData.getDcMigrationDetails();

                }
            }
            // Migration details in the first entry take priority over everything below. Every path
            // in this block ends in a return, so none of the user-field copying or saving further
            // down runs.
            if (dcMigrationDetails != null) {
                AutoDismissDialogFragment dcMigrationDialog;
                // Analytics is turned off for the migration. Of the token outcomes below, only the
                // access_denied and fallback branches turn it back on.
                AnalyticsLogger.enabled = false;
                AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => dcMigrationDetails != null");
                // Failures in event logging are reported as non-fatals and sent as an analytics
                // event, then ignored, so they never stop the migration.
                try {



                    AnalyticsEventLogger.trackEventAndGroup ("LAUNCH_SYNC_HAS_DC_MIGRATION_DETAILS-DC_MIGRATION", null);


                    AnalyticsLogger.shared.logEventProtocol("LAUNCH_SYNC_HAS_DC_MIGRATION_DETAILS-DC_MIGRATION");


                } catch (Exception e) {
                    ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
                    zennonixNonFatals.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // A new loader is shown only when the context is an ActivityHost, because that
                // type provides the fragment manager. Otherwise dcMigrationDialog stays null and
                // the dismiss calls below are skipped.
                AutoDismissDialogFragment loaderDialog = new AutoDismissDialogFragment();
                Object hostContext = this.context;
                if (hostContext instanceof ActivityHost) {
                    FragmentManager supportFragmentManager = ((ActivityHost) hostContext).getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    loaderDialog.show(supportFragmentManager, "loader");
                    dcMigrationDialog = loaderDialog;
                } else {
                    dcMigrationDialog = null;
                }
                // Reads the same first entry again. It is non-null here because dcMigrationDetails
                // came from it, so checkNotNull only asserts that.
                DcMigrationDetails dcDetails = ((LaunchSync) syncResponse.getLaunchsync().get(0)).getDcMigrationDetails();
                Intrinsics.checkNotNull(dcDetails);
                String newBaseUrl = dcDetails.getServerUrl();

                // The SDK must already hold a user record for this zuid, or checkNotNull throws.
                // The record's accounts base URL is changed to the new server before the record is
                // handed to IamTokenLoader.
                UserData userData = IAMOAuth2SDK.a.a(this.context).getUserById(this.user.getZuid());
                Intrinsics.checkNotNull(userData);

                userData.accountsBaseUrl = newBaseUrl;
                // runBlocking blocks the current thread until IamTokenLoader finishes, then the
                // token is used right away.
                IAMToken token = (IAMToken) CoroutineBuilders.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new app.tokens.IamTokenLoader(this.context, userData, null));
                IAMErrorCodes errorCode = token.getStatus();
                // On OK, the user gets the new server URL and location, the token headers get the
                // current-user auth headers, and sign-in sync restarts through signInSync against
                // newBaseUrl with the new loader.
                if (errorCode == IAMErrorCodes.OK) {
                    HashMap tokenHeaders = token.getHeader();
                    // The nonce is the current epoch time in milliseconds as a decimal string. The
                    // same value goes into the headers and into the restarted sync.
                    String nonce = String.valueOf(System.currentTimeMillis());
                    Intrinsics.checkNotNullParameter(newBaseUrl, "<set-?>");
                    this.user.setBaseUrl(newBaseUrl);
                    String location = dcDetails.getLocation();
                    Intrinsics.checkNotNullParameter(location, "<set-?>");
                    this.user.setLocation(location);
                    AccountSessionHelper.addCurrentUserAuthHeaders(nonce, tokenHeaders);
                    this.loginHelper.signInSync(this.context, this.listener, this.isLogin, nonce, tokenHeaders, this.user, newBaseUrl, dcMigrationDialog);
                    return;
                }
                // Every non-OK status ends up here. dismissAllowingStateLoss avoids the exception
                // a plain dismiss throws once the host activity has saved its state.
                AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => INVALID TOKEN => " + errorCode);

                if (dcMigrationDialog != null) {
                    dcMigrationDialog.dismissAllowingStateLoss();
                }
                // For inactive_refreshtoken, the listener gets the authentication failure text
                // plus an intent carrying the SDK user record. With no listener, control falls to
                // the final return.
                if (IAMErrorCodes.inactive_refreshtoken == token.getStatus()) {
                    Intent intent = new Intent("dc_mig_invalid_mobile_code");
                    intent.putExtra("user_data", userData);
                    if (this.listener != null) {
                        OAuthAction oAuthAction = OAuthAction.LAUNCH_SYNC;

                        String string = this.context.getString(R.string.authentication_failure_msg);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        this.listener.onActivityResult2(oAuthAction, string, intent);
                        return;
                    }
                } else if (IAMErrorCodes.invalid_mobile_code == token.getStatus()) {
                    // This branch is reached only after the lookup at the top of the success path,
                    // so zohoUser is set and this guard does not throw here.
                    ZohoUser signedInUser = this.loginHelper.zohoUser;
                    if (signedInUser == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                        throw null;
                    }
                    String signedInZuid = signedInUser.getZuid();
                    Context appContext = LannoVoApplication.appContext;
                    // Compares against current_user_zuid in the app's preference file, where a
                    // missing value counts as the empty string. The logout intent is built only
                    // when the synced user is the user stored as current.
                    String currentZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                    if (Intrinsics.areEqual(signedInZuid, currentZuid == null ? "" : currentZuid)) {
                        Intent logoutIntent = new Intent("logout_bcoz_invalid_mobile_code");
                        ZohoUser loggedOutUser = this.loginHelper.zohoUser;
                        if (loggedOutUser == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                            throw null;
                        }
                        logoutIntent.putExtra("zuid", loggedOutUser.getZuid());
                        if (this.listener != null) {
                            OAuthAction logoutAction = OAuthAction.LAUNCH_SYNC;

                            String logoutMessage = this.context.getString(R.string.error_viewers_share);
                            Intrinsics.checkNotNullExpressionValue(logoutMessage, "getString(...)");
                            this.listener.onActivityResult2(logoutAction, logoutMessage, logoutIntent);
                            return;
                        }
                    }
                } else if (IAMErrorCodes.access_denied == token.getStatus()) {
                    // access_denied shows a toast instead of notifying the listener and turns
                    // analytics back on.
                    AnalyticsLogger.enabled = true;
                    ViewUtilsKt.showToastFromResource(this.context, R.string.unable_to_access_app);
                    return;
                } else {
                    // Any other status shows the generic failure toast and also turns analytics
                    // back on.
                    AnalyticsLogger.enabled = true;
                    ViewUtilsKt.showToastFromResource(this.context, R.string.oa_auth_failure_msg);
                    return;
                }
                // Reached when the matching branch had no listener to notify, or when the
                // invalid_mobile_code user was not the current one.
                return;
            }
            // Stays empty unless the refresh branch finds a message on the new MFA policy, and is
            // then placed into the sync intent.
            String changedPolicies = "";
            if (syncResponse != null) {
                // Each entry overwrites the same user fields, so with several entries the last
                // entry's values are the ones kept. The preference writes happen once per entry.
                Iterable<LaunchSync> launchSyncData = syncResponse.getLaunchsync();
                if (launchSyncData != null) {
                    for (LaunchSync syncEntry : launchSyncData) {
                        String encryptedDeviceToken = syncEntry.getDeviceDetails().getEncryptedDeviceToken();
                        Intrinsics.checkNotNullParameter(encryptedDeviceToken, "<set-?>");
                        this.user.setEncryptedDeviceToken(encryptedDeviceToken);
                        String deviceId = syncEntry.getDeviceDetails().getDeviceId();
                        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
                        this.user.setDeviceId(deviceId);
                        this.user.setRegisteredToken(syncEntry.getDeviceDetails().isRegisteredToken());
                        // encrypted_fcm_id is always rewritten. fcm_id and the device token are
                        // set to the device id only when the server marks the token as registered,
                        // and are set to empty otherwise.
                        PrefsHelper.putValue(PrefsHelper.getPreferences(this.context), "encrypted_fcm_id", this.user.getEncryptedDeviceToken());
                        if (this.user.isRegisteredToken()) {
                            PrefsHelper.putValue(PrefsHelper.getPreferences(this.context), "fcm_id", this.user.getDeviceId());
                            String fcmId = this.user.getDeviceId();
                            Intrinsics.checkNotNullParameter(fcmId, "<set-?>");
                            this.user.setDeviceToken(fcmId);
                        } else {
                            PrefsHelper.putValue(PrefsHelper.getPreferences(this.context), "fcm_id", "");
                            this.user.setDeviceToken("");
                        }
                        String secret = syncEntry.getDeviceDetails().getSecret();

                        // A null secret is stored as the empty string.
                        if (secret == null) {
                            secret = "";
                        }
                        this.user.setSecret(secret);
                        this.user.setPrimary(syncEntry.getDeviceDetails().isPrimary());
                        this.user.setSetupCompleted(syncEntry.getDeviceDetails().getSetupCompleted());
                        this.user.setBioType(syncEntry.getUserDetails().getBioType());
                        this.user.setMode(syncEntry.getUserDetails().getMode());
                        this.user.setPreferredMode(syncEntry.getUserDetails().getModePref());
                        this.user.setReauth(syncEntry.getUserDetails().isReauth());

                        // Builds a readable note of MFA policy changes by comparing the new policy
                        // with the one in the user's previous sync data. That data still holds the
                        // old entry at this point, because setSyncData runs only after this block.
                        SyncPolicies syncPolicies = syncEntry.getPolicies();
                        if (syncPolicies != null) {
                            MFAPolicy mfaPolicy = syncPolicies.getMfaPolicy();
                            if (mfaPolicy != null) {
                                LaunchSync previousSyncData = this.user.getSyncData();
                                SyncPolicies previousPolicies = previousSyncData != null ? previousSyncData.getPolicies() : null;
                                MFAPolicy previousMfaPolicy = previousPolicies != null ? previousPolicies.getMfaPolicy() : null;

                                String policyMessage;
                                // A previous type of -1 gives no message. Otherwise, an unchanged
                                // type gives none, a new type 0 gives the TOTP text, and any other
                                // new type gives the push-code text only if a previous policy
                                // existed. For example, previous type 0 and new type 2 give the
                                // push-code text, while no previous policy and new type 2 give an
                                // empty string.
                                if (previousMfaPolicy == null || previousMfaPolicy.getType() != -1) {
                                    if (previousMfaPolicy != null && previousMfaPolicy.getType() == mfaPolicy.getType()) {
                                        policyMessage = "";
                                    } else {
                                        String enabledPolicy;
                                        if (mfaPolicy.getType() == 0) {
                                            enabledPolicy = this.context.getString(R.string.policy_totp_enabled);
                                        } else {
                                            enabledPolicy = previousMfaPolicy != null ? this.context.getString(R.string.policy_push_code_enabled) : "";
                                        }
                                        policyMessage = ("" + enabledPolicy);
                                    }
                                } else {
                                    policyMessage = "";
                                }
                                // Set when the policy code contains "11" but not "12".
                                String mfaPolicyCode = mfaPolicy.getCode();
                                boolean pushCodeAndTotpEnabled = false;
                                if (mfaPolicyCode != null) {
                                    // Any exception thrown during the substring checks leaves the
                                    // flag as it stands; the exception is ignored.
                                    try {
                                        if (Strings.contains(mfaPolicyCode, "11", false)) {
                                            boolean hasCode12 = false;
                                            try {
                                                hasCode12 = Strings.contains(mfaPolicyCode, "12", false);
                                            } catch (Exception ignored) {
                                            }
                                            pushCodeAndTotpEnabled = !hasCode12;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                                // The same test runs on the previous policy's code. A missing
                                // previous policy or a null code counts as false.
                                String code = previousMfaPolicy != null ? previousMfaPolicy.getCode() : null;
                                boolean previousPushCodeAndTotpEnabled = false;
                                if (code != null) {
                                    try {
                                        if (Strings.contains(code, "11", false)) {
                                            boolean hasCode12 = false;
                                            try {
                                                hasCode12 = Strings.contains(code, "12", false);
                                            } catch (Exception ignored) {
                                            }
                                            previousPushCodeAndTotpEnabled = !hasCode12;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                                // The extra text is added only when the flag goes from false to
                                // true, not when it turns off or stays the same. If policyMessage
                                // already holds the TOTP text, the result is that text, a comma,
                                // then the push-code-and-TOTP text; if policyMessage is empty, no
                                // comma is added.
                                if (previousPushCodeAndTotpEnabled != pushCodeAndTotpEnabled && pushCodeAndTotpEnabled) {
                                    policyMessage = ((policyMessage.length() == 0 ? "" : policyMessage + ",") + this.context.getString(R.string.policy_push_code_and_totp_enabled));
                                }
                                // The message is stored on the new policy object, which becomes
                                // user.getSyncData() below. The refresh path reads it back from there.
                                mfaPolicy.message = policyMessage;
                            }
                        }
                        // A null restrictSignIn is stored as false.
                        Boolean restrictSignIn = syncEntry.getUserDetails().getRestrictSignIn();
                        this.user.setRestrictSignIn(restrictSignIn != null ? restrictSignIn.booleanValue() : false);
                        // From here on, the new entry replaces the previous sync data that the
                        // policy comparison above read. The refresh branch later takes the policy
                        // message from this new entry.
                        this.user.setSyncData(syncEntry);
                        this.user.setServerTime(syncEntry.getServerDetails().getServerTime());
                        // Local clock time in milliseconds, taken when the server time is stored.
                        this.user.setSystemTime(System.currentTimeMillis());
                        this.user.setSmartSignInEnabled(syncEntry.getServerDetails().getSmartSignInEnabled());
                        this.user.setSmartSignInStatus(syncEntry.getUserDetails().getSmartSignInStatus());
                        this.user.setSignInUsingLannoVo(syncEntry.getUserDetails().getSignInUsingLannoVo());
                        long currentModifiedTime = this.user.getModifiedTime();
                        long receivedModifiedTime = syncEntry.getUserDetails().getModifiedTime();
                        // Only a different modified time updates the stored time and sets the
                        // modified flag. For example, stored 100 and received 150 stores 150 and
                        // sets the flag to true. Equal times leave the flag as it was, so a flag
                        // set earlier is not cleared here.
                        if (receivedModifiedTime != currentModifiedTime) {
                            AppShortcuts.appendFeedbackLog("LoginHelper => UserData Modified => Time has changed");
                            this.user.setModifiedTime(receivedModifiedTime);
                            this.user.setModifiedUserData(true);
                        }
                        PrefsHelper.putValue(PrefsHelper.getPreferences(this.context), "primary_device_name", syncEntry.getUserDetails().getPrimaryDeviceName());
                        // Comparing with Boolean.TRUE makes a null tpaEnabled count as false.
                        // zohoUser is set here thanks to the lookup at the top. The header
                        // parameters are requested through a HeaderParamCallback built from the
                        // zuid, the login helper and the context.
                        if (Intrinsics.areEqual(syncEntry.getUserDetails().getTpaEnabled(), Boolean.TRUE)) {
                            LoginHelper tpaLoginHelper = this.loginHelper;
                            ZohoUser tpaUser = tpaLoginHelper.zohoUser;
                            if (tpaUser == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                                throw null;
                            }
                            String tpaZuid = tpaUser.getZuid();
                            Intrinsics.checkNotNullParameter(tpaZuid, "zuid");
                            TpaManager tpaManager = new TpaManager();
                            Context tpaContext = this.context;
                            HeaderParamCallback headerParamCallback = new HeaderParamCallback(tpaZuid, tpaLoginHelper, tpaContext, 12);
                            tpaManager.getHeaderParam(tpaZuid, tpaContext, headerParamCallback);
                        }
                    }
                }
            }
            // A non-null baseUrl from the constructor sends the successful sync into the migration
            // branch. The login and refresh branches below are skipped, so this method does not
            // save the user on this route.
            String migratedBaseUrl = this.baseUrl;
            if (migratedBaseUrl != null) {
                AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => BaseURL != null");
                try {
                    AnalyticsEventLogger.trackEventAndGroup ("DC_MIGRATION_TRIGGERED_VIA_LAUNCH_SYNC-DC_MIGRATION", null);


                    AnalyticsLogger.shared.logEventProtocol("DC_MIGRATION_TRIGGERED_VIA_LAUNCH_SYNC-DC_MIGRATION");


                } catch (Exception e) {
                    ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
                    zennonixNonFatals.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // The base URL is set even when it is empty, but the migration request below is
                // made only for a non-empty URL.
                this.user.setBaseUrl(migratedBaseUrl);
                AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain");
                String baseUrl = this.baseUrl;

                if (!Intrinsics.areEqual(baseUrl, "")) {
                    AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain => begin");
                    // A new nonce in epoch milliseconds, used both in the auth headers and in the
                    // request body.
                    String nonce = String.valueOf(System.currentTimeMillis());
                    HashMap headers = this.headers;
                    AccountSessionHelper.putAuthHeaders(nonce, headers, this.user);
                    String deviceToken = this.user.getEncryptedDeviceToken();
                    // Without an encrypted device token, no request is made and nothing more is
                    // reported. The token is passed as the first argument and again as the
                    // device_token body field, next to the nonce.
                    if (deviceToken != null) {
                        // A new client is built for this request from the zuid, the target base
                        // URL and the header map that was just filled.
                        AccountsApi accountsApi = (AccountsApi) ApiClientFactory.create(this.user.getZuid(), baseUrl, headers).create(AccountsApi.class);
                        String encryptedToken = this.user.getEncryptedDeviceToken();
                        Call migrateDevice = accountsApi.migrateDevice(deviceToken, MapsKt.hashMapOf(new Pair("device_token", encryptedToken), new Pair("nonce", nonce)));
                        try {
                            AnalyticsEventLogger.trackEventAndGroup ("MIGRATION_API_HIT-DC_MIGRATION", null);


                            AnalyticsLogger.shared.logEventProtocol("MIGRATION_API_HIT-DC_MIGRATION");


                        } catch (Exception e) {
                            ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
                            zennonixNonFatals.getClass();
                            ZennonixNonFatals.a(e, null);
                            AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                            e.printStackTrace();
                            AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                        }
                        AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain => API hit");
                        // The result is handled by DcMigrationCallback, which gets the user, URL,
                        // context, login helper, loader and listener. This callback does nothing
                        // more after enqueueing.
                        migrateDevice.enqueue(new DcMigrationCallback(this.user, baseUrl, this.context, this.loginHelper, this.loader, this.listener));
                    }
                }
            } else if (this.isLogin) {
                // First login: the synced user is saved and its zuid becomes current_user_zuid.
                // The access_token preference is cleared, and the listener gets a launch_sync
                // intent with no extras.
                AppShortcuts.appendFeedbackLog("Sign-in -> Sync -> Login-> success");
                ZohoUser loggedInUser = this.user;
                LannoVoDbHelper.INSTANCE.getClass();
                LannoVoDbHelper.updateUser(loggedInUser);

                PrefsHelper.putValue(PrefsHelper.getPreferences(this.context), "current_user_zuid", this.user.getZuid());
                Context appContext = LannoVoApplication.appContext;
                // Clears access_token to the empty string in the preferences of the app context
                // returned by TpaSecretHelper, not in those of this.context.
                PrefsHelper.putValue(PrefsHelper.getPreferences(TpaSecretHelper.getAppContext()), "access_token", "");

                Intent launchSyncIntent = new Intent("launch_sync");
                if (this.listener != null) {
                    this.listener.onNewIntent2(OAuthAction.LAUNCH_SYNC, launchSyncIntent);
                }
            } else {
                // Refresh: the intent carries whether the MFA-related fields changed and any
                // policy change message. The user is saved before the listener is told.
                AppShortcuts.appendFeedbackLog("Sign-in -> Sync -> is not Login");
                Intent syncIntent = new Intent("launch_sync");

                // With no current user, nothing more happens: the synced user is not saved and the
                // listener is not told.
                ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
                if (currentUser != null) {
                    // True when any one of mode, bio type, preferred mode, primary flag or
                    // setup-completed differs between the current user and the newly synced one.
                    // For example, a change in only the primary flag still sets it.
                    boolean modeChanged = (currentUser.getMode() == this.user.getMode() && currentUser.getBioType() == this.user.getBioType() && currentUser.getPreferredMode() == this.user.getPreferredMode() && currentUser.isPrimary() == this.user.isPrimary() && currentUser.getSetupCompleted() == this.user.getSetupCompleted()) ? false : true;
                    syncIntent.putExtra("mode_changed", modeChanged);
                    if (modeChanged) {
                        // On a change, the biometric and setup-completed flags are copied into the
                        // user data of two system accounts, each found by name in its own account
                        // type. An account that is not found is skipped.
                        AccountManager accountManager = AccountManager.get(this.context);
                        Account[] accountsByType = accountManager.getAccountsByType("com.zoho.accounts.lannovo.zuid");
                        Intrinsics.checkNotNullExpressionValue(accountsByType, "getAccountsByType(...)");
                        int length = accountsByType.length;
                        int i = 0;
                        Account zuidAccount;
                        // Linear search for the first account named like decryptLocation(). It
                        // leaves zuidAccount null when the array is empty or nothing matches.
                        while (true) {
                            if (i >= length) {
                                zuidAccount = null;
                                break;
                            }
                            zuidAccount = accountsByType[i];
                            if (Intrinsics.areEqual(zuidAccount.name, currentUser.decryptLocation())) {
                                break;
                            } else {
                                i++;
                            }
                        }
                        if (zuidAccount != null) {
                            accountManager.setUserData(zuidAccount, "mfa_with_biometric_configured", String.valueOf(this.user.hasBioSetup()));
                            accountManager.setUserData(zuidAccount, "mfa_setup_completed", String.valueOf(this.user.getSetupCompleted()));
                        }
                        Account[] lannoVoAccounts = accountManager.getAccountsByType("com.zoho.accounts.lannovo");
                        Intrinsics.checkNotNullExpressionValue(lannoVoAccounts, "getAccountsByType(...)");
                        int lannoVoLength = lannoVoAccounts.length;
                        int j = 0;
                        Account emailAccount;
                        // Same search over the second account type, this time matching on the
                        // current user's email id.
                        while (true) {
                            if (j >= lannoVoLength) {
                                emailAccount = null;
                                break;
                            }
                            emailAccount = lannoVoAccounts[j];
                            if (Intrinsics.areEqual(emailAccount.name, currentUser.getEmailId())) {
                                break;
                            } else {
                                j++;
                            }
                        }
                        if (emailAccount != null) {
                            accountManager.setUserData(emailAccount, "mfa_with_biometric_configured", String.valueOf(this.user.hasBioSetup()));
                            accountManager.setUserData(emailAccount, "mfa_setup_completed", String.valueOf(this.user.getSetupCompleted()));
                        }
                    }

                    // Reads the message stored on the new sync entry's MFA policy by the policy
                    // step above. A missing link anywhere in the chain leaves changedPolicies
                    // empty.
                    LaunchSync currentSyncData = this.user.getSyncData();
                    if (currentSyncData != null) {
                        SyncPolicies currentPolicies = currentSyncData.getPolicies();
                        if (currentPolicies != null) {
                            MFAPolicy currentMfaPolicy = currentPolicies.getMfaPolicy();
                            if (currentMfaPolicy != null) {
                                String message = currentMfaPolicy.message;
                                if (message != null) {
                                    changedPolicies = message;
                                }
                            }
                        }
                    }

                    // Added even when empty, so the intent always carries this extra on the
                    // refresh path.
                    syncIntent.putExtra("mfa_changed_policies", changedPolicies);
                    LannoVoDbHelper.INSTANCE.getClass();
                    LannoVoDbHelper.updateUser(this.user);
                    if (this.listener != null) {
                        this.listener.onNewIntent2(OAuthAction.LAUNCH_SYNC, syncIntent);
                    }
                }
            }
        } else {
            // Only a 401 status in the body together with a first error code of invalid_oauthtoken
            // leads to the logout intent. Every other failure goes to the generic handling below.
            if (syncResponse != null && 401 == syncResponse.getStatusCode() && "invalid_oauthtoken".equals(((LannoVoError) syncResponse.getErrors().get(0)).getCode())) {
                AppShortcuts.appendFeedbackLog("Sign-in -> Sync -> Server down -> INVALID_OAUTH_TOKEN");
                Intent logoutIntent = new Intent("logout_bcoz_invalid_oauthtoken");
                // Precondition: loginHelper.zohoUser must already be set on this path, because the
                // lookup at the top of the success path does not run here. An unset value throws.
                ZohoUser signedInUser = this.loginHelper.zohoUser;
                if (signedInUser == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                    throw null;
                }
                logoutIntent.putExtra("zuid", signedInUser.getZuid());
                if (this.listener != null) {
                    OAuthAction logoutAction = OAuthAction.LAUNCH_SYNC;
                    Context logoutContext = this.context;
                    Intrinsics.checkNotNullParameter(logoutContext, "context");
                    String logoutMessage = syncResponse.getMessage();
                    // The server's message is used when present, and the generic failure text when
                    // it is null or empty.
                    if (logoutMessage == null || logoutMessage.length() == 0) {
                        logoutMessage = logoutContext.getString(R.string.oa_auth_failure_msg);
                        Intrinsics.checkNotNullExpressionValue(logoutMessage, "getString(...)");
                    }

                    this.listener.onActivityResult2(logoutAction, logoutMessage, logoutIntent);
                    return;
                }
                return;
            }
            // Any other unsuccessful result, including a null body, is logged with the resolved
            // message and sent to the listener with no intent. The message is resolved twice with
            // the same fallback rule.
            Context failureContext = this.context;
            Intrinsics.checkNotNullParameter(failureContext, "context");
            String logMessage = syncResponse != null ? syncResponse.getMessage() : null;
            if (logMessage == null || logMessage.length() == 0) {
                logMessage = failureContext.getString(R.string.oa_auth_failure_msg);
                Intrinsics.checkNotNullExpressionValue(logMessage, "getString(...)");
            }
            AppShortcuts.appendFeedbackLog("Sign-in -> Sync -> Server down -> ".concat(logMessage));

            if (this.listener != null) {
                OAuthAction failureAction = OAuthAction.LAUNCH_SYNC;
                String failureMessage = syncResponse != null ? syncResponse.getMessage() : null;
                if (failureMessage == null || failureMessage.length() == 0) {
                    failureMessage = failureContext.getString(R.string.oa_auth_failure_msg);
                    Intrinsics.checkNotNullExpressionValue(failureMessage, "getString(...)");
                }
                this.listener.onActivityResult2(failureAction, failureMessage, null);
            }
        }
    }
}
