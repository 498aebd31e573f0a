package app.db;

import persistence.DatabaseRoot;

/**
 * Pairs a database with the insert adapter it uses.
 */
public final class DaoHolder {
   public final InsertionAdapter insertAdapter;
   public final DatabaseRoot database;

   public DaoHolder(DatabaseRoot database) {
      this.database = database;
      // Kind 0 targets the arm_log table.
      this.insertAdapter = new InsertionAdapter(0);
   }
}
