/*
 * Click handler for the personalize screen, where one class serves several buttons and the action
 * number fixed at construction picks the behaviour. Actions 0 and 2 switch which home tab section
 * is shown and store a per-user flag. Actions 3 to 5 choose a dark, light or follow-system theme.
 * Action 1 opens the language picker, and any other value closes the activity. Each branch except
 * 1 and the default first logs an analytics event in a guarded block, so a logging failure never
 * stops the UI change that follows.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.prefs.PrefsHelper;
import androidx.appcompat.app.AppCompatDelegate;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.language.LanguagePickerActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.PersonalizeActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PersonalizeClickListener implements View.OnClickListener {
    /**
     * Chosen by the creating activity and never changed; values 0 to 5 have their own branches,
     * and anything else finishes the activity.
     */
    public final int action;
    public final PersonalizeActivity activity;

    public PersonalizeClickListener(PersonalizeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Remains null unless the activity has a signed-in user session.
        String userId = null;
        PersonalizeActivity pv = this.activity;
        switch (action) {
            case 0 -> {
                int i = PersonalizeActivity.DEFAULT_FLAGS;
                // If trackEventAndGroup throws, logEventProtocol is skipped too; the catch reports
                // the exception as a non-fatal, prints it, and logs it, and then the click carries
                // on.
                try {
                    CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("HOME_TAB_MFA_TAB_CLICKED-PERSONALIZE", null);
                    AnalyticsLogger.shared.logEventProtocol("HOME_TAB_MFA_TAB_CLICKED-PERSONALIZE");
                } catch (Exception ex) {
                    ZennonixNonFatals.record(ex, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    ex.printStackTrace();
                    AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                }
                LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                ZohoUser user = pv.userSession;
                if (user != null) {
                    userId = user.getZuid();
                }
                // Throws NullPointerException when there is no user session, so the flag is never
                // written for a missing user.
                Intrinsics.checkNotNull(userId);
                // Persists flag 2 for this user; the other tab branch writes 6 instead.
                LannoVoDbHelper.updateUserFlag(2, userId);
                // The two arguments are swapped in the authenticator branch, so each choice shows
                // one section and hides the other.
                pv.setSectionVisibility(0, 4);
                return;
            }
            case 1 -> {
                int i = PersonalizeActivity.DEFAULT_FLAGS;
                // Opens LanguagePickerActivity with no extras and logs no event.
                Intent intent = new Intent(pv, LanguagePickerActivity.class);
                pv.startActivity(intent);
                return;
            }
            case 2 -> {
                int i = PersonalizeActivity.DEFAULT_FLAGS;
                try {
                    CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("HOME_TAB_AUTHENTICATOR_TAB_CLICKED-PERSONALIZE", null);
                    AnalyticsLogger.shared.logEventProtocol("HOME_TAB_AUTHENTICATOR_TAB_CLICKED-PERSONALIZE");
                } catch (Exception ex) {
                    ZennonixNonFatals.record(ex, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    ex.printStackTrace();
                    AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                }
                LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                ZohoUser user = pv.userSession;
                if (user != null) {
                    userId = user.getZuid();
                }
                Intrinsics.checkNotNull(userId);
                LannoVoDbHelper.updateUserFlag(6, userId);
                pv.setSectionVisibility(4, 0);
                return;
            }
            case 3 -> {
                int i = PersonalizeActivity.DEFAULT_FLAGS;
                try {
                    CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("THEME_DARK_CLICKED-PERSONALIZE", null);
                    AnalyticsLogger.shared.logEventProtocol("THEME_DARK_CLICKED-PERSONALIZE");
                } catch (Exception ex) {
                    ZennonixNonFatals.record(ex, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    ex.printStackTrace();
                    AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                }
                Context appContext = pv.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                SharedPreferences prefs = PrefsHelper.getPrefs(appContext);
                // The saved app_theme value matches the night mode for dark (2) and light (1).
                // Follow-system is saved as 0 but applied as -1.
                PrefsHelper.putInt(prefs, "app_theme", 2);
                // Applies dark mode app-wide at once; AppCompat recreates started activities as
                // needed.
                AppCompatDelegate.setDefaultNightMode(2);
                // Refreshes the on-screen selection marks to match the new theme.
                pv.updateThemeIndicators(2);
                return;
            }
            case 4 -> {
                int i = PersonalizeActivity.DEFAULT_FLAGS;
                try {
                    CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("THEME_LIGHT_CLICKED-PERSONALIZE", null);
                    AnalyticsLogger.shared.logEventProtocol("THEME_LIGHT_CLICKED-PERSONALIZE");
                } catch (Exception ex) {
                    ZennonixNonFatals.record(ex, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    ex.printStackTrace();
                    AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                }
                Context appContext = pv.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                SharedPreferences prefs = PrefsHelper.getPrefs(appContext);
                PrefsHelper.putInt(prefs, "app_theme", 1);
                AppCompatDelegate.setDefaultNightMode(1);
                pv.updateThemeIndicators(1);
                return;
            }
            case 5 -> {
                int i = PersonalizeActivity.DEFAULT_FLAGS;
                try {
                    CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("THEME_FOLLOW_SYSTEM_CLICKED-PERSONALIZE", null);
                    AnalyticsLogger.shared.logEventProtocol("THEME_FOLLOW_SYSTEM_CLICKED-PERSONALIZE");
                } catch (Exception ex) {
                    ZennonixNonFatals.record(ex, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    ex.printStackTrace();
                    AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                }
                Context appContext = pv.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                SharedPreferences prefs = PrefsHelper.getPrefs(appContext);
                PrefsHelper.putInt(prefs, "app_theme", 0);
                // MODE_NIGHT_FOLLOW_SYSTEM; the indicator call below still takes the stored value
                // 0.
                AppCompatDelegate.setDefaultNightMode(-1);
                pv.updateThemeIndicators(0);
                return;
            }
            default -> {
                int i = PersonalizeActivity.DEFAULT_FLAGS;
                // Any action outside 0 to 5 closes the screen, which suits a back or close button.
                pv.finish();
                return;
            }
        }
    }
}
