package room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.SqlStatement;
import androidx.room.RoomDatabase;

/**
 * Renamed name for Room's EntityInsertionAdapter: subclasses bind an entity's columns to the
 * renamed statement, which hands each bind on to Room's.
 */
public abstract class EntityAdapter extends EntityInsertionAdapter<Object> {
    public EntityAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, Object entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        bind(new SqlStatement(statement), entity);
    }
}
