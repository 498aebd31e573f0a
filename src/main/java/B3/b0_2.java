package B3;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import P3.c_2;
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

    public abstract void a(c_2 db);

    public abstract void c(c_2 db);

    public abstract void j();

    public abstract void m(c_2 db) throws Exception;

    public abstract void n(c_2 db) throws Exception;

    public abstract ValidationResult p(c_2 db) throws Exception;

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        a(new c_2(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        c(new c_2(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        j();
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        try {
            m(new c_2(db));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        try {
            n(new c_2(db));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        try {
            return p(new c_2(db));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
