package app.pendingflags;

import android.os.Build;

/**
 * Holds only the PendingIntent mutability flag chosen by SDK level.
 */
public abstract class PendingIntentFlags {
    // PendingIntent.FLAG_MUTABLE on API 31 and above, no flag before that
    public static final int mutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
