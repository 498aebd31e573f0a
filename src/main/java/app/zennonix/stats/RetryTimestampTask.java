package app.zennonix.stats;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.paywall.PlaceholderUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Stamps lastAttemptTimestamp on a batch of rows; mode 0 and 1 act on ANRStats through an
 * AnrStatsDao owner, any other mode on NonFatalStats through a NonFatalStatsDao owner.
 */
public final class RetryTimestampTask implements Callable {
    public final int mode;
    public final Object owner;
    public final List rowIds;
    public final long timestamp;

    /**
     * The owner must match the mode, or the cast inside call throws ClassCastException; modes 0
     * and 1 also cast the list to ArrayList.
     */
    public RetryTimestampTask(Object obj, List list, long j, int i) {
        this.mode = i;
        this.owner = obj;
        this.rowIds = list;
        this.timestamp = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                // retryCount goes down by one but stops at 0, so a row at 0 stays 0 instead of
                // going negative; e.g. 3 becomes 2, 0 stays 0.
                StringBuilder query = new StringBuilder("UPDATE ANRStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =?  WHERE rowId IN (");
                ArrayList arrayList = (ArrayList) this.rowIds;
                PlaceholderUtil.appendPlaceholders(arrayList.size(), query);
                query.append(")");
                String string = query.toString();
                AnrStatsDao anrStatsDao = (AnrStatsDao) this.owner;
                RoomDatabase databaseRoot = anrStatsDao.database;
                SupportSQLiteStatement statement = databaseRoot.compileStatement(string);
                long j = this.timestamp;
                // The timestamp fills placeholder 1 because it appears in the SQL before the IN
                // list.
                statement.bindLong(1, j);
                // row ids follow the timestamp argument
                int i = 2;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();
                    // A null id binds SQL NULL, which matches no rowId, so that slot is a no-op.
                    if (num == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindLong(i, num.intValue());
                    }
                    i++;
                }
                // Only the execute step is inside the transaction; a throw skips
                // setTransactionSuccessful and the finally block rolls back.
                databaseRoot.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    databaseRoot.setTransactionSuccessful();
                } finally {
                    databaseRoot.endTransaction();
                }
                return Unit.INSTANCE;
            case 1:
                // Same as mode 0 but leaves retryCount unchanged.
                StringBuilder query2 = new StringBuilder("UPDATE ANRStats SET lastAttemptTimestamp = ? WHERE rowId IN (");
                ArrayList arrayList2 = (ArrayList) this.rowIds;
                PlaceholderUtil.appendPlaceholders(arrayList2.size(), query2);
                query2.append(")");
                String string2 = query2.toString();
                AnrStatsDao anrStatsDao2 = (AnrStatsDao) this.owner;
                RoomDatabase databaseRoot2 = anrStatsDao2.database;
                SupportSQLiteStatement statement2 = databaseRoot2.compileStatement(string2);
                long j2 = this.timestamp;
                statement2.bindLong(1, j2);
                // With n ids the statement has n + 1 placeholders, e.g. 3 ids bind at 2, 3 and 4.
                int i2 = 2;
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Integer num2 = (Integer) it2.next();
                    if (num2 == null) {
                        statement2.bindNull(i2);
                    } else {
                        statement2.bindLong(i2, num2.intValue());
                    }
                    i2++;
                }
                databaseRoot2.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    databaseRoot2.setTransactionSuccessful();
                } finally {
                    databaseRoot2.endTransaction();
                }
                return Unit.INSTANCE;
            default:
                // The same timestamp update, aimed at NonFatalStats.
                StringBuilder query3 = new StringBuilder("UPDATE NonFatalStats SET lastAttemptTimestamp = ? WHERE rowId IN (");
                List list = this.rowIds;
                PlaceholderUtil.appendPlaceholders(list.size(), query3);
                query3.append(")");
                String string3 = query3.toString();
                NonFatalStatsDao nonFatalStatsDao = (NonFatalStatsDao) this.owner;
                RoomDatabase databaseRoot3 = nonFatalStatsDao.database;
                SupportSQLiteStatement statement3 = databaseRoot3.compileStatement(string3);
                long j3 = this.timestamp;
                statement3.bindLong(1, j3);
                int i3 = 2;
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    Integer num3 = (Integer) it3.next();
                    if (num3 == null) {
                        statement3.bindNull(i3);
                    } else {
                        statement3.bindLong(i3, num3.intValue());
                    }
                    i3++;
                }
                databaseRoot3.beginTransaction();
                try {
                    statement3.executeUpdateDelete();
                    databaseRoot3.setTransactionSuccessful();
                } finally {
                    databaseRoot3.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
