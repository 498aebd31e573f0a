package L6;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function1;

/** Renamed name for Room's DBUtil; each member hands on to it. */
public final class V4_2 {
    private V4_2() {
    }

    public static Cursor g(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy);
    }

    public static <R> R e(RoomDatabase db, boolean isReadOnly, boolean inTransaction,
            Function1<? super SQLiteConnection, ? extends R> block) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
    }

    public static void b(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }
}
