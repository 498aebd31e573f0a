/*
 * Decides whether to ask the user for a store rating, and opens the app's store listing. The
 * prompt shows only while the saved rating status is not GIVE_RATING_CLICKED and at least one
 * usage counter has reached its threshold. Opening the listing first logs an analytics event, then
 * tries a market: link, and falls back to the web store page if that fails.
 */
package app.paywall;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.biometric.BaseBiometricActivity;
import app.notification.RatingChoice;
import kotlin.jvm.internal.Intrinsics;

public abstract class RatingPromptKt {
    public static final boolean shouldShowRatingPrompt(BaseBiometricActivity baseBiometricActivity) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = baseBiometricActivity.getSharedPreferences("com.zoho.myzoho.prefs", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        // A missing status reads as -1, which no ordinal equals, so a fresh install goes on to the
        // counter checks.
        if (prefs.getInt("app_rating_status", -1) == RatingChoice.GIVE_RATING_CLICKED.ordinal()) {
            return false;
        }
        // Any one threshold is enough: tpa_action_count of 15, push_approve_count of 10, or
        // smart_sign_in_count of 5.
        if (prefs.getInt("tpa_action_count", 0) >= 15 || prefs.getInt("push_approve_count", 0) >= 10 || prefs.getInt("smart_sign_in_count", 0) >= 5) {
            return true;
        }
        return false;
    }

    public static final void openStoreListing(Activity activity) {
        try {
            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
            AnalyticsEventLogger.logEvent("REDIRECTED_TO_STORE-IN_APP_STORE_ACTIONS", null);
            AnalyticsLogger.shared.logEventProtocol("REDIRECTED_TO_STORE-IN_APP_STORE_ACTIONS");
        } catch (Exception e) {
            ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
            zennonixNonFatals.getClass();
            ZennonixNonFatals.a(e, null);
            AnalyticsLogger logger = AnalyticsLogger.shared;
            e.printStackTrace();
            AnalyticsLogger.sendError(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
        }
        try {
            Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
            activity.startActivity(new Intent("android.intent.action.VIEW", marketUri));
        } catch (Exception unused) {
            Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(new Intent("android.intent.action.VIEW", webUri));
        }
    }
}
