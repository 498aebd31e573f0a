package app.vault.ui;

import java.util.Iterator;

/** Looks up a {@link TimeoutOption} by its duration. */
public final class TimeoutOptionCompanion {
    /** Returns the first option with the given duration, or {@link TimeoutOption#FIVE_MINUTE} if none matches. */
    public static TimeoutOption findByTimeInMillis(long timeInMillis) {
        // Iterates in declaration order, so the first option with a matching duration is returned.
        Iterator iterator = TimeoutOption.getEntries().iterator();
        while (iterator.hasNext()) {
            TimeoutOption option = (TimeoutOption) iterator.next();
            if (option.getTimeInMillis() == timeInMillis) {
                return option;
            }
        }
        // Unknown durations, such as an unsaved setting, fall back to five minutes.
        return TimeoutOption.FIVE_MINUTE;
    }
}
