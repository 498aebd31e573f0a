package app.sorting;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders locales by their sort key, the English display name that each language row shows first
 * (kind 24: the language picker's locales that match no device language).
 */
public final class SortKeyComparator implements Comparator {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Locale) a).getDisplayName(Locale.ENGLISH), ((Locale) b).getDisplayName(Locale.ENGLISH));
    }
}
