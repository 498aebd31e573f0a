package L6;

import androidx.collection.LongSparseArray;
import androidx.room.util.RelationUtil;

import kotlin.jvm.functions.Function1;

/**
 * Renamed name for Room's RelationUtil (recursiveFetchLongSparseArray); hands on to it. Its callers
 * (the vault DAO's relation loaders) key lists of related rows, so the map is a relation
 * collection.
 */
public final class Y4_2 {
    private Y4_2() {
    }

    public static void b(LongSparseArray map, Function1 fetchBlock) {
        RelationUtil.recursiveFetchLongSparseArray(map, true, fetchBlock);
    }
}
