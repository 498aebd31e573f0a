package L6;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Renamed name for kotlin's CollectionsKt; each member hands on to it. */
public final class f5_2 {
    private f5_2() {
    }

    public static <T> List<T> h(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> g(T element) {
        return CollectionsKt.listOf(element);
    }

    public static void m() {
        CollectionsKt.throwIndexOverflow();
    }

    public static <T> ArrayList<T> a(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> ArrayList<T> j(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> int f(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static <E> List<E> d() {
        return CollectionsKt.createListBuilder();
    }

    public static <E> List<E> c(List<E> builder) {
        return CollectionsKt.build(builder);
    }
}
