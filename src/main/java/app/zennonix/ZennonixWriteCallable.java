/*
 * Wraps one write of a JWT record as a Callable that runs inside a Room transaction and returns
 * Unit. The database, the insert adapter and the update adapter are all read from fields of the
 * MigrationController passed in, cast to ZennonixDB_Impl, ChamberAndJwtInsertAdapter and
 * ZennonixUpdateAdapter.
 */
package app.zennonix;

import androidx.room.RoomDatabase;

import app.security.ChamberAndJwtInsertAdapter;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Writes an ZennonixJwtInfo in a transaction: kind 0 inserts it, any other kind updates it.
public final class ZennonixWriteCallable implements Callable {
   public final int kind;
   public final MigrationController repository;
   public final ZennonixJwtInfo info;

   public ZennonixWriteCallable(MigrationController repository, ZennonixJwtInfo info, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.info = info;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            RoomDatabase database = (ZennonixDB_Impl) this.repository.stateMap;
            database.beginTransaction();

            // setTransactionSuccessful runs only if insert returns normally. endTransaction in
            // finally then commits the write, or rolls it back if insert threw, and the exception
            // still reaches the caller.
            try {
               ((ChamberAndJwtInsertAdapter) this.repository.data).insert(this.info);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return Unit.INSTANCE;
         }
         default: {
            RoomDatabase database = (ZennonixDB_Impl) this.repository.stateMap;
            database.beginTransaction();

            // handle binds the record through ZennonixUpdateAdapter and runs its UPDATE; the count
            // of changed rows it returns is dropped, so no matching row is not reported.
            try {
               ((ZennonixUpdateAdapter) this.repository.listeners).handle(this.info);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
