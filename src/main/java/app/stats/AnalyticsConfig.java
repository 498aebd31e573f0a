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
    // The same codes the SDK's user-property upload sends (UserDataUploader): 103 for a malformed key or
    // a value over its length, 102 for keys over the limit, 104 for a block over the size limit.
    public final int invalidKeyCode = 103;
    public final int valueTooLongCode = 103;
    public final int tooManyPropertiesCode = 102;
    public final int payloadTooLargeCode = 104;
}
