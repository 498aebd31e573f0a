/*
 * Pairs a Room database with an insert adapter of kind 0, which binds rows for the arm_log table.
 */
package app.db;

import androidx.room.RoomDatabase;

public final class DaoHolder {
   public final InsertionAdapter insertAdapter;
   public final RoomDatabase database;

   public DaoHolder(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new InsertionAdapter(0);
   }
}
