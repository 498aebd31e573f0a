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
     * kotlin's joinToString, where mask marks the parameters left at their defaults (bit 3 limit,
     * bit 4 truncated, bit 5 transform).
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Function1 transform, int mask) {
        return CollectionsKt.joinToString$default(iterable, separator, prefix, postfix, 0, null, transform, mask, null);
    }
}
