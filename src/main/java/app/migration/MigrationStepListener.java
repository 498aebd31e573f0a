/*
 * Multipurpose ResponseCallback whose kind code picks one of several migration steps, with the
 * three untyped fields cast, per kind, to the objects that step needs. On success, kind 0 saves
 * the home-screen setting for the migrating user and launches MigrationLauncher; on failure it
 * reports reset success and closes the migration screen. On success, kind 3 rebuilds a user record
 * from values stored by the older app, saves it, hands the session to the OAuth SDK and starts a
 * sync; on failure it passes the error to the ActivityCallback. On success, kind 4 stores a new
 * push token and starts a sync. Other kinds do nothing on success and only null-check the message
 * on failure.
 */
package app.migration;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.auth.flow.ReminderPushHelper;
import app.auth.flow.TpaManager;
import app.biometric.BaseBiometricActivity;
import app.callbacks2.ResponseCallback;
import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.model3.UserConfig;
import app.oauth.ActivityCallback;
import app.phone.PassphraseDialogFragment;
import app.secret.TpaSecretHelper;
import app.login.LoginHelper;

import coroutines.CoroutineBuilders;
import app.verification2.CallbackAdapter;
import app.passphrase.PassphraseDialogFactory;
import host.ActivityHost;
import app.sync.SvgDecoder;
import app.prefs.PrefsHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.login.MigrationV2Activity;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.dialogs.AutoDismissDialogFragment;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MigrationStepListener implements ResponseCallback {
    public final int kind;
    /**
     * Their meaning depends on kind: for 0 they are the ActivityHost, MigrationFragment and
     * MigrationResetCallback; for 3 the LoginHelper, MigrationV2Activity and ActivityCallback; for
     * 4 the LandingPageActivity, the token string and the ZohoUser. A mismatched set throws
     * ClassCastException when the branch casts it.
     */
    public final Object target, payload, listener;

    public MigrationStepListener(Object target, Object payload, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public final void onFailure(String str) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "message");
                // Failure on kind 0 is still treated as completion: the step logs that a new
                // passphrase was created, tells the reset callback it succeeded, and then pops the
                // migration screen.
                AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION => V2 to V3 => CREATED NEW PASSPHRASE");
                ((MigrationResetCallback) this.listener).onSuccess();
                ((MigrationFragment) this.payload).popMigrationScreen();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(str, "message");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(str, "message");
                // The message goes to the feedback log before the ActivityCallback receives it, so
                // the log keeps the reason whatever the caller does with it.
                AppShortcuts.appendFeedbackLog("Mig:Dev update: Down ".concat(str));
                ((ActivityCallback) this.listener).onFailure(str);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(str, "message");
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "message");
                return;
        }
    }

    @Override
    public final void onSuccess() {
        Object listener = this.listener;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
                ActivityHost activityHost = (ActivityHost) target;
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = activityHost.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // A missing key gives 2. The value is then saved as a flag on the migrating user's
                // database row, keyed by that user's zuid.
                int defaultHomeScreen = sharedPreferences.getInt("defaultHomeScreen", 2);
                MigrationFragment migrationFragment = (MigrationFragment) payload;
                LannoVoDbHelper.updateUserFlag(defaultHomeScreen, migrationFragment.getCurrentUser().zuid);
                AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION => V2 to V3 => CREATED NEW PASSPHRASE");
                // The rest of the migration runs as a coroutine in the activity's lifecycle scope,
                // so it is cancelled if the activity is destroyed. MigrationLauncher receives the
                // fragment, the activity and the reset callback.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activityHost), null, null, new MigrationLauncher(migrationFragment, activityHost, (MigrationResetCallback) listener, null), 3);
                return;
            case 3:
                AppShortcuts.appendFeedbackLog("Mig:Dev update: Thump");
                Context appContext = LannoVoApplication.appContext;
                // These values come from the older app's storage through TpaSecretHelper and are
                // passed into the new user exactly as read.
                String savedZuid = TpaSecretHelper.getLannoVoApplication().readString("zuid");
                String savedName = TpaSecretHelper.getLannoVoApplication().readString("name");
                String savedAccessToken = TpaSecretHelper.getLannoVoApplication().readString("access_token");
                String savedRefreshToken = TpaSecretHelper.getLannoVoApplication().readString("refresh_token");
                String savedEmailId = TpaSecretHelper.getLannoVoApplication().readString("emailid");
                boolean isPrimary = TpaSecretHelper.getLannoVoApplication().readBoolean("isPrimary");
                int mfaMode = TpaSecretHelper.getLannoVoApplication().getSharedPreferences("preferences.xml", 0).getInt("mfamode", -1);
                // mfaMode from preferences.xml maps 2 to 0, 3 to 1, 5 to 2 and anything else
                // (including the -1 default when unset) to 0; the next argument is 1 only when
                // mfaMode is 2. For example, a stored mfamode of 3 yields 1 and 0.
                // The user is built from the old app's stored values; the constants (mode 1, setup
                // completed, MFA not disabled, verified, no encrypted device token yet) are those
                // MyZohoUtil.migrateFromV1ToV2 gives, and every other field keeps its default.
                ZohoUser zohoUser = new ZohoUser();
                zohoUser.setZuid(savedZuid);
                zohoUser.setFirstName(savedName);
                zohoUser.setLastName(savedName);
                zohoUser.setPrimary(isPrimary);
                zohoUser.setPreferredMode(mfaMode != 2 ? mfaMode != 3 ? mfaMode != 5 ? 0 : 2 : 1 : 0);
                zohoUser.setBioType(mfaMode == 2 ? 1 : 0);
                zohoUser.setMode(1);
                zohoUser.setEmailId(savedEmailId);
                zohoUser.setAccessToken(savedAccessToken);
                zohoUser.setRefreshToken(savedRefreshToken);
                zohoUser.setDisplayName(savedName);
                zohoUser.setSetupCompleted(true);
                zohoUser.setRestrictSignIn(TpaSecretHelper.getLannoVoApplication().readBoolean("isAccessRestricted"));
                zohoUser.setMfaDisabled(false);
                zohoUser.setVerified(true);
                zohoUser.setBaseUrl(TpaSecretHelper.getLannoVoApplication().readString("accounts-server"));
                zohoUser.setEncryptedDeviceToken("");
                zohoUser.setClientSecret(TpaSecretHelper.getLannoVoApplication().readString("cs"));
                zohoUser.setLocation(TpaSecretHelper.getLannoVoApplication().readString("location"));
                // gen_time falls back to 0 when the older app never stored one.
                zohoUser.setTotpCreatedTime(TpaSecretHelper.getLannoVoApplication().getSharedPreferences("preferences.xml", 0).getLong("gen_time", 0L));
                LannoVoDbHelper lannoVoDbHelper3 = LannoVoDbHelper.INSTANCE;
                // The user row is written before current_user_zuid is set to this zuid, and the
                // later AccountSessionHelper.getCurrentUser calls run after both writes.
                LannoVoDbHelper.updateUser(zohoUser);
                String deviceToken = PrefsHelper.getDeviceToken(TpaSecretHelper.getAppContext());
                // This throws if no device token is stored, which ends the step after the user row
                // has already been saved.
                Intrinsics.checkNotNull(deviceToken);
                zohoUser.storeFcmToken(deviceToken);
                PrefsHelper.putString(PrefsHelper.getPreferences(TpaSecretHelper.getAppContext()), "current_user_zuid", savedZuid);
                AppShortcuts.appendFeedbackLog("Mig:Dev update: Thump => MyZohoUtil => migrateFromV1ToV2");
                LoginHelper loginHelper = (LoginHelper) target;
                loginHelper.getClass();
                MigrationV2Activity migrationV2Activity = (MigrationV2Activity) payload;
                // The current user is looked up again instead of reusing zohoUser. If none is
                // found, the SDK hand-off is skipped and the migration goes on.
                ZohoUser currentUser2 = AccountSessionHelper.getCurrentUser();
                if (currentUser2 != null) {
                    String baseUrl = currentUser2.getBaseUrl();
                    // UserData carries the user's identity, location and base URL together with a
                    // fixed comma-separated list of OAuth scopes; the remaining literal flags are
                    // passed as they stand.
                    UserData userData = new UserData(currentUser2.getZuid(), currentUser2.getEmailId(), currentUser2.getDisplayName(), true, currentUser2.getLocation(), "aaaserver.profile.READ,aaaserver.profile.UPDATE,aaaserver.tpsecret.ALL,aaaserver.device.ALL,aaaserver.mfa.UPDATE,aaaserver.signinpreference.UPDATE,aaaserver.recovery.UPDATE,aaaserver.recovery.READ,aaaserver.recovery.DELETE,aaaserver.recovery.CREATE,aaaserver.usersessions.READ,aaaserver.usersessions.DELETE,aaaserver.userbackupcode.UPDATE,aaaserver.userpassword.UPDATE,aaaserver.mfalogout.DELETE,aaaserver.reauth.CREATE,aaaserver.reauth.UPDATE,aaaserver.userprofile.UPDATE,aaaserver.userprofile.READ,zohocontacts.userphoto.READ,zohoprofile.userphoto.READ,zohoprofile.userphoto.UPDATE,aaaserver.mobilerecovery.ALL,aaaserver.passkey.ALL,ZohoProfile.userinfo.READ,profile.userinfo.READ,ZohoARM.oneauthnotification.READ,ZohoARM.oneauthnotification.UPDATE,ZohoARM.yearendwrapped.READ,ZohoARM.armagentmobileapi.CREATE,ZohoVault.user.ALL,ZohoVault.secrets.ALL,ZohoVault.others.ALL,ZohoARM.securityscore.READ", baseUrl, true, "0", false, false);
                    String refreshToken = currentUser2.getRefreshToken();
                    String clientSecret = currentUser2.getClientSecret();
                    // The SDK instance for this activity gets the refresh token, access token and
                    // client secret, so it holds the migrated session.
                    IAMOAuth2SDK.a.a(migrationV2Activity).setLannoVoUserData(userData, refreshToken, currentUser2.getAccessToken(), clientSecret);
                    AppShortcuts.appendFeedbackLog("Mig:Dev update: Thump => setUserDataToSsoLKit");
                }
                // Marking the track dialog as shown is best effort: an exception is logged with
                // its message and the migration continues.
                try {
                    AppShortcuts.appendFeedbackLog("LoginHelper => migrateFromV1toV2 => MyZohoUtil().getCurrentUser() try/catch => try");
                    ZohoUser currentUser3 = AccountSessionHelper.getCurrentUser();
                    if (currentUser3 != null) {
                        currentUser3.setTrackDialogShown(true);
                        LannoVoDbHelper.updateUser(currentUser3);
                        AppShortcuts.appendFeedbackLog("LoginHelper => migrateFromV1toV2 => MyZohoUtil().getCurrentUser() try/catch => if");
                    } else {
                        AppShortcuts.appendFeedbackLog("LoginHelper => migrateFromV1toV2 => MyZohoUtil().getCurrentUser() try/catch => else");
                    }
                } catch (Exception e) {
                    AppShortcuts.appendFeedbackLog("LoginHelper => migrateFromV1toV2 => MyZohoUtil().getCurrentUser() try/catch => catch => " + e.getMessage());
                }
                Context appContext2 = LannoVoApplication.appContext;
                // After the SDK hand-off, the old setup flag is cleared, the stored access token
                // is blanked, and the older app's pkey is copied into the activity's preferences
                // before syncing.
                TpaSecretHelper.getLannoVoApplication().writeBoolean("mfa.setup.done", false);
                PrefsHelper.putString(PrefsHelper.getPreferences(TpaSecretHelper.getAppContext()), "access_token", "");
                String pKey = TpaSecretHelper.getLannoVoApplication().readString("pkey");
                PrefsHelper.putString(PrefsHelper.getPreferences(migrationV2Activity), "pkey", pKey);
                // Sync is the last step, and its outcome reaches the original ActivityCallback
                // through a CallbackAdapter.
                loginHelper.launchSync(migrationV2Activity, false, new CallbackAdapter((ActivityCallback) listener, 18));
                return;
            case 4:
                LandingPageActivity landingPageActivity = (LandingPageActivity) target;
                // The token from payload is stored under fcm_id and as the user's current token,
                // and the pending new token is cleared, before a new LoginHelper starts a sync
                // from the landing page.
                SharedPreferences preferences = PrefsHelper.getPreferences(landingPageActivity.getApplicationContext());
                String str = (String) payload;
                PrefsHelper.putString(preferences, "fcm_id", str);
                ZohoUser zohoUser3 = (ZohoUser) listener;
                zohoUser3.storeFcmToken(str);
                zohoUser3.storeNewFcmToken("");
                LoginHelper loginHelper1 = new LoginHelper();
                loginHelper1.startSync(landingPageActivity);
                return;
        }
    }
}
