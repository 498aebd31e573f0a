package B3;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.RoomOpenHelper.ValidationResult;

/**
 * Renamed name for Room's RoomOpenHelper.Delegate: a creates the tables, c drops them, j is
 * onCreate, m onOpen, n onPreMigrate, p validates the schema. Each of Room's calls hands on to the
 * renamed member.
 */
public abstract class b0_2 extends RoomOpenHelper.Delegate {
    public b0_2(int version) {
        super(version);
    }

    public abstract void a(SupportSQLiteDatabase db);

    public abstract void c(SupportSQLiteDatabase db);

    public abstract void j();

    public abstract void m(SupportSQLiteDatabase db) throws Exception;

    public abstract void n(SupportSQLiteDatabase db) throws Exception;

    public abstract ValidationResult p(SupportSQLiteDatabase db) throws Exception;

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        a(new SupportSQLiteDatabase(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        c(new SupportSQLiteDatabase(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        j();
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        try {
            m(new SupportSQLiteDatabase(db));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        try {
            n(new SupportSQLiteDatabase(db));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        try {
            return p(new SupportSQLiteDatabase(db));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
