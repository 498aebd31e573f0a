package room;

import androidx.room.RoomDatabase;

/** Renamed name for Room's RoomDatabase: a database whose DAOs the shrunk build's adapters serve. */
public abstract class DatabaseRoot extends RoomDatabase {
}
