package room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.SqlStatement;

/**
 * Renamed name for Room's EntityInsertionAdapter: subclasses bind an entity's columns to the
 * renamed statement, which hands each bind on to Room's.
 */
public abstract class EntityAdapter extends EntityInsertionAdapter<Object> {
    public EntityAdapter(DatabaseRoot database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, Object entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        bind(new SqlStatement(statement), entity);
    }
}
