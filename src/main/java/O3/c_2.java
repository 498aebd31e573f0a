package O3;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Renamed name for SupportSQLiteOpenHelper.Factory: k hands on to create. */
public final class c_2 {
    public final SupportSQLiteOpenHelper.Factory factory;

    public c_2(SupportSQLiteOpenHelper.Factory factory) {
        this.factory = factory;
    }

    public d_2 k(b_2 configuration) {
        return new d_2(factory.create(configuration.configuration));
    }
}
