package app.stats;

import engagement.EngagementStatsSource;

/**
 * The analytics module's config (AnalyticsModuleImpl.getConfig(), the engagement manager): the
 * pattern custom property keys must match and the codes AnalyticsEventLogger reports for custom
 * properties it rejects.
 */
public abstract class AnalyticsConfig implements EngagementStatsSource {
    /** A letter, then letters, digits or underscores, 50 characters at most (the manager's identifierPattern). */
    public final String keyPattern = "^[a-zA-Z][a-zA-Z0-9_]{0,49}$";
    public final int invalidKeyCode = 1;
    public final int valueTooLongCode = 2;
    public final int tooManyPropertiesCode = 3;
    public final int payloadTooLargeCode = 4;
}
