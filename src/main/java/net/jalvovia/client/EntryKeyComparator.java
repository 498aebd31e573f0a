/*
 * Orders Map.Entry objects by their String keys in natural order. compareValues puts null keys
 * first, and a non-String key throws ClassCastException.
 */
package net.jalvovia.client;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {
    public EntryKeyComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
    }
}
