package L6;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Renamed name for kotlin's EnumEntriesKt; each member hands on to it. */
public final class D6_2 {
    private D6_2() {
    }

    public static <E extends Enum<E>> EnumEntries<E> d(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
