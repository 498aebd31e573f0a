/*
 * Loads the NonFatalStats rows whose rowId is in a given list, as a Kotlin suspend lambda that
 * receives the database as its first argument. invoke casts that argument to ZennonixDB, and
 * create builds a fresh instance holding it in the database field. invokeSuspend then runs the
 * whole query without suspending and returns the mapped list directly.
 */
package app.zennonix.stats;

import android.database.Cursor;

import com.zoho.zennonix.core.ZennonixDB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class NonFatalStatsByIds extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object database;
    /**
     * Each instance that create makes gets this same list reference, so changing the list before
     * the lambda runs changes which rows are read.
     */
    public final ArrayList<Integer> rowIds;

    public NonFatalStatsByIds(ArrayList<Integer> arrayList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.rowIds = arrayList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        NonFatalStatsByIds nonFatalStatsByIds = new NonFatalStatsByIds(this.rowIds, continuation);
        nonFatalStatsByIds.database = obj;
        return nonFatalStatsByIds;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NonFatalStatsByIds) create((ZennonixDB) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the lambda was resumed with a failed result, before any database
        // work.
        ResultKt.throwOnFailure(obj);
        NonFatalStatsDao nonFatalStatsDao = ((ZennonixDB) this.database).getNonFatalStatsDao();
        ArrayList<Integer> arrayList = this.rowIds;
        // getClass throws NullPointerException here if getNonFatalStatsDao returned null, before a
        // query is built.
        nonFatalStatsDao.getClass();
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM NonFatalStats WHERE rowId IN (");
        int size = arrayList.size();
        // One placeholder per id: ids [4, 9, 12] give SELECT * FROM NonFatalStats WHERE rowId IN
        // (?,?,?).
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        String sql = builder.toString();
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // The query is acquired with as many arguments as placeholders, and the loop binds
        // position 1 to the first id, 2 to the second, and so on.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, size);
        Iterator<Integer> it = arrayList.iterator();
        int index = 1;
        while (it.hasNext()) {
            Integer next = it.next();
            if (next == null) {
                // A null id binds SQL NULL, which matches no row, so it adds nothing to the
                // result.
                query.bindNull(index);
            } else {
                query.bindLong(index, next.intValue());
            }
            index++;
        }
        RoomDatabase databaseRoot = nonFatalStatsDao.database;
        // Room throws IllegalStateException here if this runs from within a suspending
        // transaction.
        databaseRoot.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(databaseRoot, query, false);
        try {
            int deviceRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
            int userRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
            int nonFatalJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonFatalJson");
            int syncFailedCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
            int sessionStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
            int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int firstAttemptTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstAttemptTimestamp");
            int lastAttemptTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastAttemptTimestamp");
            // Rows come back in the database's order, not the order of rowIds, and ids with no row
            // are simply absent.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                NonFatalStats nonFatalStats = new NonFatalStats(cursor.getInt(deviceRowIdIndex), cursor.getInt(userRowIdIndex), cursor.getLong(sessionIdIndex));
                nonFatalStats.rowId = cursor.getInt(rowIdIndex);
                String json = cursor.isNull(nonFatalJsonIndex) ? null : cursor.getString(nonFatalJsonIndex);
                // A NULL nonFatalJson fails this check with NullPointerException and aborts the
                // whole read.
                Intrinsics.checkNotNullParameter(json, "<set-?>");
                nonFatalStats.nonFatalJson = json;
                nonFatalStats.syncFailedCounter = cursor.getInt(syncFailedCounterIndex);
                nonFatalStats.sessionStartTime = cursor.getLong(sessionStartTimeIndex);
                nonFatalStats.retryCount = cursor.getInt(retryCountIndex);
                nonFatalStats.firstAttemptTimestamp = cursor.getLong(firstAttemptTimestampIndex);
                nonFatalStats.lastAttemptTimestamp = cursor.getLong(lastAttemptTimestampIndex);
                result.add(nonFatalStats);
            }
            return result;
        } finally {
            // The cursor close and query release run even if mapping throws.
            cursor.close();
            query.release();
        }
    }
}
