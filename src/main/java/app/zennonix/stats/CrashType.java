/*
 * Three report kinds, each paired with the lowercase tag that getValue returns.
 */
package app.zennonix.stats;

public enum CrashType {
    CRASH("fatal"),
    NONFATAL("nonfatal"),
    ANR("anr");
    private final String value;

    CrashType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
