package room;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/** Renamed name for Room's SharedSQLiteStatement; the constructor hands on to it. */
public abstract class SharedStatement extends SharedSQLiteStatement {
    public SharedStatement(RoomDatabase database) {
        super(database);
    }
}
