package app.paywall;

/** Android log tags for the executor wrappers (async.PriorityRunnable). */
public final class LogTags {
    private LogTags() {
    }

    public static String tagFor(String name) {
        return name;
    }
}
