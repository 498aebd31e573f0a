package O3;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

/** Renamed name for SupportSQLiteOpenHelper.Factory: k hands on to create. */
public final class c_2 {
    public final SupportSQLiteOpenHelper.Factory factory;

    public c_2(SupportSQLiteOpenHelper.Factory factory) {
        this.factory = factory;
    }

    public d_2 k(Configuration configuration) {
        return new d_2(factory.create(configuration.configuration));
    }
}
