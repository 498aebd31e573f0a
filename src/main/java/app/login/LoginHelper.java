/*
 * Manages sign-in sync and device registration for the signed-in user, and mirrors that user into
 * Android's AccountManager. launchSync and launchSyncForUser pick a zuid and a millisecond
 * timestamp, then hand both to TpaManager.getHeaderParam together with a LoginSyncHelper.
 * signInSync resolves a device token, Base64-encodes it and posts the launch sync call, whose
 * reply goes to LaunchSyncCallback. The mutable user field is shared state: launchSync with flag
 * true and the device-token fallback in signInSync read it, and it must be assigned first or an
 * UninitializedPropertyAccessException is thrown. addAccountsToManager registers two accounts per
 * user through addAccountData, and the static sendRequest and syncWithDeviceToken send device
 * updates for the session user.
 */
package app.login;


import kotlin.jvm.internal.Ref.ObjectRef;


import app.auth.LoginSyncHelper;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;

import app.biometric.BaseBiometricActivity;

import app.callbacks.TokenCallback;

import app.callbacks2.ActivityResultListener;
import app.callbacks2.MessageListener;
import app.callbacks2.ResponseCallback;


import kotlin.text.Charsets;
import app.db.query.Strings;

import app.dialogs.AutoDismissDialogFragment;

import app.dispatch.TaggedLambda;

import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import com.zoho.accounts.lannovo.v2.model.SyncDeviceDetails;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;


import app.notification.ViewUtilsKt;

import app.oauth.OAuthAction;

import app.security.ChallengeDialogHandler;

import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdateRequest;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodec;

import app.prefs.PrefsHelper;



import lambdas.LambdaFunction;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.login.MigrationV2Activity;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoginHelper {

    /**
     * Read by flag-true launchSync and by signInSync's device-token fallback; it starts null, and
     * those paths throw UninitializedPropertyAccessException while it is still unset.
     */
    public ZohoUser zohoUser;

    /**
     * Sends a device update for the session user. The encrypted device token and the caller's
     * timestamp go in the parameter map as device_token and nonce, and the user's device id
     * becomes the value sendRequest requires. With no session user both are null, so sendRequest's
     * non-null check throws NullPointerException before any request.
     */
    public static final void syncWithDeviceToken(
            final LoginHelper helper,
            final LandingPageActivity activity,
            final DeviceUpdateRequest deviceUpdate,
            final String timeStamp,
            final HashMap headers,
            final ResponseCallback callback) {

        final ZohoUser current = AccountSessionHelper.getCurrentUser();
        final ZohoUser current2 = AccountSessionHelper.getCurrentUser();
        final HashMap params = MapsKt.hashMapOf(new Pair("device_token", current2 != null ? current2.getEncryptedDeviceToken() : null), new Pair("nonce", timeStamp));

        sendRequest(activity, current != null ? current.getDeviceId() : null, deviceUpdate, params, headers, callback);
    }

    /**
     * Registers the user under two account types: one named by the decrypted location and one by
     * the email, each filled by addAccountData. addAccountData handles its own failures, so this
     * catch covers the earlier steps, such as decryptLocation or getting the AccountManager. Any
     * such exception is wrapped and reported as a non-fatal instead of propagating.
     */
    public static final void addAccountsToManager(final LoginHelper helper, final Context context, final ZohoUser zohoUser) {
        Account account;
        Account account2;

        // Throws NullPointerException when helper is null, before any account work starts.
        helper.getClass();

        try {

            final AccountManager accountManager = AccountManager.get(context);

            String decrypted = zohoUser.decryptLocation();

            account = new Account(decrypted, "com.zoho.accounts.lannovo.zuid");
            account2 = new Account(zohoUser.getEmailId(), "com.zoho.accounts.lannovo");


            Intrinsics.checkNotNull(accountManager);

            addAccountData(accountManager, account, zohoUser, context);
            addAccountData(accountManager, account2, zohoUser, context);

        } catch (final Exception e) {

            final Throwable exception = new Throwable(e);

            try {
                // lets the handler below accept a JSONException raised by the reporter
                if (false) {
                    throw (JSONException) null;
                }
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(exception, null);
            } catch (final JSONException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Builds the API client with the given headers and enqueues the device update for "self".
     * phone is the path value and must be non-null, or checkNotNull throws before any request is
     * made. The response arrives asynchronously at the LambdaFunction built from activity and
     * callback.
     */
    public static void sendRequest(BaseBiometricActivity activity, String phone, DeviceUpdateRequest deviceUpdate, HashMap params, HashMap headers, ResponseCallback callback) {

        final AccountsApi api = ApiClientFactory.createDefault(headers).create(AccountsApi.class);
        Intrinsics.checkNotNull(phone);
        api.updateDevice("self", "self", phone, deviceUpdate, params).enqueue(new LambdaFunction(28, activity, callback));
    }


    /**
     * Returns the stored FCM id from the helper's preferences, or an empty string when none is
     * saved, so an absent key never yields null.
     */
    public static String getFcmId(MigrationV2Activity migrationActivity) {
        String fcmId = PrefsHelper.getPrefs(migrationActivity).getString("fcm_id", "");
        Intrinsics.checkNotNull(fcmId);
        return fcmId;
    }


    /**
     * Delegates to syncActivityUser with the session's current user, which does nothing when
     * nobody is signed in.
     */
    public static void fetchForCurrentUser(LoginHelper helper, FragmentActivity activity, int requestCode, int resultCode, int folderId, boolean shouldFetch, MessageListener listener) {
        helper.syncActivityUser(activity, requestCode, resultCode, folderId, shouldFetch, listener, AccountSessionHelper.getCurrentUser());
    }


    /**
     * Writes the user's profile as AccountManager user data and its credentials as auth tokens
     * under account. Booleans are stored as the strings "true" or "false" because the Bundle
     * entries are strings. Any exception inside is logged to the feedback log with the account
     * type and reported as a non-fatal, so callers never see it.
     */
    public static void addAccountData(AccountManager mAccountManager,Account account, ZohoUser user,Context applicationContext) {
        Intrinsics.checkNotNullParameter( mAccountManager, "mAccountManager");
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        try {
            Bundle userData = new Bundle();
            userData.putString("zuid", user.getZuid());
            userData.putString("name", user.getDisplayName());
            userData.putString("accounts-server", user.getBaseUrl());
            userData.putString("location", user.getLocation());
            userData.putString("acm_email", user.getEmailId());
            String base2;
            // The location meta value comes from the OAuth SDK's stored record for this zuid. It
            // is only written when that record and its locationMeta both exist.
            UserData userData1 = IAMOAuth2SDK.a.a(applicationContext).getUserById(user.getZuid());
            if (userData1 != null && (base2 = userData1.locationMeta) != null) {
                userData.putString("X-Location-Meta", base2);
            }
            String hasBioSetup = String.valueOf(user.hasBioSetup());
            userData.putString("mfa_with_biometric_configured", hasBioSetup);
            String hasSetupMFA = String.valueOf(user.getSetupCompleted());
            userData.putString("mfa_setup_completed", hasSetupMFA);
            String hasBioSetupPass = String.valueOf(ViewUtilsKt.isPassCodeLockEnabled(applicationContext));
            userData.putString("app_lock_enabled", hasBioSetupPass);
            // The auth tokens below are set on the account after this call; the refresh token goes
            // under the "refresh_token" token type.
            mAccountManager.addAccountExplicitly(account, null, userData);
            mAccountManager.setAuthToken(account, "refresh_token", user.getRefreshToken());
            String clientId = applicationContext.getString(R.string.project_client_id);
            Intrinsics.checkNotNullExpressionValue(clientId, "getString(...)");

            try {
                // URL-encoding turns characters such as a space into "+", so "a b" becomes "a+b".
                // If encoding throws, an empty client_id is stored instead of aborting the whole
                // account setup.
                clientId = URLEncoder.encode(clientId, "UTF-8");
                Intrinsics.checkNotNullExpressionValue(clientId, "encode(...)");
            } catch (Exception exception) {
                exception.printStackTrace();
                clientId = "";
            }

            mAccountManager.setAuthToken(account, "client_id", clientId);
            mAccountManager.setAuthToken(account, "client_secret", user.getClientSecret());
            // The MOBILEACCESS token holds a fixed comma-separated list of scope names, not a
            // per-user secret.
            mAccountManager.setAuthToken(account, "MOBILEACCESS", "aaaserver.profile.READ,aaaserver.profile.UPDATE,aaaserver.tpsecret.ALL,aaaserver.device.ALL,aaaserver.mfa.UPDATE,aaaserver.signinpreference.UPDATE,aaaserver.recovery.UPDATE,aaaserver.recovery.READ,aaaserver.recovery.DELETE,aaaserver.recovery.CREATE,aaaserver.usersessions.READ,aaaserver.usersessions.DELETE,aaaserver.userbackupcode.UPDATE,aaaserver.userpassword.UPDATE,aaaserver.mfalogout.DELETE,aaaserver.reauth.CREATE,aaaserver.reauth.UPDATE,aaaserver.userprofile.UPDATE,aaaserver.userprofile.READ,zohocontacts.userphoto.READ,zohoprofile.userphoto.READ,zohoprofile.userphoto.UPDATE,aaaserver.mobilerecovery.ALL,aaaserver.passkey.ALL,ZohoProfile.userinfo.READ,profile.userinfo.READ,ZohoARM.oneauthnotification.READ,ZohoARM.oneauthnotification.UPDATE,ZohoARM.yearendwrapped.READ,ZohoARM.armagentmobileapi.CREATE,ZohoVault.user.ALL,ZohoVault.secrets.ALL,ZohoVault.others.ALL,ZohoARM.securityscore.READ");

        } catch (final Exception exception2) {
            AppShortcuts.appendFeedbackLog("Failure adding data to account manager {" + account.type + "} : " + exception2.getMessage());

            final Throwable throwable = new Throwable(exception2);

            try {
                // lets the handler below accept a JSONException raised by the reporter
                if (false) {
                    throw (JSONException) null;
                }
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(throwable, null);
            } catch (final JSONException exc) {
                exc.printStackTrace();
            }
        }
    }


    /**
     * Fetches the user's data by zuid through TpaManager; ChallengeDialogHandler receives this
     * helper, the user, the activity and the callback to handle the result. user must be non-null,
     * or checkNotNullParameter throws.
     */
    public final void fetchUserData(FragmentActivity activity, TokenCallback challengeHandler, ZohoUser user) {
        Intrinsics.checkNotNullParameter(user, "zohoUser");

        new TpaManager().fetchUserData(user.getZuid(), activity, new ChallengeDialogHandler(this, user, activity, challengeHandler));
    }


    /**
     * Starts a sync with no listener for the zuid saved in preferences, by calling launchSync with
     * flag false.
     */
    public final void startSync(final Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");

        launchSync(applicationContext, false, null);
    }

    /**
     * Works like launchSync for an explicit zuid. The LoginSyncHelper is always built with flag
     * false, so the user field is not read here.
     */
    public final void launchSyncForUser(final Context applicationContext, final ActivityResultListener listener, final String userzuid) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(userzuid, "userzuid");
        AppShortcuts.appendFeedbackLog("LoginHelper => launchSync");

        // The current time in milliseconds, as a decimal string, is passed along as the request
        // nonce.
        final String timeStamp = String.valueOf(System.currentTimeMillis());

        new TpaManager().getHeaderParam(userzuid, applicationContext, new LoginSyncHelper(listener, timeStamp, userzuid, this, applicationContext, false));
    }


    /**
     * Resolves the zuid to sync and asks TpaManager for header parameters. LoginSyncHelper carries
     * the listener, timestamp, zuid, this helper, context and flag into that asynchronous step.
     * flag true takes the zuid from the user field; flag false reads current_user_zuid from the
     * app's preferences.
     */
    public final void launchSync(final Context applicationContext, final boolean flag, final ActivityResultListener listener) {

        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");

        AppShortcuts.appendFeedbackLog("LoginHelper => launchSync");

        String zuid;
        final String timeStamp = String.valueOf(System.currentTimeMillis());

        if (flag) {
            final ZohoUser current = this.zohoUser;
            if (current != null) {
                zuid = current.getZuid();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                throw null;
            }
        } else {
            Context appContext = LannoVoApplication.appContext;

            // Read through the application's static context, not applicationContext. A missing key
            // yields "", so getHeaderParam always gets a non-null zuid.
            zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");

            if (zuid == null) {
                zuid = "";
            }
        }

        new TpaManager().getHeaderParam(zuid, applicationContext, new LoginSyncHelper(listener, timeStamp, zuid, this, applicationContext, flag));
    }


    /**
     * Resolves a device token, then posts the launch sync call with it. user's device id is used
     * when present; otherwise a fallback through the user field is tried. The token is sent
     * Base64-encoded as the request value, while the params carry user's Base64-encoded device id
     * as device_token and the timestamp as nonce. The reply goes to LaunchSyncCallback with the
     * same arguments.
     */
    public final void signInSync(final Context context, final ActivityResultListener listener, final boolean differStringValue, final String timestamp, final HashMap headers, final ZohoUser user, final String url, final AutoDismissDialogFragment activity) {
        AppShortcuts.appendFeedbackLog("Sign-in -> Sync");

        // The token sits in a mutable ObjectRef because the Firebase callback and TaggedLambda
        // read or change it after this method returns. A plain local captured by a lambda must
        // stay effectively final.
        final ObjectRef ref = new ObjectRef();
        final String deviceId = user.getDeviceId();

        String deviceToken;

        if (deviceId != null) {
            deviceToken = deviceId;
        } else {
            deviceToken = null;
        }

        ref.element = deviceToken;

        // Without a device token the sync can't be sent: the loader closes and the caller is told
        // that the sync failed, as when the server can't be reached.
        final Runnable syncFailed = () -> {
            if (activity != null) {
                activity.dismiss();
            }
            if (listener != null) {
                listener.onActivityResult2(OAuthAction.LAUNCH_SYNC, context.getString(R.string.oa_auth_failure_msg), null);
            }
        };

        // Runs only when user has no usable device id. It changes the user field, never user, and
        // throws UninitializedPropertyAccessException if that field is unset.
        if (ref.element == null || Strings.isBlank(deviceId)) {
            AppShortcuts.appendFeedbackLog("Device ID is null or blank");
            AppShortcuts.trackEventWithData("INITIAL_DEVICE_ID_BLANK", "DEVICE_ID_BLANK");

            final ZohoUser zohoUser = this.zohoUser;
            String deviceToken2 = "";

            if (zohoUser != null) {
                // Registered-token users look for a saved FCM id; other users fall back to the raw
                // device token cached in their sync data.
                if (zohoUser.isRegisteredToken()) {
                    AppShortcuts.trackEventWithData("REGISTERED_TOKEN_USER", "DEVICE_ID_BLANK");
                    AppShortcuts.appendFeedbackLog("Device ID blank => IS REGISTERED TOKEN");

                    Intrinsics.checkNotNullParameter(context, "context");

                    SharedPreferences prefs = PrefsHelper.getPrefs(context);

                    // The helper's preferences are tried first and the app's named preferences
                    // file second; a blank value counts as missing.
                    String fcmId = prefs.getString("fcm_id", null);

                    if (fcmId == null) {
                        final SharedPreferences sharedPreferences = context.getSharedPreferences("com.zoho.myzoho.prefs", 0);

                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                        fcmId = sharedPreferences.getString("fcm_id", null);
                    }

                    if (fcmId != null && !Strings.isBlank(fcmId)) {
                        AppShortcuts.appendFeedbackLog("Device ID blank => IS REGISTERED TOKEN => Got token from prefrence");
                        AppShortcuts.trackEventWithData("PREF_DEVICE_ID_AVAILABLE", "DEVICE_ID_BLANK");
                        ref.element = fcmId;

                        final ZohoUser zohoUser2 = this.zohoUser;
                        if (zohoUser2 != null) {
                            // The found id is stored on the user field and persisted with
                            // updateUser, so later syncs find it without this fallback.
                            zohoUser2.setDeviceId(fcmId);

                            LannoVoDbHelper onLannoVoDbHelper = LannoVoDbHelper.INSTANCE;

                            final ZohoUser zohoUser3 = this.zohoUser;
                            if (zohoUser3 != null) {
                                LannoVoDbHelper.updateUser(zohoUser3);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                            throw null;
                        }
                    } else {
                        AppShortcuts.appendFeedbackLog("Device ID blank => IS REGISTERED TOKEN => Token in Pref null");
                        AppShortcuts.trackEventWithData("LAUNCH_SYNC_PREF_DEVICE_ID_BLANK", "DEVICE_ID_BLANK");

                        // When no stored id exists, a fresh FCM token is requested asynchronously,
                        // and the callback receives it later; the sync waits for it and is sent
                        // again once the token is stored on the user. Any exception while
                        // requesting it sends an empty string to the same callback.
                        TaggedLambda onTokenResult = new TaggedLambda(23, ref, this);
                        try {
                            // A failed token task hands the callback an empty string, as an
                            // exception here does.
                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                                // A failed task or a null result becomes "" before the lambda is
                                // called.
                                onTokenResult.invoke(task.isSuccessful() && task.getResult() != null ? task.getResult() : "");
                                if (ref.element != null && !Strings.isBlank((String) ref.element)) {
                                    signInSync(context, listener, differStringValue, timestamp, headers, user, url, activity);
                                } else {
                                    syncFailed.run();
                                }
                            });
                            // Returns here because the sync continues in the completion callback.
                            // Falling through would run the blank check before the token arrives
                            // and report failure early.
                            return;
                        } catch (Exception exception2) {
                            // Control then reaches the blank check below, which ends the sync as
                            // failed if no token was set.
                            onTokenResult.invoke("");
                        }
                    }
                } else {
                    AppShortcuts.trackEventWithData("SYSTEM_GEN_TOKEN_USER", "DEVICE_ID_BLANK");
                    AppShortcuts.appendFeedbackLog("Device ID blank => IS NOT REGISTERED TOKEN");

                    final ZohoUser zohoUser4 = this.zohoUser;
                    LaunchSync syncData;
                    if (zohoUser4 != null) {
                        syncData = zohoUser4.getSyncData();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                        throw null;
                    }

                    // Each link of syncData, device details and raw token may be null. Any null
                    // leaves deviceToken2 as "", and the blank branch only logs.
                    if (syncData != null) {
                        final SyncDeviceDetails deviceDetails = syncData.getDeviceDetails();
                        if (deviceDetails != null) {
                            final String rawDeviceToken = deviceDetails.getRawDeviceToken();
                            if (rawDeviceToken != null) {
                                deviceToken2 = rawDeviceToken;
                            }
                        }
                    }

                    if (Strings.isBlank(deviceToken2)) {
                        AppShortcuts.appendFeedbackLog("Launch sync cache => Device ID blank");
                        AppShortcuts.trackEventWithData("LAUNCH_SYNC_DEVICE_ID_BLANK", "DEVICE_ID_BLANK");
                    } else {
                        AppShortcuts.appendFeedbackLog("Launch sync cache => got Device ID");
                        AppShortcuts.trackEventWithData("LAUNCH_SYNC_DEVICE_ID_AVAILABLE", "DEVICE_ID_BLANK");
                        ref.element = deviceToken2;
                        final ZohoUser user3 = this.zohoUser;
                        if (user3 != null) {
                            user3.setDeviceId(deviceToken2);

                            LannoVoDbHelper db = LannoVoDbHelper.INSTANCE;

                            final ZohoUser user2 = this.zohoUser;
                            if (user2 != null) {
                                LannoVoDbHelper.updateUser(user2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                            throw null;
                        }
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                throw null;
            }
        }

        // Every fallback path meets here. A missing or blank token dismisses the dialog, tells the
        // listener and sends nothing.
        if (ref.element == null || Strings.isBlank((String) ref.element)) {
            syncFailed.run();
            return;
        }

        // The entry is added to the caller's own headers map, so the caller sees it after the call
        // and LaunchSyncCallback receives the same map.
        headers.put("X-MIG-HEADER", "MDM");

        // The client is built for this user's zuid and the given url, unlike the default client
        // used by sendRequest.
        final AccountsApi api = ApiClientFactory.create(user.getZuid(), url, headers).create(AccountsApi.class);

        final String string = "self";
        final String string2 = "self";
        BaseNCodec tokenEncoder = new Base64();

        String deviceToken3 = (String) ref.element;
        byte[] tokenBytes;
        if (deviceToken3 != null) {
            tokenBytes = deviceToken3.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(tokenBytes, "getBytes(...)");
        } else {
            tokenBytes = null;
        }
        // Base64 with the codec's default settings; for example, the token "abc" becomes "YWJj".
        final String encodedToken = tokenEncoder.encodeAsString(tokenBytes);
        Intrinsics.checkNotNull(encodedToken);

        // timestamp must be non-null; it is sent as the nonce.
        Intrinsics.checkNotNullParameter(timestamp, "timeStamp");

        final String deviceId2 = user.getDeviceId();
        String deviceIdStr;

        if (deviceId2 != null)
            deviceIdStr = deviceId2;
        else
            deviceIdStr = null;

        // device_token comes from user's own device id, not from the resolved token. checkNotNull
        // throws NullPointerException when that id is null.
        Intrinsics.checkNotNull(deviceIdStr);

        BaseNCodec enc = new Base64();
        final byte[] bytes2 = deviceIdStr.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");

        final String encodedDeviceId = enc.encodeAsString(bytes2);

        final HashMap params = MapsKt.hashMapOf(new Pair("device_token", encodedDeviceId), new Pair("nonce", timestamp));
        api.launchSync(string, string2, encodedToken, params).enqueue(new LaunchSyncCallback(this, user, context, listener, differStringValue, url, headers, activity));
    }


    /**
     * Does nothing for a null user. Otherwise it fetches the user's data by zuid and hands the
     * result to MfaSetupRequest, with the request and result codes, folderId, shouldFetch,
     * activity and listener.
     */
    public final void syncActivityUser(Activity activity, int requestCode, int resultCode, int folderId, boolean shouldFetch, MessageListener listener, ZohoUser user) {

        if (user == null) {
            return;
        }

        new TpaManager().fetchUserData(user.getZuid(), activity, new MfaSetupRequest(this, user, folderId, requestCode, resultCode, shouldFetch, activity, listener));
    }
}
