package app.paywall;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

/**
 * Renamed name of kotlin's CollectionsKt list builders (buildList's createListBuilder/build,
 * listOf, mutableListOf); each member hands on to it. The builder lists are kotlin's ListBuilder.
 */
public final class CollectionBuilders {
    private CollectionBuilders() {
    }

    public static ListBuilder createListBuilder() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static ListBuilder build(List builder) {
        return (ListBuilder) CollectionsKt.build(builder);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> ArrayList<T> mutableListOf(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
