/*
 * Implements the empty SyncDao interface over the RoomDatabase it is given. Since the interface
 * declares no query, the class only keeps the database handle and reports that it needs no type
 * converters.
 */
package syncdata;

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
 * Room DAO for SyncDao; it declares no query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncDao_Impl implements SyncDao {
  // Set once in the constructor and final, so it always refers to the database this DAO was built
  // with.
  private final RoomDatabase __db;

  public SyncDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list because no query here takes a value needing a converter;
  // Collections.emptyList is immutable, so callers cannot add to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
