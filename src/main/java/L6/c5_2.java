package L6;

import androidx.room.util.StringUtil;

/** Renamed name for Room's StringUtil; each member hands on to it. */
public final class c5_2 {
    private c5_2() {
    }

    public static void a(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
