package L6;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/** Renamed name for Room's SQLiteStatementUtil; each member hands on to it. */
public final class a5_2 {
    private a5_2() {
    }

    public static int d(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
