package app.authtoken;

import app.entries.EntryList;
import app.paywall.EntriesFactory;

public enum EventGroup {
    PRESENT_SIGN_UP,
    GET_TOKEN,
    COMMON;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EntryList entries = EntriesFactory.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
