package app.paywall;

import android.util.Base64;

import androidx.room.util.StringUtil;

/**
 * Small helpers the shrinker put under one name: Base64 text of bytes (one line, no wrapping, as
 * an HTTP header value needs) and Room's "?" placeholder list for an IN (...) query.
 */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
