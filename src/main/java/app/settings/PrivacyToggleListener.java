/*
 * Checked-change handler for the privacy screen's switches, with the action number picking the
 * switch. For actions 0 to 2 (share stats, share email, crash reporting), a toggle only records an
 * enabled or disabled analytics event. Any other action is the shake-to-feedback switch. That
 * branch also logs the event and, when AppShareHelper.enabled is already set, turns shake
 * detection on or off. It holds no activity reference and relies only on static helpers.
 */
package app.settings;

import base.AppticsModule;
import android.hardware.SensorManager;
import android.widget.CompoundButton;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import helpers.CacheHelper;
import app.shake.ShakeModule;
import zennonix.feedback.AppShareHelper;
import zennonix.feedback.ShakeFeedbackManager;
import com.zoho.accounts.lannovo.v2.ui.settings.PrivacyActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PrivacyToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed per switch when the listener is attached; 0, 1 and 2 only log, and any other value
     * drives shake feedback.
     */
    public final int action;

    public PrivacyToggleListener(int action) {
        this.action = action;
    }

    /**
     * Called with the new state, so isChecked picks between the paired ENABLED and DISABLED events
     * of each switch.
     */
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (action) {
            case 0 -> {
                int i = PrivacyActivity.NO_FLAGS;
                if (isChecked) {
                    // Logging is guarded here: if trackEventAndGroup throws, logEventProtocol is
                    // skipped. The exception is then reported, printed and logged, and nothing
                    // else happens.
                    try {
                        CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("SHARE_STATS_ENABLED-PRIVACY", null);
                        AnalyticsLogger.shared.logEventProtocol("SHARE_STATS_ENABLED-PRIVACY");
                    } catch (Exception ex) {
                        ZennonixNonFatals.record(ex, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        ex.printStackTrace();
                        AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                    }
                    return;
                } else {
                    // Same guarded logging as the enabled path, using the DISABLED event name.
                    try {
                        CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("SHARE_STATS_DISABLED-PRIVACY", null);
                        AnalyticsLogger.shared.logEventProtocol("SHARE_STATS_DISABLED-PRIVACY");
                    } catch (Exception ex) {
                        ZennonixNonFatals.record(ex, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        ex.printStackTrace();
                        AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                    }
                    return;
                }
            }
            case 1 -> {
                int i = PrivacyActivity.NO_FLAGS;
                if (isChecked) {
                    try {
                        CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                        // The email switch's branch mirrors the stats one, with only the event
                        // names changed.
                        AnalyticsEventLogger.trackEventAndGroup("SHARE_EMAIL_ENABLED-PRIVACY", null);
                        AnalyticsLogger.shared.logEventProtocol("SHARE_EMAIL_ENABLED-PRIVACY");
                    } catch (Exception ex) {
                        ZennonixNonFatals.record(ex, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        ex.printStackTrace();
                        AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                    }
                    return;
                } else {
                    try {
                        CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("SHARE_EMAIL_DISABLED-PRIVACY", null);
                        AnalyticsLogger.shared.logEventProtocol("SHARE_EMAIL_DISABLED-PRIVACY");
                    } catch (Exception ex) {
                        ZennonixNonFatals.record(ex, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        ex.printStackTrace();
                        AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                    }
                    return;
                }
            }
            case 2 -> {
                int i = PrivacyActivity.NO_FLAGS;
                if (isChecked) {
                    try {
                        CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                        // The crash-reporting branch logs the same way and changes no reporting
                        // setting itself.
                        AnalyticsEventLogger.trackEventAndGroup("CRASH_REPORTING_ENABLED-PRIVACY", null);
                        AnalyticsLogger.shared.logEventProtocol("CRASH_REPORTING_ENABLED-PRIVACY");
                    } catch (Exception ex) {
                        ZennonixNonFatals.record(ex, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        ex.printStackTrace();
                        AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                    }
                    return;
                } else {
                    try {
                        CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("CRASH_REPORTING_DISABLED-PRIVACY", null);
                        AnalyticsLogger.shared.logEventProtocol("CRASH_REPORTING_DISABLED-PRIVACY");
                    } catch (Exception ex) {
                        ZennonixNonFatals.record(ex, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        ex.printStackTrace();
                        AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                    }
                    return;
                }
            }
            // Reached for every action other than 0 to 2.
            default -> {
                int i = PrivacyActivity.NO_FLAGS;
                if (isChecked) {
                    try {
                        CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("SHAKE_TO_FEEDBACK_ENABLED-PRIVACY", null);
                        AnalyticsLogger.shared.logEventProtocol("SHAKE_TO_FEEDBACK_ENABLED-PRIVACY");
                    } catch (Exception ex) {
                        ZennonixNonFatals.record(ex, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        ex.printStackTrace();
                        AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                    }
                    AppShareHelper helper = AppShareHelper.instance;
                    // The feedback settings change only when AppShareHelper.enabled reads true at
                    // the moment of the toggle; otherwise turning the switch on only logs the
                    // event.
                    if (AppShareHelper.enabled) {
                        // Marks the feature on, then asks the shake manager to start listening for
                        // shakes.
                        AppShareHelper.setEnabled(true);
                        ((ShakeFeedbackManager) ShakeModule.shakeManager.getValue()).registerShakeListener();
                    }
                    return;
                } else {
                    try {
                        CopyOnWriteArrayList ls = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("SHAKE_TO_FEEDBACK_DISABLED-PRIVACY", null);
                        AnalyticsLogger.shared.logEventProtocol("SHAKE_TO_FEEDBACK_DISABLED-PRIVACY");
                    } catch (Exception ex) {
                        ZennonixNonFatals.record(ex, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        ex.printStackTrace();
                        AnalyticsLogger.logException(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                    }
                    AppShareHelper helper = AppShareHelper.instance;
                    // The disabled path is gated by the same enabled check as the enabled path.
                    if (AppShareHelper.enabled) {
                        // Clearing the flag comes first, then the detector is detached.
                        AppShareHelper.setEnabled(false);
                        ShakeFeedbackManager manager = (ShakeFeedbackManager) ShakeModule.shakeManager.getValue();
                        SensorManager sensorManager = manager.sensorManager;
                        // The sensor manager may be null, in which case no listener is detached,
                        // but the cache below is still cleared.
                        if (sensorManager != null) {
                            sensorManager.unregisterListener(manager.shakeDetector);
                        }
                        LinkedHashSet flags = AppticsModule.modules;
                        // Cache data is dropped only when shake feedback is turned off.
                        CacheHelper.clear();
                    }
                    return;
                }
            }
        }
    }
}
