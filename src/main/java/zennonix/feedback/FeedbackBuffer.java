package zennonix.feedback;

import java.util.ArrayList;

/**
 * The in-app feedback log: the lines AppShortcuts.logFeedback keeps (at most 500, oldest dropped
 * first) so that a feedback report can carry them. Every read and write holds lock. They are the feedback
 * SDK's own (ZennonixLogs), which the feedback screen offers to attach as its system logs.
 */
public abstract class FeedbackBuffer {

    public static final Object lock = com.zoho.apptics.feedback.ZennonixLogs.logLinesLock();

    public static final ArrayList logs = com.zoho.apptics.feedback.ZennonixLogs.logLines();
}
