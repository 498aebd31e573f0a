package app.feature;

import android.os.Build;

public abstract class FlagsCompat {
    // PendingIntent.FLAG_MUTABLE on API 31 and above, no flag below.
    public static final int FLAG_SDK31_SHARING = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
