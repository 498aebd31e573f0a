/*
 * Runnable that changes the widget settings screen's theme and records the choice. It first
 * launches a coroutine in the activity's lifecycle scope and then sends a usage event to two
 * analytics loggers. Kind 0 launches SetThemeOffCoroutine and logs the dynamic-theme event, and
 * any other kind launches SetThemeOnCoroutine and logs the default-theme event. Analytics errors
 * are caught and reported without rethrowing, so they never cancel the launched coroutine or
 * escape run.
 */
package app.home;


import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetSettingsActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import coroutines.CoroutineBuilders;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ThemeSwitchTask implements Runnable {
    // 0 applies the dynamic theme, any other value the default theme
    public final int kind;
    public final WidgetSettingsActivity activity;

    public ThemeSwitchTask(WidgetSettingsActivity widgetSettingsActivity, int i) {
        this.kind = i;
        this.activity = widgetSettingsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WidgetSettingsActivity widgetSettingsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = WidgetSettingsActivity.marker;
                // The coroutine is tied to the activity's lifecycle, and it is launched before the
                // try so that a logging failure cannot stop it.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(widgetSettingsActivity), null, null, new SetThemeOffCoroutine(widgetSettingsActivity), 3);
                try {
                    CopyOnWriteArrayList copyOnWriteArrayList = AnalyticsEventLogger.listeners;
                    // The same event name goes to both loggers; if the first call throws, the
                    // second is skipped.
                    AnalyticsEventLogger.trackEventAndGroup("USES_DYNAMIC_THEME-OTP_WIDGET", null);
                    AnalyticsLogger.shared.logEventProtocol("USES_DYNAMIC_THEME-OTP_WIDGET");
                    return;
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                    return;
                }
            default:
                int i2 = WidgetSettingsActivity.marker;
                // Mirrors kind 0, with the default-theme coroutine and event name.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(widgetSettingsActivity), null, null, new SetThemeOnCoroutine(widgetSettingsActivity), 3);
                try {
                    CopyOnWriteArrayList copyOnWriteArrayList2 = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("USES_DEFAULT_THEME-OTP_WIDGET", null);
                    AnalyticsLogger.shared.logEventProtocol("USES_DEFAULT_THEME-OTP_WIDGET");
                    return;
                } catch (Exception e2) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e2, null);
                    AnalyticsLogger analyticsLogger2 = AnalyticsLogger.shared;
                    e2.printStackTrace();
                    AnalyticsLogger.sendEvent(analyticsLogger2, null, null, "kotlin.Unit", e2.getMessage(), 3);
                    return;
                }
        }
    }
}
