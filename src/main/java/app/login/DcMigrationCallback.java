/*
 * Handles the server's reply to a domain (DC) migration request and, on success, moves the locally
 * stored user from its old ZUID to the new one. A successful body with a migration entry drives
 * the steps in order: update the user and the accounts-server preference, hand the move to
 * IAMOAuth2SDK, rewrite the local Room tables, rebuild AccountManager entries for SSO users, then
 * re-point the stored current-user ZUID. Each normal return dismisses the optional progress
 * dialog, sets AnalyticsLogger.enabled and reports to the optional listener. Failures go through
 * onActivityResult2 with a message, and success goes through onNewIntent2 with a launch_sync
 * intent.
 */
package app.login;


import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;

import app.analytics.AnalyticsEventLogger;
import app.callbacks2.ActivityResultListener;
import app.autolock.AppContextHolder;
import app.dialogs.AutoDismissDialogFragment;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.oauth.OAuthAction;
import app.prefs.PrefsHelper;

import account.DomainMigrationData;
import account.DomainMigrationSuccessResponse;


import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.database.ZohoUserDao;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Retrofit calls exactly one of onResponse or onFailure for each enqueued request.
 */
public final class DcMigrationCallback implements Callback {

    /**
     * May be null; every use is guarded, so in that case results are simply not delivered.
     */
    public final ActivityResultListener callback;
    public final Context context;
    /**
     * Optional; it is null-checked and dismissed before each normal return of both callbacks.
     */
    public final AutoDismissDialogFragment progressDialog;
    /**
     * Saved under the accounts-server preference only after the server confirms the migration.
     */
    public final String newDomain;
    /**
     * Mutated in place: its ZUID is replaced by the new one from the response before anything else
     * is migrated.
     */
    public final ZohoUser zohoUser;
    /**
     * Only used to reach the static LoginHelper.addAccountData when SSO accounts are re-created.
     */
    public final LoginHelper helper;

    public DcMigrationCallback(ZohoUser zohoUser, String newDomain, Context context, LoginHelper loginHelper, AutoDismissDialogFragment autoDismissDialogFragment, ActivityResultListener activityResultListener) {
        this.zohoUser = zohoUser;
        this.newDomain = newDomain;
        this.context = context;
        this.helper = loginHelper;
        this.progressDialog = autoDismissDialogFragment;
        this.callback = activityResultListener;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AutoDismissDialogFragment autoDismissDialogFragment = this.progressDialog;
        if (autoDismissDialogFragment != null) {
            autoDismissDialogFragment.dismiss();
        }
        AnalyticsLogger.enabled = true;
        AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain => API FAIL => " + t.getMessage());
        ActivityResultListener activityResultListener = this.callback;
        if (activityResultListener != null) {
            OAuthAction oAuthAction = OAuthAction.LAUNCH_SYNC;
            String message = t.getMessage();
            activityResultListener.onActivityResult2(oAuthAction, message == null ? "" : message, null);
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // Retrofit gives a null body for a non-2xx response, so that case ends up on the
        // rejected-response path at the end with an empty message.
        DomainMigrationSuccessResponse body = (DomainMigrationSuccessResponse) response.body();
        String fallback = "";
        ActivityResultListener activityResultListener = this.callback;
        // Both a present body and a passing isSuccessResponse check are needed; anything else
        // skips all migration and falls through to the failure branch below.
        if (body != null && AccountSessionHelper.isSuccessResponse("PUT", body)) {
            AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain => API SUCCESS");
            // Analytics failures are reported as non-fatals and never stop the migration; the same
            // pattern repeats after the SSO and database steps.
            try {
                CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                AnalyticsEventLogger.trackEventAndGroup("MIGRATION_API_SUCCESS-DC_MIGRATION", null);
                AnalyticsLogger.shared.logEventProtocol("MIGRATION_API_SUCCESS-DC_MIGRATION");
            } catch (Exception e) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(e, null);
                AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                e.printStackTrace();
                AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
            // Only the first migration entry is used; an empty list yields null, which is handled
            // as a failure even though the API call itself succeeded.
            DomainMigrationData domainMigrationData = (DomainMigrationData) CollectionsKt.firstOrNull(body.getMigration());
            if (domainMigrationData == null) {
                AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain => API SUCCESS => Response Null");
                if (activityResultListener != null) {
                    OAuthAction oAuthAction = OAuthAction.LAUNCH_SYNC;
                    String localizedMessage = body.getLocalizedMessage();
                    activityResultListener.onActivityResult2(oAuthAction, localizedMessage != null ? localizedMessage : fallback, null);
                }
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                }
                AnalyticsLogger.enabled = true;
                return;
            }
            String newZuid = domainMigrationData.getNewZuid();
            ZohoUser zohoUser = this.zohoUser;
            // A null new ZUID makes this check throw here, before the user or any preference has
            // been changed.
            Intrinsics.checkNotNullParameter(newZuid, "<set-?>");
            zohoUser.setZuid(newZuid);
            LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
            // The user is saved with its new ZUID; the row still stored under the old ZUID is
            // deleted separately, after the table updates.
            LannoVoDbHelper.updateUser(zohoUser);
            Context appContext = LannoVoApplication.appContext;
            LannoVoApplication application = AppContextHolder.getApplication();
            // The new domain is stored twice, in the application's preferences and in the
            // preferences of the given context.
            application.setPreference("accounts-server", this.newDomain);
            PrefsHelper.putString(PrefsHelper.getPrefs(this.context), "accounts-server", this.newDomain);
            com.google.gson.JsonElement oldDcLoc2 = domainMigrationData.getNewLocationMeta();
            String dcLocations;
            if (oldDcLoc2 != null) {
                dcLocations = oldDcLoc2.toString();
            } else {
                dcLocations = null;
            }
            // Location metadata from the response is preferred; when it is absent or blank, the
            // SDK's current DC locations are passed on instead.
            if (dcLocations == null || StringsKt.isBlank(dcLocations)) {
                dcLocations = String.valueOf(IAMOAuth2SDK.Companion.a(this.context).getDcLocations());
            }
            AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain => SSOkit MIGRATION NEXT");
            IAMOAuth2SDK.Companion companion = IAMOAuth2SDK.Companion;
            // The old ZUID's name is read before the SDK's migrateUserDomain call, so the lookup still
            // uses the record stored under the old ZUID.
            UserData userData = companion.a(this.context).getUserById(domainMigrationData.getOldZuid());
            String currByName = userData != null ? userData.location : null;
            // The SDK gets the old and new ZUID, the user's base URL and location and the chosen
            // DC locations before the local tables are rewritten.
            companion.a(this.context).migrateUserDomain(domainMigrationData.getOldZuid(), zohoUser.getZuid(), zohoUser.getBaseUrl(), zohoUser.getLocation(), dcLocations);
            AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain => LANNOVO MIGRATION NEXT");
            String oldZuid = domainMigrationData.getOldZuid();
            String updatedZuid = zohoUser.getZuid();
            Intrinsics.checkNotNullParameter(oldZuid, "oldZuid");
            Intrinsics.checkNotNullParameter(updatedZuid, "newZuid");
            AppDatabase appDatabase = LannoVoDbHelper.database;
            Intrinsics.checkNotNull(appDatabase);
            // Move every stored record from the old ZUID to the new one
            SupportSQLiteDatabase db = appDatabase.getOpenHelper().getWritableDatabase();
            // For each table, the groupId rewrite has to run before that table's zuid update,
            // because its WHERE clause still selects rows by the old ZUID; swapped, it would match
            // nothing. REPLACE swaps every occurrence of the old ZUID inside groupId, e.g. with
            // old 111 and new 222, groupId 111_abc becomes 222_abc.
            db.execSQL("UPDATE TPAGroup SET groupId = REPLACE(groupId, ?, ?) where zuid=?", new Object[]{oldZuid, updatedZuid, oldZuid});
            db.execSQL("UPDATE TPAGroup SET zuid = ? where zuid=?", new Object[]{updatedZuid, oldZuid});
            db.execSQL("UPDATE AdditionalGroupInfo SET groupId = REPLACE(groupId, ?, ?) where zuid=?", new Object[]{oldZuid, updatedZuid, oldZuid});
            db.execSQL("UPDATE AdditionalGroupInfo SET zuid=? WHERE zuid=?", new Object[]{updatedZuid, oldZuid});
            // Rows moved in AuthenticatorForWatch also get state set to 1 in the same statement.
            db.execSQL("UPDATE AuthenticatorForWatch SET state = 1,zuid = ? where zuid = ?", new Object[]{updatedZuid, oldZuid});
            db.execSQL("UPDATE TPASecrets SET groupId = REPLACE(groupId, ?, ?) where zuid=?", new Object[]{oldZuid, updatedZuid, oldZuid});
            db.execSQL("UPDATE TPASecrets SET zuid=? where zuid=?", new Object[]{updatedZuid, oldZuid});
            db.execSQL("UPDATE GroupModified SET groupId = REPLACE(groupId, ?, ?) where zuid=?", new Object[]{oldZuid, updatedZuid, oldZuid});
            db.execSQL("UPDATE GroupModified SET zuid=? where zuid=?", new Object[]{updatedZuid, oldZuid});
            db.execSQL("UPDATE TPAModified SET groupId = REPLACE(groupId, ?, ?) where zuid=?", new Object[]{oldZuid, updatedZuid, oldZuid});
            db.execSQL("UPDATE TPAModified SET zuid=? WHERE zuid=?", new Object[]{updatedZuid, oldZuid});
            db.execSQL("UPDATE UserConfig SET zuid=? WHERE zuid=?", new Object[]{updatedZuid, oldZuid});
            // This call, and the session and device-table calls below, take no ZUID, so they act
            // on their tables without reference to either ZUID.
            db.execSQL("DELETE FROM notificationdata");
            // Auth externals are re-pointed to the new ZUID, while the old ZUID's recovery numbers
            // and pending notifications are deleted rather than moved.
            appDatabase.authExternalDao().updateToZohoUser(oldZuid, updatedZuid);
            appDatabase.recoveryMobilesDao().deleteRecoveryNumber(oldZuid);
            appDatabase.pendingNotificationDao().deleteNotification(oldZuid);
            appDatabase.activeSessionDao().deleteAll();
            appDatabase.deviceDao().deleteAll();
            // Removes the user row that is still stored under the old ZUID.
            db.execSQL("DELETE FROM ZohoUser WHERE zuid = ?", new Object[]{oldZuid});
            // Only SSO-enabled users have AccountManager entries to rebuild: an email-named
            // account and a ZUID account, each removed and then added again with the user's new
            // data.
            if (zohoUser.isSSOEnabled()) {
                AccountManager accountManager = AccountManager.get(this.context);
                AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain => SSO USER");
                // This block has its own catch, so a failure with the email account is reported
                // and the ZUID account is still attempted.
                try {
                    Account[] accountsByType = accountManager.getAccountsByType("com.zoho.accounts.lannovo");
                    Intrinsics.checkNotNullExpressionValue(accountsByType, "getAccountsByType(...)");
                    Account oldAccount = null;
                    for (Account account : accountsByType) {
                        if (Intrinsics.areEqual(account.name, zohoUser.getEmailId())) {
                            oldAccount = account;
                            break;
                        }
                    }
                    // A missing old account is not an error; the new account is added either way.
                    if (oldAccount != null) {
                        accountManager.removeAccountExplicitly(oldAccount);
                    }
                    Account account2 = new Account(zohoUser.getEmailId(), "com.zoho.accounts.lannovo");
                    this.helper.getClass();
                    LoginHelper.addAccountData(accountManager, account2, zohoUser, this.context);
                } catch (Exception e2) {
                    AppShortcuts.trackEvent("SSO_MIGRATION_FAILED_OLD-DC_MIGRATION");
                    AppShortcuts.reportError(new Throwable(e2));
                }
                try {
                    Account[] accountsByType2 = accountManager.getAccountsByType("com.zoho.accounts.lannovo.zuid");
                    Intrinsics.checkNotNullExpressionValue(accountsByType2, "getAccountsByType(...)");
                    // Find the ZUID account of the old ZUID, by its full name when the user's name is known
                    Account account3 = null;
                    for (Account account : accountsByType2) {
                        boolean matches;
                        // Without the SDK name, the first account in the returned array whose name
                        // merely ends with the old ZUID is taken.
                        if (currByName != null) {
                            matches = Intrinsics.areEqual(account.name, currByName + domainMigrationData.getOldZuid());
                        } else {
                            String name = account.name;
                            Intrinsics.checkNotNullExpressionValue(name, "name");
                            matches = kotlin.text.StringsKt.endsWith(name, domainMigrationData.getOldZuid(), false);
                        }
                        if (matches) {
                            account3 = account;
                            break;
                        }
                    }
                    AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain => start ZUID SSO migration");
                    if (account3 != null) {
                        accountManager.removeAccountExplicitly(account3);
                    }
                    AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain =>OLD ZUID SSO removed");
                    // The replacement ZUID account is named after the user's decrypted location,
                    // which is also how MfaSetupCallback later looks it up.
                    Account account4 = new Account(zohoUser.decryptLocation(), "com.zoho.accounts.lannovo.zuid");
                    this.helper.getClass();
                    LoginHelper.addAccountData(accountManager, account4, zohoUser, this.context);
                    AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain =>New ZUID SSO Added");
                    try {
                        CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("SSO_MIGRATION_SUCCESS-DC_MIGRATION", null);
                        AnalyticsLogger.shared.logEventProtocol("SSO_MIGRATION_SUCCESS-DC_MIGRATION");
                    } catch (Exception e3) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e3, null);
                        AnalyticsLogger analyticsLogger2 = AnalyticsLogger.shared;
                        e3.printStackTrace();
                        AnalyticsLogger.sendEvent(analyticsLogger2, null, null, "kotlin.Unit", e3.getMessage(), 3);
                    }
                    AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain => SSO MIGRATION DONE");
                } catch (Exception e4) {
                    AppShortcuts.trackEvent("SSO_MIGRATION_FAILED-DC_MIGRATION");
                    AppShortcuts.reportError(new Throwable(e4));
                }
            }
            String oldZuid3 = domainMigrationData.getOldZuid();
            Context appContext2 = LannoVoApplication.appContext;
            // The current-user ZUID is re-pointed only when it belonged to the migrated user; a
            // missing value compares as the empty string and leaves it unchanged.
            String currentUserZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
            if (Intrinsics.areEqual(oldZuid3, currentUserZuid != null ? currentUserZuid : fallback)) {
                PrefsHelper.putString(PrefsHelper.getPrefs(this.context), "current_user_zuid", zohoUser.getZuid());
            }
            try {
                CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                AnalyticsEventLogger.trackEventAndGroup("DB_MIGRATION_SUCCESS-DC_MIGRATION", null);
                AnalyticsLogger.shared.logEventProtocol("DB_MIGRATION_SUCCESS-DC_MIGRATION");
            } catch (Exception e5) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(e5, null);
                AnalyticsLogger analyticsLogger3 = AnalyticsLogger.shared;
                e5.printStackTrace();
                AnalyticsLogger.sendEvent(analyticsLogger3, null, null, "kotlin.Unit", e5.getMessage(), 3);
            }
            AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain => DC MIGRATION DONE");
            AutoDismissDialogFragment autoDismissDialogFragment2 = this.progressDialog;
            if (autoDismissDialogFragment2 != null) {
                autoDismissDialogFragment2.dismiss();
            }
            AnalyticsLogger.enabled = true;
            // Success is reported through onNewIntent2 with a launch_sync intent, unlike the
            // failure paths, which use onActivityResult2 with a message.
            Intent intent = new Intent("launch_sync");
            if (activityResultListener != null) {
                activityResultListener.onNewIntent2(OAuthAction.LAUNCH_SYNC, intent);
            }
            return;
        }
        // Rejected or empty response: nothing local has changed, and the body's localized message,
        // or an empty string, is passed to the listener.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AnalyticsLogger.enabled = true;
        AppShortcuts.appendFeedbackLog("LoginHelper => DC migration => migrateUserDomain => API FAIL => " + (body != null ? body.getLocalizedMessage() : null));
        if (activityResultListener != null) {
            OAuthAction oAuthAction2 = OAuthAction.LAUNCH_SYNC;
            String localizedMessage2 = fallback;
            if (body != null) {
                String message = body.getLocalizedMessage();
                if (message != null) {
                    localizedMessage2 = message;
                }
            }
            activityResultListener.onActivityResult2(oAuthAction2, localizedMessage2, null);
        }
    }
}
