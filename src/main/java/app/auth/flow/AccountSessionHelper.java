package app.auth.flow;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import account.ErrorResponse;
import app.callbacks2.ResponseCallback;
import app.model2.IamNotification;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.scoreapp.ZoholicsCountryConfig;
import com.zoho.accounts.lannovo.v2.listener.CommonListener;
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.db.GroupModified;
import com.zoho.accounts.lannovo.v2.ui.settings.AccountListBottomSheetFragment;
import com.zoho.accounts.lannovo.v2.utils.AccountChooserListenerImpl;
import com.zoho.accounts.lannovo.v2.network.LoginHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.tpa.TpaFragment;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Access to the signed-in account: the current user is the stored user whose zuid is kept under
 * "current_user_zuid" in the app preferences.
 */
public final class AccountSessionHelper {

    public AccountSessionHelper() {
    }

    /**
     * The current user's zuid, or "" when none is stored.
     */
    public static String getCurrentZuid() {
        String zuid = LannoVoApplication.getAppContext()
                .getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getString("current_user_zuid", "");
        return zuid != null ? zuid : "";
    }

    public static String getCurrentUserZuid() {
        return getCurrentZuid();
    }

    public static ZohoUser findUserByZuid(String zuid) {
        return LannoVoDbHelper.findUserByZuid(zuid);
    }

    /**
     * Null when no zuid is stored or no stored user has it.
     */
    public static ZohoUser getCurrentUser() {
        String zuid = getCurrentZuid();
        if (zuid.isEmpty()) {
            return null;
        }
        return LannoVoDbHelper.findUserByZuid(zuid);
    }

    public static ZohoUser currentUser() {
        return getCurrentUser();
    }

    public static ZohoUser current() {
        return getCurrentUser();
    }

    /**
     * True when a current user is stored, so getCurrentUser() is non-null right after.
     */
    public static boolean isAccountSynced(Context context) {
        return getCurrentUser() != null;
    }

    /**
     * True when the server marks the user for re-authentication (is_reauth): the user's keys must
     * be set up again through a sign-in, so flows that would otherwise need no prompt still ask for
     * the app lock. A null user stands for the current user; with no user the answer is false.
     */
    public static boolean needsKeyMigration(ZohoUser user) {
        ZohoUser target = user != null ? user : getCurrentUser();
        return target != null && target.isReauth();
    }

    /**
     * True when the current account already has MFA set up on another device (a mode is set and
     * this device is not the primary one), so after sign-in this device is set up as a secondary
     * device.
     */
    public static boolean isSecondarySetupDone() {
        ZohoUser user = getCurrentUser();
        return user != null && user.getMode() != 0 && !user.isPrimary();
    }

    /**
     * Asks ShortcutUpdater (registered for "UPDATE_SHORTCUT") to rebuild the launcher shortcuts
     * for the current state: signed in, guest or none.
     */
    public static void updateShortcuts(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("UPDATE_SHORTCUT"));
    }

    /**
     * The what's-new screen of the guest flow. shown is false when the v3 screen is still due (a
     * pending migration): MyZohoUtil's v3 what's-new shows once and marks itself shown. With shown
     * true the user has seen it already and nothing more is shown.
     */
    public static void showWhatsNewDialog(Activity activity, Boolean shown) {
        if (!shown) {
            new MyZohoUtil().showWhatsNewScreenForV3(activity);
        }
    }

    /**
     * The guided setup of a guest started on its default step: the guide starts on the
     * authenticator screen (onReady), where the first account is added.
     */
    public void launchSetupGuidedFlow(Activity activity, Runnable onReady) {
        onReady.run();
    }

    /**
     * Creates the app's private key and its key store once per process.
     */
    public static void initPrivateKeyStore() {
        new MyZohoUtil().checkAndSetupKeyChain();
    }

    /**
     * True when the current user still has the move of its authenticators into folders ahead of it
     * ("migration_needed" plus the zuid in the app preferences).
     */
    public static boolean isMigrationPending() {
        ZohoUser user = getCurrentUser();
        return isMigrationPending(user);
    }

    private static boolean isMigrationPending(ZohoUser user) {
        String zuid = user != null ? user.zuid : "";
        return LannoVoApplication.getInstance().getBooleanFromSharedPref("migration_needed" + zuid);
    }

    /**
     * Routes to the authenticator view or to a migration flow: with a pending migration for the
     * user the folder migration runs (MigrationScreenFragment or offline) and reports to listener;
     * otherwise callback.onSuccess() opens the authenticators at once.
     */
    public void checkMigrationAndRoute(AppCompatActivity activity, ResponseCallback callback) {
        checkMigrationAndRoute$default(this, activity, callback, null, null, 12);
    }

    public void checkMigrationAndRoute(AppCompatActivity activity, ResponseCallback callback,
            CommonListener listener, ZohoUser user) {
        if (isMigrationPending(user)) {
            new MyZohoUtil().migrateTpaToFolderStructure(activity, listener);
        } else {
            callback.onSuccess();
        }
    }

    /**
     * The org-policy dialog's "update mode": the current user's sign-in settings are sent as the
     * policy needs them (preferredMode, bioType, and mode 2 for passphrase or 1 for password), as
     * the edit-mode screen's save does. The dialog closes once the update is answered; a failure's
     * message is shown.
     */
    public static void runEnforcedSetup(final Activity activity, int preferredMode, int bioType, int mode,
            final android.app.AlertDialog dialog) {
        app.login.LoginHelper.fetchForCurrentUser(new app.login.LoginHelper(), (FragmentActivity) activity,
                preferredMode, bioType, mode, false, new app.callbacks2.MessageListener() {
                    @Override
                    public void onReset() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onInput(String message) {
                        dialog.dismiss();
                        app.notification.ViewUtilsKt.showToastIfNotBlank(activity, message);
                    }
                });
    }

    /**
     * checkMigrationAndRoute for the sign-in tab on a tablet: a pending migration for user (the
     * current user when null) is shown by onMigrationScreen, given the tag it stands under, inside
     * the tab rather than over the whole screen; otherwise callback.onSuccess() opens the
     * authenticators.
     */
    public void verifyUser(AppCompatActivity activity, ResponseCallback callback, ZohoUser user,
            kotlin.jvm.functions.Function1<String, ?> onMigrationScreen) {
        if (isMigrationPending(user != null ? user : getCurrentUser())) {
            onMigrationScreen.invoke("migrationScreenTablet");
        } else {
            callback.onSuccess();
        }
    }

    /**
     * Kotlin's default-argument shape: bit 4 of mask leaves listener to one handing each outcome
     * on to callback, bit 8 leaves user to the current user.
     */
    public static void checkMigrationAndRoute$default(AccountSessionHelper helper, AppCompatActivity activity,
            ResponseCallback callback, CommonListener listener, ZohoUser user, int mask) {
        if ((mask & 4) != 0) {
            listener = new CommonListener() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onFailure(String message) {
                    callback.onFailure(message);
                }
            };
        }
        if ((mask & 8) != 0) {
            user = getCurrentUser();
        }
        helper.checkMigrationAndRoute(activity, callback, listener, user);
    }

    public static void checkMigrationAndRoute(AccountSessionHelper helper, AppCompatActivity activity,
            ResponseCallback callback, CommonListener listener, ZohoUser user, int mask) {
        checkMigrationAndRoute$default(helper, activity, callback, listener, user, mask);
    }

    /**
     * The guest flow's name for checkMigrationAndRoute, in the same default-argument shape.
     */
    public static void requestWithCallback(AccountSessionHelper helper, AppCompatActivity activity,
            ResponseCallback callback, CommonListener listener, ZohoUser user, int mask) {
        checkMigrationAndRoute$default(helper, activity, callback, listener, user, mask);
    }

    /**
     * Makes the user the current one (zuid, SSO user, device token, server) and opens the landing
     * page anew.
     */
    public static void switchUserAndOpenLanding(ZohoUser user, Context context) {
        new MyZohoUtil().switchUserAndRedirect(user, context);
    }

    /**
     * Selecting an account in the landing list opens its session.
     */
    public static void onAccountSelected(ZohoUser user, LandingPageActivity activity) {
        switchUserAndOpenLanding(user, activity);
    }

    /**
     * The account chosen in the accounts list becomes current and the landing page opens for it.
     */
    public static void switchAccount(ZohoUser user, Context context) {
        switchUserAndOpenLanding(user, context);
    }

    /**
     * Makes the user the current one without leaving the screen.
     */
    public static void switchUser(ZohoUser user, Context context) {
        new MyZohoUtil().switchUser(user, context);
    }

    /**
     * Switches only when the user is not already the current one.
     */
    public static void switchUserIfNeeded(ZohoUser user, Context context) {
        new MyZohoUtil().switchUser(user, context);
    }

    /**
     * Removes the user from the sign-in SDK and from the device's account manager.
     */
    public static void removeAccountsForData(Activity activity, UserData userData) {
        new MyZohoUtil().removeAccountInSSOAndAccountManager(activity, userData);
    }

    /**
     * Deletes the user's rows (authenticators, groups, notifications, settings and the user).
     */
    public static void deleteUserData(String zuid) {
        new MyZohoUtil().deleteUserInDB(zuid);
    }

    /**
     * Signs the user with zuid out of this device and clears its data.
     */
    public static void logoutUser(Activity activity, String zuid) {
        new MyZohoUtil().removeUser(zuid, activity);
    }

    /**
     * Last account: removes it, wipes preferences and database, turns watch sync off and opens the
     * walkthrough.
     */
    public static void clearAllUserData(Activity activity) {
        new MyZohoUtil().removeUserAndApp(activity);
    }

    /**
     * Opens the walkthrough as a new task and closes activity.
     */
    public static void navigateToWalkthrough(Activity activity) {
        new MyZohoUtil().callWalkThroughActivity(activity);
    }

    /**
     * True while codes are synced to a paired watch ("watchSyncOn"; missing reads as false).
     */
    public static boolean isWatchSyncOn(Context context) {
        return context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getBoolean("watchSyncOn", false);
    }

    /**
     * Signs a request: "Z-Authorization: Zoho-device &lt;signature&gt;" over the device's push id and
     * nonce. The device's push id signs for every user on it.
     */
    public static void putAuthHeaders(String nonce, HashMap<String, String> headers, ZohoUser user) {
        new MyZohoUtil().signatureHeader(nonce, headers);
    }

    public static void addAuthHeaders(String nonce, HashMap<String, String> headers, ZohoUser user) {
        putAuthHeaders(nonce, headers, user);
    }

    public static void addCurrentUserAuthHeaders(String nonce, HashMap<String, String> headers) {
        new MyZohoUtil().signatureHeader(nonce, headers);
    }

    /**
     * A new header map holding only the device signature over nonce.
     */
    public static HashMap<String, String> buildAuthHeaders(String nonce) {
        return new MyZohoUtil().signatureHeader(nonce);
    }

    public static HashMap<String, String> buildHeaders(String nonce) {
        return buildAuthHeaders(nonce);
    }

    public static HashMap<String, String> buildFcmAuthHeaders(String nonce) {
        return buildAuthHeaders(nonce);
    }

    /**
     * Any 2xx status is success, and so is a 404 on a GET; a 401 with "invalid_oauthtoken" is a
     * failure and starts the logout check for activity. A null response is a failure.
     */
    public boolean isResponseSuccess(Activity activity, String method, ErrorResponse response) {
        if (response == null) {
            return false;
        }
        if (isInvalidToken(response)) {
            new MyZohoUtil().checkAndLogoutUser((FragmentActivity) activity);
            return false;
        }
        return isSuccessResponse(method, response);
    }

    /**
     * As isResponseSuccess without the logout check.
     */
    public static boolean isSuccessResponse(String method, ErrorResponse response) {
        if (response == null) {
            return false;
        }
        int statusCode = response.getStatusCode();
        boolean success = statusCode >= 200 && statusCode <= 299;
        if (!success && statusCode == HttpURLConnection.HTTP_NOT_FOUND && "GET".equals(method)) {
            success = true;
        }
        if (isInvalidToken(response)) {
            success = false;
        }
        return success;
    }

    private static boolean isInvalidToken(ErrorResponse response) {
        return response.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED
                && !response.getErrors().isEmpty()
                && "invalid_oauthtoken".equals(response.getErrors().get(0).getCode());
    }

    /**
     * A device registration the server refused: recorded as a non-fatal with the server's message,
     * or the try-again text when it gives none (as the sign-in's own device registration records
     * "Login failed: Register device failure"). An invalid token has already started the logout
     * check in isResponseSuccess.
     */
    public static void handleFailure(ErrorResponse response, Activity activity) {
        String message = response != null ? response.getMessage() : null;
        if (message == null || message.isEmpty()) {
            message = activity.getString(R.string.oa_try_again);
        }
        ZennonixNonFatals.a(new Throwable("Login failed: Register device failure " + message), null);
    }

    public static boolean isSuccessful(String method, ErrorResponse response) {
        return isSuccessResponse(method, response);
    }

    public static boolean isSuccessResponse(AccountSessionHelper helper, Activity activity, String method, ErrorResponse response) {
        return helper.isResponseSuccess(activity, method, response);
    }

    public static boolean checkResponse(AccountSessionHelper helper, Activity activity, String method, ErrorResponse response) {
        return helper.isResponseSuccess(activity, method, response);
    }

    public static boolean checkResponseDefault(AccountSessionHelper helper, Activity activity, String method, ErrorResponse response) {
        return helper.isResponseSuccess(activity, method, response);
    }

    public static boolean handleResponse(AccountSessionHelper helper, Activity activity, String method, ErrorResponse response) {
        return helper.isResponseSuccess(activity, method, response);
    }

    public static boolean handleResponseForActivity(AccountSessionHelper helper, Activity activity, String method, ErrorResponse response) {
        return helper.isResponseSuccess(activity, method, response);
    }

    public static boolean isResponseValid(AccountSessionHelper helper, Activity activity, String method, ErrorResponse response) {
        return helper.isResponseSuccess(activity, method, response);
    }

    /**
     * The same checks for the replies built on the v2 CommonResponse (the same fields as
     * ErrorResponse), as MyZohoUtil.isApiSuccess makes them: 2xx, or a 404 on a GET, is a success;
     * an invalid OAuth token is a failure and, with the activity, starts the logout check.
     */
    public boolean isResponseSuccess(Activity activity, String method, CommonResponse response) {
        return new MyZohoUtil().isApiSuccess(activity, method, response);
    }

    public static boolean isSuccessResponse(String method, CommonResponse response) {
        return new MyZohoUtil().isApiSuccess(method, response);
    }

    public static boolean isSuccessful(String method, CommonResponse response) {
        return isSuccessResponse(method, response);
    }

    public static boolean isSuccessResponse(AccountSessionHelper helper, Activity activity, String method, CommonResponse response) {
        return helper.isResponseSuccess(activity, method, response);
    }

    public static boolean isResponseValid(AccountSessionHelper helper, Activity activity, String method, CommonResponse response) {
        return helper.isResponseSuccess(activity, method, response);
    }

    public static boolean checkResponse(AccountSessionHelper helper, Activity activity, String method, CommonResponse response) {
        return helper.isResponseSuccess(activity, method, response);
    }

    /**
     * As isResponseSuccess, for the reply to a request made for the user zuid: an invalid OAuth
     * token signs that user out (logoutForInvalidToken) rather than checking the current user.
     */
    public boolean handleResponseWithRelogin(FragmentActivity activity, String method, ErrorResponse response, String zuid) {
        if (response == null) {
            return false;
        }
        if (isInvalidToken(response)) {
            logoutForInvalidToken(activity, zuid);
            return false;
        }
        return isSuccessResponse(method, response);
    }

    /**
     * After a user was removed with others left: the account chooser, to pick the one to go on
     * with.
     */
    public void showOnboardingDialog(FragmentActivity activity) {
        showAccountChooser(activity);
    }

    /**
     * A sign-in finished (the IAM listener's onStarted): the signed-in user, or the current user
     * when user is null, becomes current and the landing page opens anew for it.
     */
    /**
     * The remove icon of the account picker that follows a sign-out (MultiHandler kind 12) for an
     * account that came in through the device's account manager: as the landing page's picker
     * does, the user is first told that the account goes from there too (not cancelable); OK
     * removes it as any other account (SessionHandler role 5).
     */
    public static void handleEnabled(AccountSessionHelper helper, ZohoUser user, FragmentActivity activity) {
        String title = activity.getString(2131951732);
        String message = String.format(activity.getString(2131951731), user.emailId);
        new app.core.DialogController('\0', 26).showConfirmDialog(activity,
                new app.session2.SessionHandler(helper, user, activity, 5), title, message,
                activity.getString(2131951730), activity.getString(2131951718), false);
    }

    /**
     * The same remove icon for any other account: the remove-account confirmation, whose OK signs
     * the account out of the sign-in SDK, deletes its data and queues the vault logout
     * (SessionHandler role 5), then goes on to the remaining accounts or the walkthrough.
     */
    public static void handleDisabled(AccountSessionHelper helper, ZohoUser user, FragmentActivity activity) {
        String message = String.format(activity.getString(R.string.do_you_want_to_remove_account), user.emailId);
        new app.core.DialogController('\0', 26).showConfirmDialog(activity,
                new app.session2.SessionHandler(helper, user, activity, 5), activity.getString(R.string.remove_account),
                message, activity.getString(R.string.remove_account), activity.getString(android.R.string.cancel), true);
    }

    public static void continueLogin(AccountSessionHelper helper, FragmentActivity activity, ZohoUser user) {
        switchUserAndOpenLanding(user != null ? user : getCurrentUser(), activity);
    }

    /**
     * The account chooser (not cancelable): the account picked becomes current and the landing page
     * opens for it.
     */
    public void showAccountChooser(FragmentActivity activity) {
        AccountListBottomSheetFragment accountsListDialog = new AccountListBottomSheetFragment();
        accountsListDialog.setCancelable(false);
        accountsListDialog.setAccountChooserListener(new AccountChooserListenerImpl(activity));
        accountsListDialog.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * The session-expired dialog's OK: the current user is removed; with other users the account
     * chooser opens, with none the app's data is wiped and the walkthrough opens.
     */
    public static void handleAction(AccountSessionHelper helper, FragmentActivity activity) {
        new MyZohoUtil().clearDataAndLogoutUserOrShowAccountChooser(activity);
    }

    /**
     * An action push's data (silent sign-in, approval, alert or SSO-enable push), handled as
     * MyZohoUtil.handlePushNotification does.
     */
    public static void handleAction(Context context, String actionData) {
        new MyZohoUtil().handlePushNotification(actionData, context);
    }

    /**
     * The vault asked for a check-and-logout of the user zuid (the current one): the sign-in SDK
     * checks the account and, when it is closed, the session-expired logout follows.
     */
    public void startAuthentication(FragmentActivity activity, String zuid) {
        new MyZohoUtil().checkAndLogoutUser(activity);
    }

    /**
     * The migration redoes the scope enhance before it redoes its launch sync
     * (MigrationFragment.runMigration with adoptProvider, as the v2 migration screen's retry):
     * the current user's token is enhanced to the scopes the app signs in with.
     */
    public static void AdoptProviderHelper(AppCompatActivity activity, String zuid) {
        new MyZohoUtil().enhanceTokenService(activity);
    }

    /**
     * The user's default folder (group id zuid + "100001", where the migrated authenticators are
     * put), created with the given cloud sync state before the offline migration stores them, and
     * logged as an "add" change, as the v2 migration's createDefaultGroup does.
     */
    public static void selectAccount(int cloudSync, String zuid) {
        TPAGroup group = new TPAGroup("100001", "-1");
        group.setGroupName(LannoVoApplication.appContext.getString(R.string.authenticator_default_folder_name));
        group.setZuid(zuid);
        group.setGroupId(zuid + "100001");
        group.setCloudSync(cloudSync);
        LannoVoDbHelper.saveTpaGroup(group);
        LannoVoDbHelper.saveTpaAuthItem(new GroupModified(group.getGroupId(), "add", System.currentTimeMillis(), 0L, 0L, zuid));
    }

    /**
     * Every stored user, in the order the account lists show them.
     */
    public List<ZohoUser> getAllUsers() {
        return LannoVoDbHelper.getAllZohoUsersSorted();
    }

    /**
     * False, with the field's error set, when the text is blank, longer than maxLength, or holds a
     * character outside letters, digits and the extra characters that allowedPattern lists.
     */
    public static boolean validateEditTextInput(EditText editText, String allowedPattern, int maxLength) {
        return new MyZohoUtil().isValidString(editText, allowedPattern, maxLength);
    }

    /**
     * The secondary device's set-up as one line: "&lt;fingerprint or non-biometric&gt;, &lt;push, scan
     * QR or TOTP&gt;"; an unknown mode adds no second part.
     */
    public static String getSecondaryMessage(Context context, int preferredMode, int bioType) {
        String message = new MyZohoUtil().isNonBiometric(bioType)
                ? context.getString(R.string.non_biometric)
                : context.getString(R.string.fingerprint);
        switch (preferredMode) {
            case 0:
                return message + ", " + context.getString(R.string.auth_mode_push_mode);
            case 1:
                return message + ", " + context.getString(R.string.auth_mode_scan_qr_mode);
            case 2:
                return message + ", " + context.getString(R.string.auth_mode_totp_mode);
            default:
                return message;
        }
    }

    /**
     * The message for a sign-in SDK error code (access denied, refresh token limit, invalid
     * timestamp), else the server-connect message.
     */
    public static String getIamErrorMessage(Context context, String errorCode) {
        return new MyZohoUtil().getOauthErrorMessage(context, errorCode);
    }

    /**
     * The current user has no session in the sign-in SDK: the session-expired dialog, then the
     * user is removed and the account chooser (several users) or the walkthrough (last user) opens.
     */
    public void logout(FragmentActivity activity) {
        new MyZohoUtil().clearDataAndLogoutUser(activity);
    }

    /**
     * The server no longer knows this device for zuid ("logout_bcoz_invalid_mobile_code"): the
     * current user goes through logout(activity); another user is removed quietly.
     */
    public void onUserLogout(FragmentActivity activity, String zuid) {
        if (getCurrentZuid().equals(zuid)) {
            logout(activity);
        } else {
            logoutUser(activity, zuid);
        }
    }

    /**
     * The user's OAuth token was rejected ("logout_bcoz_invalid_oauthtoken"); handled as
     * onUserLogout.
     */
    public void logoutForInvalidToken(FragmentActivity activity, String zuid) {
        onUserLogout(activity, zuid);
    }

    /**
     * The score card config last stored by the app's start-up ("score_card_config.json" in the
     * files folder), or null when there is none or it cannot be read.
     */
    public static ZoholicsCountryConfig loadScoreCardConfig(Context context) {
        File file = new File(context.getFilesDir(), "score_card_config.json");
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, ZoholicsCountryConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when the reply carries no errors, so the caller goes on with its body. A 401 with
     * "invalid_oauthtoken" broadcasts "logout_bcoz_invalid_oauthtoken" (with zuid as its "zuid"
     * extra when one is given; the receiver falls back to the current user) and ends the flow; any
     * other error, or no reply, ends it too.
     */
    public boolean handleAuthError(Context context, ErrorResponse response, String zuid) {
        if (response == null) {
            return false;
        }
        if (response.getErrors().isEmpty()) {
            return true;
        }
        if (isInvalidToken(response)) {
            Intent intent = new Intent("logout_bcoz_invalid_oauthtoken");
            if (zuid != null && !zuid.isEmpty()) {
                intent.putExtra("zuid", zuid);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        return false;
    }

    /**
     * The given user, or the current user when user is null (null when none is stored).
     */
    private static ZohoUser userOrCurrent(ZohoUser user) {
        return user != null ? user : getCurrentUser();
    }

    /**
     * True when the user's authenticator codes are synced to the server (tpa_secret_sync), so
     * setting up or recovering the account takes the passphrase step too. A null user stands for
     * the current user; with no user the answer is false.
     */
    public static boolean isPassphraseRequired(ZohoUser user) {
        ZohoUser target = userOrCurrent(user);
        return target != null && target.isTpaSyncEnabled();
    }

    /**
     * True when no organisation MFA policy is active for the user, so the user's own
     * authentication decides the change; false while the policy enforces it. A null user stands
     * for the current user; with no user no policy applies.
     */
    public static boolean isAuthCheckRequired(ZohoUser user) {
        ZohoUser target = userOrCurrent(user);
        return target == null || !new MyZohoUtil().isPolicyEnabled(target);
    }

    /**
     * True when the user's app lock (passcode lock) is on. A null user stands for the current
     * user; with no user the answer is false.
     */
    public static boolean isAppLockEnabled(ZohoUser user) {
        ZohoUser target = userOrCurrent(user);
        return target != null && target.isPassCodeLock();
    }

    /**
     * True when sign-in is restricted for the user (isRestrictSignIn). A null user stands for the
     * current user; with no user the answer is false.
     */
    public static boolean isRestrictedUser(ZohoUser user) {
        ZohoUser target = userOrCurrent(user);
        return target != null && target.isRestrictSignIn();
    }

    /**
     * True when the user's MFA uses a passphrase (isPassPhraseEnabled). A null user stands for
     * the current user; with no user the answer is false.
     */
    public static boolean isPassphraseType(ZohoUser user) {
        ZohoUser target = userOrCurrent(user);
        return target != null && target.isPassPhraseEnabled();
    }

    /**
     * True when the organisation's MFA policy is active for the user (is_enable == 1).
     */
    public static boolean isPolicyApplicable(ZohoUser user) {
        return user != null && new MyZohoUtil().isPolicyEnabled(user);
    }

    /**
     * True when an active MFA policy of the current user's organisation makes passwordless sign-in
     * mandatory (pwdless_signin == 1).
     */
    public static boolean isPasswordlessEnforced(AccountSessionHelper helper) {
        ZohoUser user = getCurrentUser();
        if (user == null || !new MyZohoUtil().isPolicyEnabled(user)) {
            return false;
        }
        return user.getSyncData().getPolicies().getMfaPolicy().getPasswordlessSignIn() == 1;
    }

    /**
     * True when the device has a secure lock screen (PIN, pattern, password or biometric), which
     * passwordless sign-in needs.
     */
    public static boolean isLockConfigured(AccountSessionHelper helper) {
        KeyguardManager keyguardManager = (KeyguardManager) LannoVoApplication.getAppContext()
                .getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isDeviceSecure();
    }

    /**
     * Dismisses the activity's loading dialog (the fragment shown under the tag "loader"), if it
     * is showing.
     */
    public static void hideProgress(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        Fragment loader = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("loader");
        if (loader instanceof DialogFragment && loader.isAdded()) {
            ((DialogFragment) loader).dismissAllowingStateLoss();
        }
    }

    /**
     * The second line of the dialog that tells the user the removal needs a biometric unlock the
     * device cannot give.
     */
    public static String getBiometricErrorMessage(Context context) {
        return context.getString(R.string.incorrect_biometrics_msg_device);
    }

    /**
     * The account picked in the sign-in SDK's account chooser, or null.
     */
    public static UserData getSelectedAccount() {
        return IAMOAuth2SDKImpl.selectedUser;
    }

    /**
     * Opens the authenticator search page over the activity's authenticator list (the
     * TpaFragment it holds under its class name); nothing happens while that list is not added.
     */
    public static void navigateToTPASearch(FragmentActivity activity, View searchView) {
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag(TpaFragment.class.getSimpleName());
        if (fragment instanceof TpaFragment) {
            ((TpaFragment) fragment).openSearchPage();
        }
    }

    /**
     * The pages of the security tour, in the order the tour shows them: MFA, authenticator
     * accounts, sync and accounts. Each page tells by itself whether its step is done, so every
     * page is listed; DiyTourPagerAdapter matches the pages by these titles.
     */
    public static ArrayList<String> buildSecurityChecklist(Context context) {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(context.getString(2131952380));
        titles.add(context.getString(2131952738));
        titles.add(context.getString(2131953024));
        titles.add(context.getString(2131952622));
        return titles;
    }

    /**
     * True when the last app unlock ("unlock_time" in the app preferences, written when the user
     * unlocks) lies more than timeoutMillis away, so an action needs the lock again; abs() also
     * counts a clock set backwards.
     */
    public boolean isUnlockExpired(Context context, long timeoutMillis) {
        long unlockTime = context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getLong("unlock_time", 0L);
        return Math.abs(System.currentTimeMillis() - unlockTime) > timeoutMillis;
    }

    /**
     * True when the current user's organisation MFA policy no longer allows the user's MFA set-up
     * (passwordless disallowed for a passwordless user, or biometrics enforced for a user without
     * them), so the policy-change prompt asks the user to update it.
     */
    public boolean shouldShowPasswordPrompt() {
        return getCurrentUser() != null && new MyZohoUtil().isPolicyMFAChanged();
    }

    /**
     * Answers the push approval request in iamNotification with status (the user's choice) for
     * the account the notification names; the outcome goes to callback. The loading dialog of
     * MyZohoUtil.verifySignin stands while the server is asked.
     */
    public void handleIamPush(int status, Activity activity, IamNotification iamNotification, ResponseCallback callback) {
        String zuid = iamNotification.getZuid() == null ? "" : iamNotification.getZuid();
        ZohoUser user = LannoVoDbHelper.findUserByZuid(zuid);
        if (user == null) {
            return;
        }
        String tokenId = iamNotification.getTokenId() == null ? "" : iamNotification.getTokenId();
        String category = iamNotification.getCategory() == null ? "" : iamNotification.getCategory();
        new MyZohoUtil().verifySignin(status, (AppCompatActivity) activity, zuid, tokenId, user.getPreferredMode(),
                category, toCommonListener(callback), false);
    }

    /**
     * Approves a request that reached the app by a scanned QR code (code and requestType are the
     * code's "code" and "type") for the account zuid, as a push approval with status 1; callback
     * may be null when no one waits for the outcome.
     */
    public void sendGeneralPush(Activity activity, String zuid, String code, String requestType,
            ResponseCallback callback, boolean isSmartSignIn) {
        ZohoUser user = LannoVoDbHelper.findUserByZuid(zuid == null ? "" : zuid);
        if (user == null) {
            return;
        }
        new MyZohoUtil().verifySignin(1, (AppCompatActivity) activity, user.getZuid(), code, user.getPreferredMode(),
                requestType, toCommonListener(callback), isSmartSignIn);
    }

    /**
     * The notification that opened the activity (its "notification" extra): its entry in the
     * notification shade is cleared (posted under the tokenId); with no notification, or one for
     * an account not on this device, callback.onFailure("") ends the screen.
     */
    public void handleLaunchNotification(Activity activity, ResponseCallback callback) {
        String json = activity.getIntent().getStringExtra("notification");
        IamNotification notification = json == null ? null : new Gson().fromJson(json, IamNotification.class);
        if (notification == null || notification.getZuid() == null
                || LannoVoDbHelper.findUserByZuid(notification.getZuid()) == null) {
            callback.onFailure("");
            return;
        }
        try {
            NotificationManagerCompat.from(activity).cancel(Integer.parseInt(notification.getTokenId()));
        } catch (NumberFormatException e) {
            // A tokenId that is no number was posted under the time instead and stays.
        }
    }

    /**
     * Sends status for iamNotification (2: the user rejected it) without waiting for the outcome;
     * the screen that asked is closing.
     */
    public static void handleIamNotification(int status, Context context, IamNotification iamNotification) {
        String zuid = iamNotification.getZuid() == null ? "" : iamNotification.getZuid();
        ZohoUser user = LannoVoDbHelper.findUserByZuid(zuid);
        if (user == null) {
            return;
        }
        String tokenId = iamNotification.getTokenId() == null ? "" : iamNotification.getTokenId();
        String category = iamNotification.getCategory() == null ? "" : iamNotification.getCategory();
        new LoginHelper().verifySignIn(status, (Activity) context, zuid, tokenId, user.getPreferredMode(), category,
                null, toCommonListener(null));
    }

    /** Hands a verify outcome to callback; a null callback ignores it. */
    public static CommonListener toCommonListener(ResponseCallback callback) {
        return new CommonListener() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String message) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }

            @Override
            public void onDismissed() {
            }
        };
    }
}
