package app.analytics;

import com.zoho.zennonix.analytics.AnalyticsModuleImpl;

/**
 * Fixed switches and the module used to read config and enqueue events.
 */
public abstract class AnalyticsConstants {
    public static final AnalyticsModuleImpl analyticsModule = AnalyticsModuleImpl.INSTANCE;
    public static final boolean isDebugMode = true;
    public static final boolean isEnabled = true;
    /** Session tracking is on: AnalyticsModuleImpl hands out the session listener the lifecycle manager drives. */
    public static final boolean isSessionTrackingEnabled = true;
}
