/*
 * Handles taps on the themes screen: mode 0 closes the activity, 1 picks dark, 2 picks light, and
 * any other value follows the system setting. Each theme choice saves a code under "app_theme",
 * applies the matching AppCompatDelegate night mode, then tells the activity which code to mark as
 * selected. Dark and light choices log an analytics event first.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.prefs.PrefsHelper;

import com.zoho.accounts.lannovo.v2.ui.settings.ThemesActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

public final class ThemeClickListener implements View.OnClickListener {
    /**
     * Fixed per button when the listener is built; only 0, 1 and 2 have their own branch.
     */
    public final int mode;
    public final ThemesActivity activity;

    public ThemeClickListener(ThemesActivity themesActivity, int i) {
        this.mode = i;
        this.activity = themesActivity;
    }

    @Override
    public final void onClick(View view) {
        ThemesActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                try {
                    AnalyticsEventLogger.log("DARK_MODE-THEMES", null);
                    AnalyticsLogger.shared.trackEvent("DARK_MODE-THEMES");
                } catch (Exception e) {
                    // A logging failure is reported as a non-fatal and swallowed, so the theme
                    // change below still runs.
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }


                Context applicationContext = activity.getApplicationContext();
                // The saved code 2 equals AppCompatDelegate.MODE_NIGHT_YES, the same value applied
                // on the next line.
                PrefsHelper.putValue(PrefsHelper.getPreferences(applicationContext), "app_theme", 2);
                AppCompatDelegate.setDefaultNightMode(2);
                activity.updateSelectedTheme(2);
                return;
            case 2:
                try {
                    AnalyticsEventLogger.log("LIGHT_MODE-THEMES", null);
                    AnalyticsLogger.shared.trackEvent("LIGHT_MODE-THEMES");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }

                Context applicationContext2 = activity.getApplicationContext();
                // Code 1 equals MODE_NIGHT_NO, so the stored and applied values match here as
                // well.
                PrefsHelper.putValue(PrefsHelper.getPreferences(applicationContext2), "app_theme", 1);
                AppCompatDelegate.setDefaultNightMode(1);
                activity.updateSelectedTheme(1);
                return;
            // No analytics event is sent for the system choice.
            default:
                Context applicationContext3 = activity.getApplicationContext();
                // Here the stored code 0 differs from the applied -1 (MODE_NIGHT_FOLLOW_SYSTEM),
                // so any reader of "app_theme" must map 0 back to -1 instead of passing it
                // straight to AppCompatDelegate.
                PrefsHelper.putValue(PrefsHelper.getPreferences(applicationContext3), "app_theme", 0);
                AppCompatDelegate.setDefaultNightMode(-1);
                activity.updateSelectedTheme(0);
                return;
        }
    }
}
