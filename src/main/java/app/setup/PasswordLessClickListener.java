/*
 * Handles the buttons on the password-less preference screen; clickType decides which action a
 * given listener instance runs. Values 0 and 3 keep password sign-in, values 1 and 2 choose
 * password-less, and any other value skips the choice. Each action first records an analytics
 * event, whose failures are caught and reported, then changes the activity. Keep and choose set
 * isPasswordless and start authentication. Skip closes the screen, first storing a skipped flag
 * and opening the landing page when the screen was reached from login.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.prefs.PrefsHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PasswordLessClickListener implements View.OnClickListener {
    // Selects which button of the screen this listener serves.
    public final int clickType;
    public final PasswordLessActivity activity;

    public PasswordLessClickListener(PasswordLessActivity passwordLessActivity, int i) {
        this.clickType = i;
        this.activity = passwordLessActivity;
    }

    @Override
    public final void onClick(View view) {
        PasswordLessActivity passwordLessActivity = this.activity;
        // Example: a listener built with 2 behaves exactly like one built with 1, and one built
        // with 7 or -1 takes the skip path.
        switch (this.clickType) {
            case 0: {
                int defaultValue = PasswordLessActivity.DEFAULT_VALUE;
                // Analytics runs first and its exceptions are swallowed, so a logging failure
                // never blocks the click's real action.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEvent("KEEP_USING_PASSWORD_CLICKED-PASSWORDLESS_PREFERENCE", null);
                    AnalyticsLogger.INSTANCE.logEvent("KEEP_USING_PASSWORD_CLICKED-PASSWORDLESS_PREFERENCE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.logErrorWithDefaults(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // The flag is set before startAuthentication is called, so the user's choice is
                // already in place when that call runs.
                passwordLessActivity.isPasswordless = false;
                passwordLessActivity.startAuthentication();
                return;
            }
            // Choose password-less: logs the go-password-less event, then starts authentication
            // with the flag set to true.
            case 1: {
                int defaultValue = PasswordLessActivity.DEFAULT_VALUE;
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEvent("GO_PASSWORDLESS_CLICKED-PASSWORDLESS_PREFERENCE", null);
                    AnalyticsLogger.INSTANCE.logEvent("GO_PASSWORDLESS_CLICKED-PASSWORDLESS_PREFERENCE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.logErrorWithDefaults(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                passwordLessActivity.isPasswordless = true;
                passwordLessActivity.startAuthentication();
                return;
            }
            // Same event and effect as case 1, so either clickType value can be used for a
            // go-password-less button.
            case 2: {
                int defaultValue = PasswordLessActivity.DEFAULT_VALUE;
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEvent("GO_PASSWORDLESS_CLICKED-PASSWORDLESS_PREFERENCE", null);
                    AnalyticsLogger.INSTANCE.logEvent("GO_PASSWORDLESS_CLICKED-PASSWORDLESS_PREFERENCE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.logErrorWithDefaults(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                passwordLessActivity.isPasswordless = true;
                passwordLessActivity.startAuthentication();
                return;
            }
            // Same event and effect as case 0: the password stays and authentication still starts.
            case 3: {
                int defaultValue = PasswordLessActivity.DEFAULT_VALUE;
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEvent("KEEP_USING_PASSWORD_CLICKED-PASSWORDLESS_PREFERENCE", null);
                    AnalyticsLogger.INSTANCE.logEvent("KEEP_USING_PASSWORD_CLICKED-PASSWORDLESS_PREFERENCE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.logErrorWithDefaults(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                passwordLessActivity.isPasswordless = false;
                passwordLessActivity.startAuthentication();
                return;
            }
            // Any clickType outside 0 to 3 means skip; this case does not start authentication.
            default: {
                int defaultValue = PasswordLessActivity.DEFAULT_VALUE;
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEvent("SKIP_PASSWORDLESS_CLICKED-PASSWORDLESS_PREFERENCE", null);
                    AnalyticsLogger.INSTANCE.logEvent("SKIP_PASSWORDLESS_CLICKED-PASSWORDLESS_PREFERENCE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.logErrorWithDefaults(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // The extra defaults to false when absent, so only a launch that set it to true
                // stores the skip flag and opens the landing page.
                if (passwordLessActivity.getIntent().getBooleanExtra("VIA_LOGIN", false)) {
                    Context applicationContext = passwordLessActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // Stores a persistent isSkipped preference set to true, which outlives this
                    // screen.
                    PrefsHelper.putPref(PrefsHelper.getPrefs(applicationContext), "isSkipped", Boolean.TRUE);
                    passwordLessActivity.startActivity(new Intent(passwordLessActivity, LandingPageActivity.class));
                }
                // Result code 0 is Activity.RESULT_CANCELED, so the caller sees a cancel on both
                // skip paths, with or without the login extra.
                passwordLessActivity.setResult(0);
                passwordLessActivity.finish();
                return;
            }
        }
    }
}
