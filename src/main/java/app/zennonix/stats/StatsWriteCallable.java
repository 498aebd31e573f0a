/*
 * Runs one write against the NonFatalStats table for a list of row ids, chosen by kind. Kinds 0
 * and 2 delete the listed rows, kind 1 adds one to their syncFailedCounter, and any other kind
 * passes the list to the DAO's upsert adapter. NonFatalStatsDao uses 0 for a successful send, 1
 * for a failed one and 2 for deleteOlderNonFatal. Each write runs in its own transaction, marked
 * successful only after the statement returns, so a throw rolls it back.
 */
package app.zennonix.stats;


import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.StringUtil;

public final class StatsWriteCallable implements Callable {
    /** Selects the statement that {@link #call()} runs for {@link #ids}. */
    public final int kind;
    public final NonFatalStatsDao dao;
    /**
     * For kinds 0 to 2 each element is cast to Integer, so any other type throws
     * ClassCastException.
     */
    public final List ids;

    public StatsWriteCallable(NonFatalStatsDao nonFatalStatsDao, List list, int kind) {
        this.kind = kind;
        this.dao = nonFatalStatsDao;
        this.ids = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                StringBuilder builder = new StringBuilder("DELETE FROM NonFatalStats WHERE rowId in (");
                List list = this.ids;
                // One placeholder per id: ids [3, null, 8] give rowId in (?,?,?).
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                String sql = builder.toString();
                RoomDatabase databaseRoot = this.dao.database;
                // The statement is compiled fresh on each call because its placeholder count
                // follows the list size.
                SupportSQLiteStatement statement = databaseRoot.compileStatement(sql);
                Iterator it = list.iterator();
                int index = 1;
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();
                    if (num == null) {
                        // A null id binds NULL and matches no row; the other ids are bound by
                        // position starting at 1.
                        statement.bindNull(index);
                    } else {
                        statement.bindLong(index, num.intValue());
                    }
                    index++;
                }
                // The transaction opens only after binding, so a bind failure never opens one.
                databaseRoot.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    databaseRoot.setTransactionSuccessful();
                    return unit;
                } finally {
                    // Ending without setTransactionSuccessful rolls the delete back.
                    databaseRoot.endTransaction();
                }
            case 1:
                // The increment happens in SQL, so all listed rows change in one statement: ids
                // [3, 8] with counters 0 and 2 become 1 and 3.
                StringBuilder builder2 = new StringBuilder("UPDATE NonFatalStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (");
                List list2 = this.ids;
                StringUtil.appendPlaceholders(builder2, list2.size());
                builder2.append(")");
                String sql2 = builder2.toString();
                RoomDatabase databaseRoot2 = this.dao.database;
                SupportSQLiteStatement statement2 = databaseRoot2.compileStatement(sql2);
                Iterator it2 = list2.iterator();
                int index2 = 1;
                while (it2.hasNext()) {
                    Integer num2 = (Integer) it2.next();
                    if (num2 == null) {
                        statement2.bindNull(index2);
                    } else {
                        statement2.bindLong(index2, num2.intValue());
                    }
                    index2++;
                }
                databaseRoot2.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    databaseRoot2.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseRoot2.endTransaction();
                }
            case 2:
                // The same delete as kind 0; only the caller that picks it differs.
                StringBuilder builder3 = new StringBuilder("DELETE FROM NonFatalStats WHERE rowId IN (");
                List list3 = this.ids;
                StringUtil.appendPlaceholders(builder3, list3.size());
                builder3.append(")");
                String sql3 = builder3.toString();
                RoomDatabase databaseRoot3 = this.dao.database;
                SupportSQLiteStatement statement3 = databaseRoot3.compileStatement(sql3);
                Iterator it3 = list3.iterator();
                int index3 = 1;
                while (it3.hasNext()) {
                    Integer num3 = (Integer) it3.next();
                    if (num3 == null) {
                        statement3.bindNull(index3);
                    } else {
                        statement3.bindLong(index3, num3.intValue());
                    }
                    index3++;
                }
                databaseRoot3.beginTransaction();
                try {
                    statement3.executeUpdateDelete();
                    databaseRoot3.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseRoot3.endTransaction();
                }
            default:
                NonFatalStatsDao nonFatalStatsDao = this.dao;
                RoomDatabase databaseRoot4 = nonFatalStatsDao.database;
                databaseRoot4.beginTransaction();
                try {
                    // ids is passed unchanged, so its elements must be whatever handleMultiple
                    // expects; all of them are written in the one transaction.
                    nonFatalStatsDao.upsertRecord.handleMultiple(this.ids);
                    databaseRoot4.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseRoot4.endTransaction();
                }
        }
    }
}
