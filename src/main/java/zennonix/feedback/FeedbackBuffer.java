package zennonix.feedback;

import java.util.ArrayList;

/**
 * The in-app feedback log: the lines AppShortcuts.logFeedback keeps (at most 500, oldest dropped
 * first) so that a feedback report can carry them. Every read and write holds lock.
 */
public abstract class FeedbackBuffer {

    public static final Object lock = new Object();

    public static final ArrayList logs = new ArrayList<>();
}
