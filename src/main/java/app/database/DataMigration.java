/*
 * Holds the Context and a lazily created database, which the reader coroutines cast to
 * SQLiteDatabase and treat as absent when null. It also maps tracking preferences to a send-mode
 * code.
 */
package app.database;

import app.bitmap.BitmapLoaderLambda;

import android.content.Context;


import kotlin.Lazy;
import kotlin.LazyKt;

public final class DataMigration {
    public final Lazy database;
    public final Context context;

    public DataMigration(Context context) {
        this.context = context;
        this.database = LazyKt.lazy(new BitmapLoaderLambda(this, 3));
    }

    // Maps the tracking, crash and anonymous flags to a send mode; -1 when neither tracking nor crash sending is allowed.
    public static final int computeSendMode(DataMigration migration, boolean donttrack, boolean shouldSendCrash, boolean anonymous) {
        // This call only rejects a null migration, since the result depends solely on the three
        // flags. For example, tracking allowed, crash sending allowed and anonymous gives 4, while
        // tracking refused, crash sending allowed and not anonymous gives 3.
        migration.getClass();
        if (donttrack && !shouldSendCrash) {
            return -1;
        }
        if (donttrack) {
            if (anonymous) {
                return 6;
            }
            return 3;
        }
        if (!shouldSendCrash) {
            if (anonymous) {
                return 5;
            }
            return 2;
        }
        if (anonymous) {
            return 4;
        }
        return 1;
    }
}
