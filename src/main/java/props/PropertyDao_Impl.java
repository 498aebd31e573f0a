/*
 * Runs the DAO's one delete on the PropertyInfo table as a suspending call. The SQL is compiled
 * once into a shared statement, and each call borrows it, runs it inside a transaction and hands
 * it back.
 */
package props;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.lang.Integer;
import java.lang.Long;
import java.lang.String;
import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the PropertyInfo table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PropertyDao_Impl implements PropertyDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfStubInfo;

  public PropertyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // SharedSQLiteStatement keeps one compiled statement for this DAO, so repeated clears reuse it
    // instead of compiling the query again.
    this.__preparedStmtOfStubInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PropertyInfo";
        return _query;
      }
    };
  }

  @Override
  public Object stubInfo(Continuation<? super Unit> continuation) {
    // The true flag makes Room run the block on its transaction executor, and the caller suspends
    // until the block finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfStubInfo.acquire();
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfStubInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns an empty list because no type converters are needed: the query takes no arguments and
  // reads no rows.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
