package secretlist;

import kotlin.enums.EnumEntries;

import support.EntriesSupport;

/**
 * Lifecycle of a network request as kept in NetworkState.
 */
public enum RequestStatus2 {
    RUNNING,
    SUCCESS,
    FAILED;

    private static final EnumEntries $ENTRIES = EntriesSupport.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
