package O3;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Renamed name for SupportSQLiteOpenHelper.Configuration; the constructor hands on to it. */
public final class b_2 {
    public final SupportSQLiteOpenHelper.Configuration configuration;

    public b_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
            boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback,
                useNoBackupDirectory, allowDataLossOnRecovery);
    }
}
