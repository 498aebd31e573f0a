package app.zennonix.stats;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.paywall.PlaceholderUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one batch statement over a list of ANRStats row ids, chosen by mode; a new instance is
 * built per batch.
 */
public final class AnrStatsRowIdsTask implements Callable {
    public final int mode;
    public final AnrStatsDao database;
    public final ArrayList rowIds;

    public AnrStatsRowIdsTask(AnrStatsDao anrStatsDao, ArrayList arrayList, int i) {
        this.mode = i;
        this.database = anrStatsDao;
        this.rowIds = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // mode 0 bumps the sync failure counter of the given rows, any other mode deletes them
        switch (this.mode) {
            case 0:
                // The IN list gets one placeholder per row id, so the SQL text changes with list
                // size and is compiled fresh each call.
                StringBuilder query = new StringBuilder("UPDATE ANRStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (");
                ArrayList arrayList = this.rowIds;
                // An empty list yields "IN ()", which SQLite reads as an empty set, so nothing
                // matches.
                PlaceholderUtil.appendPlaceholders(arrayList.size(), query);
                query.append(")");
                String string = query.toString();
                AnrStatsDao anrStatsDao = this.database;
                RoomDatabase databaseRoot = anrStatsDao.database;
                SupportSQLiteStatement statement = databaseRoot.compileStatement(string);
                int i = 1;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();
                    // A null id binds SQL NULL, which never equals a rowId, so that slot matches
                    // no row.
                    if (num == null) {
                        statement.bindNull(i);
                    } else {
                        // Placeholder indexes start at 1, and ids bind in list order, one slot
                        // each.
                        statement.bindLong(i, num.intValue());
                    }
                    i++;
                }
                // The transaction wraps only the execute step; compiling and binding happen before
                // it opens.
                databaseRoot.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    databaseRoot.setTransactionSuccessful();
                } finally {
                    // Runs even when the update throws, so a failed statement rolls back and the
                    // exception still propagates.
                    databaseRoot.endTransaction();
                }
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 falls through to a delete of the listed rows.
                StringBuilder query2 = new StringBuilder("DELETE FROM ANRStats WHERE rowId in (");
                ArrayList arrayList2 = this.rowIds;
                PlaceholderUtil.appendPlaceholders(arrayList2.size(), query2);
                query2.append(")");
                String string2 = query2.toString();
                AnrStatsDao anrStatsDao2 = this.database;
                RoomDatabase databaseRoot2 = anrStatsDao2.database;
                SupportSQLiteStatement statement2 = databaseRoot2.compileStatement(string2);
                int i2 = 1;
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
        }
    }
}
