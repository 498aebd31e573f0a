/*
 * Handles the result of a scope-enhance request, logging the outcome and passing it to an optional
 * PassphraseConfirmCallback. Success logs a TRUE-ENHANCE_TOKEN event and calls back onSuccess. On
 * failure the token's status picks the branch: seamless_enhance_failed opens a dialog whose action
 * retries with the held sdk and userData, and scope_already_enhanced counts as success. Every
 * other code, including a null token, logs FALSE-ENHANCE_TOKEN with a reason and calls back
 * onFailure.
 */
package app.auth.flow;

import com.zoho.accounts.zohoaccounts.EnhanceTokenCallback;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsEventLogger;
import app.core.DialogController;
import app.migration.PassphraseConfirmCallback;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import reauth.EnhanceRetryAction;

public final class EnhanceScopeCallback extends EnhanceTokenCallback {
    public final PassphraseConfirmCallback callback;
    public final AppCompatActivity activity;
    public final boolean reLogin;
    public final IAMOAuth2SDK sdk;
    public final UserData userData;

    public EnhanceScopeCallback(PassphraseConfirmCallback passphraseConfirmCallback, AppCompatActivity activityHost, boolean reLogin, IAMOAuth2SDK sdk, UserData userData) {
        this.callback = passphraseConfirmCallback;
        this.activity = activityHost;
        this.reLogin = reLogin;
        this.sdk = sdk;
        this.userData = userData;
    }

    @Override
    public final void onSuccess() {
        AppShortcuts.appendFeedbackLog("Enhance Scope Success");
        try {
            AnalyticsEventLogger.logEvent("TRUE-ENHANCE_TOKEN", null);
            // The same event goes to both loggers; if the first call fails the second is skipped,
            // but the callback below is still reached.
            AnalyticsLogger.shared.logEventProtocol("TRUE-ENHANCE_TOKEN");
        } catch (Exception exd) {
            ZennonixNonFatals.a(exd, null);
            exd.printStackTrace();
            AnalyticsLogger.sendEvent$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", exd.getMessage(), 3);
        }
        PassphraseConfirmCallback passphraseConfirmCallback = this.callback;
        if (passphraseConfirmCallback != null) {
            passphraseConfirmCallback.onSuccess();
        }
    }

    @Override
    public final void onFailure(IAMToken token) {
        IAMErrorCodes tokenError;
        // errorCode ends up as the token's status, or null when the token or its status is null.
        IAMErrorCodes errorCode = null;
        if (token != null) {
            tokenError = token.getStatus();
        } else {
            tokenError = null;
        }
        if (tokenError != null) {
            errorCode = tokenError;
        }
        AppShortcuts.appendFeedbackLog("Enhance Scope Fail : " + (errorCode != null ? errorCode.name() : null));
        PassphraseConfirmCallback passphraseConfirmCallback = this.callback;
        IAMErrorCodes seamlessEnhanceFailed = IAMErrorCodes.seamless_enhance_failed;
        if (errorCode == seamlessEnhanceFailed) {
            DialogController dialogController = new DialogController('\0', 26);
            AppCompatActivity activityHost = this.activity;
            String string = activityHost.getString(2131951950);
            // reLogin only chooses between two message texts; the title and button text are the
            // same in both cases.
            String string2 = this.reLogin ? activityHost.getString(2131951844) : activityHost.getString(2131951843);
            Intrinsics.checkNotNull(string2);
            // The callback is not called on this branch; it is handed to EnhanceRetryAction
            // together with the error code.
            dialogController.showMessageDialog(activityHost, string, string2, activityHost.getString(2131953343), false, new EnhanceRetryAction(this.sdk, this.userData, passphraseConfirmCallback, errorCode));
            return;
        }
        // An already enhanced scope needs no further work and is reported as success.
        if (errorCode == IAMErrorCodes.scope_already_enhanced) {
            if (passphraseConfirmCallback != null) {
                passphraseConfirmCallback.onSuccess();
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        String reason;
        if (errorCode == null || (reason = errorCode.getDescription()) == null) {
            // A missing code is logged as the text "null", whereas the callback below gets "" for
            // the same case.
            reason = "null";
        }
        try {
            jSONObject.put("reason", reason);
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, so neither the event nor the
            // callback follows.
            throw new RuntimeException(e);
        }
        try {
            AnalyticsEventLogger.logEvent("FALSE-ENHANCE_TOKEN", jSONObject);
        } catch (Exception exd) {
            ZennonixNonFatals.a(exd, null);
        }
        // With a null callback the failure is only logged.
        if (passphraseConfirmCallback != null) {
            String description;
            if (errorCode == null || (description = errorCode.getDescription()) == null) {
                description = "";
            }
            passphraseConfirmCallback.onFailure(description);
        }
    }
}
