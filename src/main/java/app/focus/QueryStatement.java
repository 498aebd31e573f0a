package app.focus;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.TreeMap;

/**
 * Renamed name of Room's RoomSQLiteQuery: a pooled query acquired through RoomSQLiteQuery; every
 * member hands on to the RoomSQLiteQuery it holds, and the pool is Room's own.
 */
public final class QueryStatement implements SupportSQLiteQuery {
    public static final TreeMap<Integer, RoomSQLiteQuery> pool = RoomSQLiteQuery.queryPool;

    public final RoomSQLiteQuery query;

    public QueryStatement(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** Binds a long (a boxed or converted value unboxes to it) at the 1-based index. */
    public void bind(int index, long value) {
        this.query.bindLong(index, value);
    }

    public void release() {
        this.query.release();
    }

    @Override
    public String getSql() {
        return this.query.getSql();
    }

    @Override
    public int getArgCount() {
        return this.query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        this.query.bindTo(statement);
    }
}
