package B3;

import androidx.room.RoomSQLiteQuery;

/** Renamed name for Room's RoomSQLiteQuery factory; each member hands on to it. */
public final class h_2 {
    private h_2() {
    }

    public static RoomSQLiteQuery a(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}
