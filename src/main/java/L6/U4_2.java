package L6;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Renamed name for Room's CursorUtil; each member hands on to it. */
public final class U4_2 {
    private U4_2() {
    }

    public static int c(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
