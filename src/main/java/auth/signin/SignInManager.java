/*
 * Drives sign-in, sign-up and session restore on top of IAMOAuth2SDK. signIn, signUp and
 * startLoginProcess set the "loginProcess" preference before an SDK flow runs, and the token
 * callbacks clear it. A successful token reported by SignInTokenCallback or
 * GoogleSignInTokenCallback ends in completeSignIn. That method copies the SDK's current user into
 * a new user record and hands it to TpaManager.fetchUserData. Errors reach the caller through
 * IamAuthListener.onError as an IAMErrorCodes value with a localized description.
 * refreshCurrentUser and restoreSession work from a user id rather than an interactive flow.
 */
package auth.signin;

import kotlin.jvm.functions.Function1;


import app.auth.flow.AppShortcuts;
import app.auth.flow.TokenCallbackAdapter;
import app.auth.flow.TpaManager;

import android.app.Activity;
import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.verification2.CallbackAdapter;
import app.secret.TpaSecretHelper;
import app.security.AttributeHolder;
import app.security.DataFetchCallback;
import app.security.SessionHolder;
import app.callbacks2.IamAuthListener;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.utils.signin.URLUtil;
import app.biometric.BaseBiometricActivity;
import app.login.LoginHelper;
import lambdas.LambdaFunction;
import app.prefs.PrefsHelper;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Orchestrates the sign-in flow using IAMOAuth2SDK.
 */
public final class SignInManager {
    public static SignInManager instance;

    /**
     * Reloads the user's details through TpaManager. The result is routed through a LambdaFunction
     * holding a fresh LoginHelper and a CallbackAdapter that wraps the listener.
     */
    public static void refreshCurrentUser(Activity activity, IamAuthListener callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        LoginHelper loginHelper = new LoginHelper();

        CallbackAdapter networkCallback = new CallbackAdapter(callback, 7);

        IAMOAuth2SDK.a.a(activity);
        UserData userData = IAMOAuth2SDKImpl.currentUser;
        String zuid;
        // Id fallback order is the SDK's current user id, then the stored current_user_zuid
        // preference, then "". For example, with no current user and no stored id,
        // fetchUserDetails is still called, with "".
        if (userData == null || (zuid = userData.zuid) == null) {
            zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
            if (zuid == null) {
                zuid = "";
            }
        }

        new TpaManager().fetchUserDetails(zuid, activity, new LambdaFunction(activity, loginHelper, networkCallback));
    }

    public final SignInTokenCallback startLoginProcess(FragmentActivity activity, IamAuthListener signInCallback) {
        // Only flags the login as in progress and returns a mode-0 callback; nothing starts here.
        // The caller must pass the callback to an SDK flow, since that callback is what clears the
        // flag.
        PrefsHelper.putValue(PrefsHelper.getPrefs(activity), "loginProcess", Boolean.TRUE);
        return new SignInTokenCallback(activity, signInCallback, this, 0);
    }

    public final void signInWithGoogle(Activity activity, IamAuthListener callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppShortcuts.appendFeedbackLog("Google Sign-in");
        try {
            IAMOAuth2SDK sdk = IAMOAuth2SDK.a.a(activity);
            // The client id comes from a string resource and is passed to startAuthFlow with a
            // callback that reports back to this manager.
            String clientId = activity.getString(2131953456);
            sdk.startAuthFlow(activity, new GoogleSignInTokenCallback(this, activity, callback), clientId);
        } catch (Exception e) {
            e.getMessage();
            Throwable throwable = new Throwable(e);
            // Failures are reported as non-fatals, and the listener is told that Google sign-in
            // failed to start.
            try {
                // Keeps the JSONException handler reachable for the compiler
                if (false) {
                    throw (JSONException) null;
                }
                ZennonixNonFatals.a(throwable, null);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            // Any exception while starting the flow, including one from obtaining the SDK, ends
            // here, and the listener receives general_error with its own description.
            callback.onError(IAMErrorCodes.general_error.getDescription(), IAMErrorCodes.general_error);
        }
    }

    public final void signIn(FragmentActivity activity, IamAuthListener callback, String servicesScope, String serviceName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Feedback logging is switched on before the flow's first log line.
        AppShortcuts.feedbackEnabled = true;
        AppShortcuts.appendFeedbackLog("Sign-in");
        HashMap<String, String> signInItRequest = new HashMap<>();
        // The same map is passed as both parameter arguments of signInWithParams; login_id is
        // added only for a non-null, non-empty serviceName.
        signInItRequest.put("is_new_app", "true");
        if (serviceName != null && serviceName.length() != 0) {
            signInItRequest.put("login_id", serviceName);
        }

        int themeMode = PrefsHelper.getPrefs(activity).getInt("app_theme", 0);
        // app_theme 1 forces "false" and 2 forces "true"; any other value follows the system night
        // flag. For example, app_theme 0 on a device in night mode gives uiMode & 48 = 32, so
        // "true".
        if (themeMode != 1 && (themeMode == 2 || (activity.getResources().getConfiguration().uiMode & 48) == 32)) {
            signInItRequest.put("darkmode", "true");
        } else {
            signInItRequest.put("darkmode", "false");
        }
        // hide_signup is set to "false" when there is no restrictions service or when
        // mdm_restrict_login is absent or empty. When that restriction holds text, the key is left
        // out entirely.
        RestrictionsManager restrictionsManager = (RestrictionsManager) activity.getSystemService("restrictions");
        if (restrictionsManager != null) {
            Bundle applicationRestrictions = restrictionsManager.getApplicationRestrictions();
            String mdmThemeConfig = applicationRestrictions != null ? applicationRestrictions.getString("mdm_restrict_login") : null;
            if (mdmThemeConfig == null || mdmThemeConfig.length() == 0) {
                signInItRequest.put("hide_signup", "false");
            }
        } else {
            signInItRequest.put("hide_signup", "false");
        }

        TpaManager tpaManager = new TpaManager();

        // Offline, the flag is not set and no SDK call is made; the listener gets NETWORK_ERROR
        // with a string resource as its description.
        if (tpaManager.isNetworkAvailable(activity)) {
            PrefsHelper.putValue(PrefsHelper.getPrefs(activity), "loginProcess", Boolean.TRUE);

            IAMOAuth2SDK sdk = IAMOAuth2SDK.a.a(activity);
            // The mode-1 callback clears loginProcess on success, failure or cancel, and logs the
            // token step on success.
            sdk.signInWithParams(
                activity,
                new SignInTokenCallback(activity, callback, this, 1),
                signInItRequest, signInItRequest, servicesScope
            );
        } else {
            IAMErrorCodes errorCode = IAMErrorCodes.NETWORK_ERROR;
            errorCode.setDescription(activity.getString(2131952537));
            callback.onError(errorCode.getDescription(), errorCode);
        }
    }

    public static void completeSignIn(SignInManager signInManager, Activity activity, IamAuthListener callback) {
        AppShortcuts.appendFeedbackLog("Sign-in -> Token -> Success");
        // Written before the outcome is known, so it is set even when the error branch below is
        // taken.
        PrefsHelper.putValue(PrefsHelper.getPrefs(activity), "is_acc_man_migrated", Boolean.TRUE);

        IAMOAuth2SDK.a.a(activity);
        UserData userData = IAMOAuth2SDKImpl.currentUser;
        // The SDK must have a current user here; otherwise checkNotNull throws a
        // NullPointerException before any listener call.
        Intrinsics.checkNotNull(userData);

        String zuid = userData.zuid;
        Intrinsics.checkNotNullExpressionValue(zuid, "getZuid(...)");
        ZohoUser existingUser = LannoVoDbHelper.findUserByZuid(zuid);
        // A stored user with this id blocks the sign-in unless it is marked as an account-manager
        // user. In that case, and when no user is stored, the record is rebuilt below.
        if (existingUser != null && !existingUser.isAccountManagerUser()) {
            AppShortcuts.appendFeedbackLog("Sign-in -> UInfo -> User available");
            // The stored access token is cleared, and the error text is a string resource
            // formatted with the signed-in email.
            PrefsHelper.putValue(PrefsHelper.getPrefs(activity), "access_token", "");

            IAMErrorCodes errorCode = IAMErrorCodes.general_error;
            String email = userData.email;
            errorCode.setDescription(activity.getString(2131952058, email));
            callback.onError(errorCode.getDescription(), errorCode);
        } else {
            LoginHelper loginHelper = new LoginHelper();
            // SessionHolder keeps the SDK user, this manager, the activity and the listener; it
            // travels inside the AttributeHolder passed to fetchUserData.
            SessionHolder sessionHolder = new SessionHolder(userData, signInManager, activity, callback);
            // The placeholder user is filled field by field below.
            ZohoUser user = new ZohoUser();

            loginHelper.zohoUser = user;

            IAMOAuth2SDK.a.a(activity);
            // Each copied value below (id, email, display name, location, base URL, refresh token,
            // client secret) must be non-null. The Intrinsics checks throw on the first null,
            // leaving the record half-filled and fetchUserData uncalled.
            UserData currentUser = IAMOAuth2SDKImpl.currentUser;
            Intrinsics.checkNotNull(currentUser);
            if (loginHelper.zohoUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                throw null;
            }

            String zuid2 = currentUser.zuid;
            Intrinsics.checkNotNullExpressionValue(zuid2, "getZuid(...)");
            user.setZuid(zuid2);

            if (loginHelper.zohoUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                throw null;
            }

            String email = currentUser.email;
            Intrinsics.checkNotNullExpressionValue(email, "getEmail(...)");
            user.setEmailId(email);

            if (loginHelper.zohoUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                throw null;
            }

            String displayName = currentUser.displayName;
            Intrinsics.checkNotNullExpressionValue(displayName, "getDisplayName(...)");
            user.setDisplayName(displayName);

            if (loginHelper.zohoUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                throw null;
            }

            String location = currentUser.location;
            Intrinsics.checkNotNullExpressionValue(location, "getLocation(...)");
            user.setLocation(location);

            if (loginHelper.zohoUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                throw null;
            }

            // The base URL is the SDK's transformed form of the login service URL; it is stored on
            // the record and then written out as accounts-server.
            String baseUrl = IAMOAuth2SDK.a.a(activity).getTransformedUrl(URLUtil.INSTANCE.getLoginServiceURL());
            Intrinsics.checkNotNull(baseUrl);
            user.setBaseUrl(baseUrl);

            if (loginHelper.zohoUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                throw null;
            }

            String refreshToken = IAMOAuth2SDK.a.a(activity).getRefreshToken(currentUser.zuid);
            Intrinsics.checkNotNull(refreshToken);
            user.setRefreshToken(refreshToken);

            if (loginHelper.zohoUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                throw null;
            }

            String clientSecret = IAMOAuth2SDK.a.a(activity).getClientSecret(currentUser.zuid);
            Intrinsics.checkNotNull(clientSecret);
            user.setClientSecret(clientSecret);

            // accounts-server is written to both the activity preferences and the application's
            // string preferences, and both writes finish before fetchUserData starts.
            PrefsHelper.putValue(PrefsHelper.getPrefs(activity), "accounts-server", user.getBaseUrl());

            LannoVoApplication application = TpaSecretHelper.getLannoVoApplication();

            if (loginHelper.zohoUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                throw null;
            }

            application.putStringPref("accounts-server", user.getBaseUrl());

            TpaManager tpaManager = new TpaManager();


            String zuid3 = currentUser.zuid;
            Intrinsics.checkNotNullExpressionValue(zuid3, "getZuid(...)");

            // The holder carries the LoginHelper with its filled user record and the SessionHolder
            // into fetchUserData.
            AttributeHolder holder = new AttributeHolder(activity, loginHelper, sessionHolder, 12, false);

            tpaManager.fetchUserData(zuid3, activity, holder);
        }
    }

    public final void signUp(BaseBiometricActivity activity, IamAuthListener callback) {
        Boolean bool = true;
        AppShortcuts.feedbackEnabled = true;
        AppShortcuts.appendFeedbackLog("Sign-up");

        TpaManager tpaManager = new TpaManager();

        if (tpaManager.isNetworkAvailable(activity)) {
            PrefsHelper.putValue(PrefsHelper.getPrefs(activity), "loginProcess", bool);

            IAMOAuth2SDK sdk = IAMOAuth2SDK.a.a(activity);
            // Mode-2 callback. The SDK is cast to IAMOAuth2SDKImpl to reach presentSignUpScreen,
            // so an SDK object of another class throws ClassCastException inside the online
            // branch.
            TokenCallbackAdapter callbackAdapter = new TokenCallbackAdapter(activity, callback, this, 2);
            ((IAMOAuth2SDKImpl)sdk).presentSignUpScreen(activity, callbackAdapter, null, null, null);
        } else {
            // Offline handling matches signIn: no flag is set, and NETWORK_ERROR carries the same
            // string resource.
            IAMErrorCodes errorCode = IAMErrorCodes.NETWORK_ERROR;
            errorCode.setDescription(activity.getString(2131952537));
            callback.onError(errorCode.getDescription(), errorCode);
        }
    }

    public static void restoreSession(Context context, String zuid, Function1 successCallback, Function1 failureCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(zuid, "zuid");

        IAMOAuth2SDK iamoAuth2sdk = IAMOAuth2SDK.a.a(context);
        // An unknown id does nothing: neither callback runs. Otherwise both callbacks and the id
        // travel together in a DataFetchCallback.
        UserData userData = iamoAuth2sdk.getUserById(zuid);
        if (userData != null) {
            userData.d(context, new DataFetchCallback(successCallback, zuid, context, failureCallback), false);
        }
    }
}
