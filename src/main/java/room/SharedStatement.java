package room;

import androidx.room.SharedSQLiteStatement;

/** Renamed name for Room's SharedSQLiteStatement; the constructor hands on to it. */
public abstract class SharedStatement extends SharedSQLiteStatement {
    public SharedStatement(DatabaseRoot database) {
        super(database);
    }
}
