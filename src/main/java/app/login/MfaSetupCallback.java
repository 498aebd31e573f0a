/*
 * Handles the server's reply to a request that changes the device's MFA mode, and on success
 * records the new settings locally before starting a sync.
 * AccountSessionHelper.handleResponseForActivity decides success. The ZohoUser is then updated and
 * saved through LannoVoDbHelper, its two AccountManager entries receive the new MFA flags, an
 * analytics event named after the preferred mode is logged, and LoginHelper.launchSyncForUser
 * runs. On a network failure or a rejected response, the message listener gets an error text
 * instead.
 */
package app.login;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;

import app.analytics.AnalyticsEventLogger;
import app.callbacks2.MessageListener;
import app.dispatch5.ResumeCallback;
import app.model2.SetupMfaResponse;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import account.ErrorResponse;


import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class MfaSetupCallback implements Callback {

    public final Activity activity;
    /**
     * On success these three values are written to the user as mode, bio type and preferred mode,
     * in that order.
     */
    public final int mode;
    public final int mfaFlag;
    public final int preferredMode;
    /**
     * Receives every user-visible error text; it is never null-checked, so it must be provided.
     */
    public final MessageListener errorView;
    public final ZohoUser zohoUser;
    public final LoginHelper helper;

    public MfaSetupCallback(Activity activity, ZohoUser zohoUser, int mode, int mfaFlag, int preferredMode, LoginHelper loginHelper, MessageListener messageListener) {
        this.activity = activity;
        this.zohoUser = zohoUser;
        this.mode = mode;
        this.mfaFlag = mfaFlag;
        this.preferredMode = preferredMode;
        this.helper = loginHelper;
        this.errorView = messageListener;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        try {
            if (false) {
                throw (JSONException) null;
            }
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(t, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String string = this.activity.getString(R.string.msg_something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.errorView.onInput(string);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // SetupMfaResponse is assigned to an ErrorResponse here, so its localized message is
        // available to the failure path below.
        ErrorResponse errorResponse = (SetupMfaResponse) response.body();
        AccountSessionHelper accountSessionHelper = new AccountSessionHelper();
        Activity activity = this.activity;
        // Success is whatever handleResponseForActivity returns for this PUT reply, with the
        // activity passed in.
        boolean handled = AccountSessionHelper.handleResponseForActivity(accountSessionHelper, activity, "PUT", errorResponse);
        MessageListener messageListener = this.errorView;
        String msg = null;
        if (handled) {
            ZohoUser zohoUser = this.zohoUser;
            zohoUser.setMode(this.mode);
            zohoUser.setBioType(this.mfaFlag);
            int preferredMode = this.preferredMode;
            zohoUser.setPreferredMode(preferredMode);
            // All the changed fields are written together by the single updateUser call that
            // follows.
            zohoUser.setSetupCompleted(true);
            zohoUser.setMfaDisabled(true);
            LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
            LannoVoDbHelper.updateUser(zohoUser);
            // Two AccountManager entries mirror the MFA state: the ZUID account, found by the
            // decrypted location, and the email account. A missing entry is skipped without error.
            AccountManager accountManager = AccountManager.get(activity);
            Account[] accountsByType = accountManager.getAccountsByType("com.zoho.accounts.lannovo.zuid");
            Intrinsics.checkNotNullExpressionValue(accountsByType, "getAccountsByType(...)");
            Account account2 = null;
            for (Account account3 : accountsByType) {
                if (Intrinsics.areEqual(account3.name, zohoUser.decryptLocation())) {
                    account2 = account3;
                    break;
                }
            }
            if (account2 != null) {
                // AccountManager user data holds strings, so the flags are stored as text, e.g.
                // true is stored as "true".
                accountManager.setUserData(account2, "mfa_with_biometric_configured", String.valueOf(zohoUser.hasBioSetup()));
                accountManager.setUserData(account2, "mfa_setup_completed", String.valueOf(zohoUser.getSetupCompleted()));
            }
            Account[] accountsByType2 = accountManager.getAccountsByType("com.zoho.accounts.lannovo");
            Intrinsics.checkNotNullExpressionValue(accountsByType2, "getAccountsByType(...)");
            Account account = null;
            for (Account account4 : accountsByType2) {
                if (Intrinsics.areEqual(account4.name, zohoUser.getEmailId())) {
                    account = account4;
                    break;
                }
            }
            if (account != null) {
                accountManager.setUserData(account, "mfa_with_biometric_configured", String.valueOf(zohoUser.hasBioSetup()));
                accountManager.setUserData(account, "mfa_setup_completed", String.valueOf(zohoUser.getSetupCompleted()));
            }
            String str;
            // Preferred mode 1 logs SCAN_QR and 2 logs TOTP; any other value, e.g. 0 or 3, logs
            // PUSH.
            if (preferredMode != 1) {
                if (preferredMode != 2) {
                    str = "PUSH-POPULAR_PREFERRED_MODE";
                } else {
                    str = "TOTP-POPULAR_PREFERRED_MODE";
                }
            } else {
                str = "SCAN_QR-POPULAR_PREFERRED_MODE";
            }
            // Analytics failures are reported as non-fatals and do not stop the sync from
            // starting.
            try {
                CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                AnalyticsEventLogger.trackEventAndGroup(str, null);
                AnalyticsLogger.shared.logEventProtocol(str);
            } catch (Exception e) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(e, null);
                AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                e.printStackTrace();
                AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
            // The sync is started for the user's ZUID, and the ResumeCallback is given the same
            // error listener and the activity.
            ResumeCallback resumeCallback = new ResumeCallback(28, messageListener, activity);
            String zuid = zohoUser.getZuid();
            this.helper.launchSyncForUser(activity, resumeCallback, zuid);
            return;
        }
        if (errorResponse != null) {
            msg = errorResponse.getLocalizedMessage();
        }
        // A missing or empty server message falls back to the generic string, so the listener
        // never receives an empty text.
        if (msg == null || msg.length() == 0) {
            msg = activity.getString(R.string.msg_something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
        }
        messageListener.onInput(msg);
    }
}
