/*
 * Timeout choices, each pairing a duration in milliseconds with a string resource for its label.
 * FOREVER uses -1 instead of a duration. Lookups by duration walk the entries in declaration
 * order, so no two constants should share a duration.
 */
package app.vault.ui;

import kotlin.enums.EnumEntriesKt;

public enum TimeoutOption {
    FIFTEEN_SECONDS(15000L, 2131952337),
    THIRTY_SECONDS(30000L, 2131952341),
    ONE_MINUTE(60000L, 2131952339),
    TWO_MINUTE(120000L, 2131952340),
    FIVE_MINUTE(300000L, 2131952342),
    TEN_MINUTE(600000L, 2131952336),
    ONE_DAY(86400000L, 2131952338),
    FOREVER(-1L, 2131952343);

    /**
     * Built once from values(); TimeoutOptionCompanion.findByTimeInMillis walks it in declaration
     * order.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final TimeoutOptionCompanion Companion = new TimeoutOptionCompanion();

    private final long timeInMillis;
    private final int labelResId;

    private TimeoutOption(long j, int i) {
        this.timeInMillis = j;
        this.labelResId = i;
    }

    public final int getLabelResId() {
        return this.labelResId;
    }

    public final long getTimeInMillis() {
        return this.timeInMillis;
    }
}
