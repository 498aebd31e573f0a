package app.iterables;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Iterable-to-text helpers; each hands on to kotlin's collection functions.
 */
public final class IterableText {

    private IterableText() {
    }

    /**
     * kotlin's joinToString, where mask marks the parameters left at their defaults (bit 0
     * separator, 1 prefix, 2 postfix, 5 transform; limit and truncated always keep theirs).
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
