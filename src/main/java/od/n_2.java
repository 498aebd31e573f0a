package od;

import java.util.Collection;
import java.util.Comparator;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Renamed name of kotlin.collections.CollectionsKt; each member hands on to the library. The renamed
 * members take their parameters in the order the callers pass them, which for some is not the
 * library's order.
 */
public final class n_2 {
    private n_2() {
    }

    public static Object J(List list) {
        return CollectionsKt.first(list);
    }

    public static Object L(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object R(List list) {
        return CollectionsKt.last(list);
    }

    public static Object S(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Object M(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object b0(Iterable iterable) {
        return CollectionsKt.single(iterable);
    }

    public static boolean D(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static List Y(Iterable elements, Collection collection) {
        return CollectionsKt.plus(collection, elements);
    }

    public static List V(Iterable iterable, Object element) {
        return CollectionsKt.minus(iterable, element);
    }

    public static List E(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static List F(int n, Iterable iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    public static List i0(int n, Iterable iterable) {
        return CollectionsKt.take(iterable, n);
    }

    public static List C(int size, Iterable iterable) {
        return CollectionsKt.chunked(iterable, size);
    }

    public static List h0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static Object H(int index, Iterable iterable) {
        return CollectionsKt.elementAt(iterable, index);
    }

    public static ArrayList o0(Collection collection) {
        // toMutableList of a Collection is an ArrayList copy.
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }
}
