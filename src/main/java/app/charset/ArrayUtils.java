package app.charset;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Renamed name of kotlin's ArraysKt.toList; hands on to it. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.toList(elements);
    }
}
