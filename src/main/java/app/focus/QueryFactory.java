package app.focus;

import androidx.room.RoomSQLiteQuery;

/**
 * Renamed name of RoomSQLiteQuery's companion: acquire takes the argument count first and hands
 * on to RoomSQLiteQuery.acquire(sql, argumentCount).
 */
public final class QueryFactory {
    private QueryFactory() {
    }

    public static QueryStatement acquire(int argumentCount, String sql) {
        return new QueryStatement(RoomSQLiteQuery.acquire(sql, argumentCount));
    }
}
