package com.zoho.accounts.zohoaccounts.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;




import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Exposes the three DAOs over the APPUSER, IAMOAuthTokens and MICSCache tables.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract MicsCacheDao getMicsCacheDao();

    public abstract TokenDao getTokenDao();

    public abstract UserDao getUserDao();

    // The shrunk build's names for the hooks that AppDatabase_Impl fills in and for the
    // RoomDatabase members its DAOs call; each hands on to RoomDatabase's own.

    /** The invalidation tracker over the three tables (createInvalidationTracker). */
    public abstract InvalidationTracker g();

    /** The open helper that creates, opens and validates the schema (createOpenHelper). */
    public abstract SupportSQLiteOpenHelper i(DatabaseConfiguration configuration);

    /** The auto migrations (getAutoMigrations). */
    public abstract List j(LinkedHashMap migrationSpecs);

    /** The auto-migration specs the schema needs (getRequiredAutoMigrationSpecs). */
    public abstract Set o();

    /** The type converters each DAO needs (getRequiredTypeConverters). */
    public abstract Map q();

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return g();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return i(config);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return j(new LinkedHashMap(autoMigrationSpecs));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return o();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return q();
    }

    /** Empties the three tables; MICSCache and IAMOAuthTokens reference APPUSER by foreign key. */
    @Override
    public void clearAllTables() {
        performClear(true, "APPUSER", "IAMOAuthTokens", "MICSCache");
    }

    /** Starts tracking table changes once the database is open (internalInitInvalidationTracker). */
    public final void v(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    /** assertNotSuspendingTransaction */
    public final void b() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction */
    public final void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    public final void z() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    public final void t() {
        endTransaction();
    }
}
