package O3;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

/** Renamed name for SupportSQLiteOpenHelper.Factory: k hands on to create. */
public final class c_2 {
    public final SupportSQLiteOpenHelper.Factory factory;

    public c_2(SupportSQLiteOpenHelper.Factory factory) {
        this.factory = factory;
    }

    public SupportSQLiteOpenHelper k(Configuration configuration) {
        return new SupportSQLiteOpenHelper(factory.create(configuration.configuration));
    }
}
