/*
 * Button actions for an in-app rating prompt. Each one dismisses the dialog first, logs an
 * analytics event and stores a RatingChoice ordinal under app_rating_status in shared preferences.
 * Variant 0 switches the stored status between two values and sets three counters negative.
 * Variant 1 stores GIVE_RATING_CLICKED and starts the Play in-app review flow. Any other variant
 * stores GIVE_FEEDBACK_CLICKED, sets the counters much lower and calls
 * AppShareHelper.instance.openFeedback. Analytics and review errors are caught.
 */
package app.auth.flow;

import app.analytics.AnalyticsEventLogger;
import app.core.TaskDispatcher;
import app.notification.RatingChoice;
import app.prefs.PrefsHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import org.json.JSONException;

import zennonix.feedback.AppShareHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RatingPromptActions implements Function0 {
        public final int variant;
        public final DialogManager owner;
        public final Activity activity;

        public RatingPromptActions(DialogManager dialogManager, Activity activity2, int i) {
            this.variant = i;
            this.owner = dialogManager;
            this.activity = activity2;
        }

        @Override
        public final Object invoke() {
            Unit unit = Unit.INSTANCE;
            Activity activity2 = this.activity;
            DialogManager dialogManager = this.owner;
            switch (this.variant) {
                case 0:
                    dialogManager.dismiss();
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("CUSTOM_RATING_PROMPT_DISMISSED-IN_APP_STORE_ACTIONS", null);
                        AnalyticsLogger.shared.logEventProtocol("CUSTOM_RATING_PROMPT_DISMISSED-IN_APP_STORE_ACTIONS");
                    } catch (Exception e2) {
                        ZennonixNonFatals.a(e2, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        e2.printStackTrace();
                        AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", e2.getMessage(), 3);
                    }
                    SharedPreferences prefs = PrefsHelper.getPrefs(activity2);
                    // If the stored status is already DISMISSED, it becomes GIVE_RATING_CLICKED
                    // and the counters are left alone. Otherwise, including a missing key that
                    // reads -1, it becomes DISMISSED and the counters are reset. Ordinals are
                    // stored, so reordering the RatingChoice constants changes what saved values
                    // mean.
                    if (prefs.getInt("app_rating_status", -1) == RatingChoice.DISMISSED.ordinal()) {
                        PrefsHelper.putInt(PrefsHelper.getPrefs(activity2), "app_rating_status", RatingChoice.GIVE_RATING_CLICKED.ordinal());
                    } else {
                        PrefsHelper.putInt(PrefsHelper.getPrefs(activity2), "app_rating_status", RatingChoice.DISMISSED.ordinal());
                        // The counters are overwritten, not added to: tpa_action_count becomes
                        // -15, push_approve_count -10 and smart_sign_in_count -5, whatever they
                        // held before.
                        PrefsHelper.putInt(prefs, "tpa_action_count", -15);
                        PrefsHelper.putInt(prefs, "push_approve_count", -10);
                        PrefsHelper.putInt(prefs, "smart_sign_in_count", -5);
                    }
                    return unit;
                case 1:
                    dialogManager.dismiss();
                    // Stored before the review flow starts, so it stays saved even if the review
                    // request fails.
                    PrefsHelper.putInt(PrefsHelper.getPrefs(activity2), "app_rating_status", RatingChoice.GIVE_RATING_CLICKED.ordinal());
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("CUSTOM_RATING_PROMPT_RATE_CLICKED-IN_APP_STORE_ACTIONS", null);
                        AnalyticsLogger.shared.logEventProtocol("CUSTOM_RATING_PROMPT_RATE_CLICKED-IN_APP_STORE_ACTIONS");
                    } catch (Exception e3) {
                        ZennonixNonFatals.a(e3, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        e3.printStackTrace();
                        AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", e3.getMessage(), 3);
                    }
                    try {
                        Context applicationContext = activity2.getApplicationContext();
                        // Falls back to the activity itself when there is no application context.
                        if (applicationContext == null) {
                            applicationContext = activity2;
                        }
                        ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
                        Task requestReviewFlow = reviewManager.requestReviewFlow();
                        // A TaskDispatcher built with 17, the activity and this manager handles
                        // completion of the review task, and this method returns without waiting
                        // for it.
                        requestReviewFlow.addOnCompleteListener(new TaskDispatcher(17, activity2, reviewManager));
                    } catch (Exception e4) {
                        // Wrapping gives the report a Throwable whose cause is the original
                        // exception.
                        Throwable th = new Throwable(e4);
                        try {
                            ZennonixNonFatals.a(th, null);
                        } catch (Exception e5) {
                            // the reporter may throw JSONException without declaring it
                            if (!(e5 instanceof JSONException)) {
                                // Exceptions other than JSONException thrown while reporting
                                // escape the click handler.
                                throw e5;
                            }
                            e5.printStackTrace();
                        }
                    }
                    return unit;
                default:
                    dialogManager.dismiss();
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("CUSTOM_RATING_PROMPT_FEEDBACK_CLICKED-IN_APP_STORE_ACTIONS", null);
                        AnalyticsLogger.shared.logEventProtocol("CUSTOM_RATING_PROMPT_FEEDBACK_CLICKED-IN_APP_STORE_ACTIONS");
                    } catch (Exception e5) {
                        ZennonixNonFatals.a(e5, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        e5.printStackTrace();
                        AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", e5.getMessage(), 3);
                    }
                    // The status is stored before the counters, which are set to -135, -90 and
                    // -45, nine times the values variant 0 writes.
                    PrefsHelper.putInt(PrefsHelper.getPrefs(activity2), "app_rating_status", RatingChoice.GIVE_FEEDBACK_CLICKED.ordinal());
                    SharedPreferences prefs2 = PrefsHelper.getPrefs(activity2);
                    PrefsHelper.putInt(prefs2, "tpa_action_count", -135);
                    PrefsHelper.putInt(prefs2, "push_approve_count", -90);
                    PrefsHelper.putInt(prefs2, "smart_sign_in_count", -45);
                    // Runs last, after the analytics and preference writes, so those are saved
                    // even if it throws.
                    AppShareHelper.instance.openFeedback(activity2);
                    return unit;
            }
        }
    }
