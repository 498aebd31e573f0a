package app.zennonix.stats;

/**
 * Crash types, each with the framework name that identifies it.
 */
public enum CrashType2 {
    /**
     * Declaration order fixes ordinal values, so reordering changes any stored ordinals.
     */
    NATIVE_CRASH("native_crash"),
    JS_CRASH("js_crash"),
    FLUTTER_CRASH("flutter_crash");

    private final String frameworkName;

    CrashType2(String frameworkName) {
        this.frameworkName = frameworkName;
    }

    public final String getFrameworkName() {
        return frameworkName;
    }
}
