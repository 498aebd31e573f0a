/*
 * Passes every call straight on to Kotlin's CollectionsKt, or to SetsKt for sets, and keeps no
 * state, so Java callers can build read-only lists, array-backed lists and sets in any order
 * without Kotlin's call syntax.
 */
package app.paywall;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Renamed name of kotlin.collections.CollectionsKt (with SetsKt.setOf); each member hands on to the
 * library.
 */
public final class CollectionOverflowThrower {
    private CollectionOverflowThrower() {
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List of(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * This uses the single-element overload, so an array passed here becomes one element of the
     * list instead of being spread into many.
     */
    public static List ofSingle(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(element) as SecretSaveAction calls it (the one saved secret whose stale files go). */
    public static List attachmentsOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static ArrayList mutableListOf(Object... elements) {
        return (ArrayList) CollectionsKt.mutableListOf(elements);
    }

    public static ArrayList arrayListOf(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static Set toSet(Object... elements) {
        return SetsKt.setOf(elements);
    }

    /**
     * getLastIndex is the size minus one, so an empty list gives -1.
     */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
