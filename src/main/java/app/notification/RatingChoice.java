/*
 * The three outcomes of a rating prompt: rating chosen, feedback chosen, or dismissed.
 */
package app.notification;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RatingChoice {
    GIVE_RATING_CLICKED,
    GIVE_FEEDBACK_CLICKED,
    DISMISSED;

    /**
     * The entries are built once from values() and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
