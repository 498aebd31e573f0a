/*
 * Runs one database read or write chosen by kind, for several DAOs of the stats database and for
 * one vault database, and returns its result from call. The kind fixes both the type that source
 * must have and what query holds: a RoomSQLiteQuery for reads, and an entity or a list for writes.
 * Reads open a cursor, map rows by column name, then close the cursor and release the query in
 * finally. Writes run inside a transaction that is marked successful only after the write returns.
 * Kinds outside 0 to 7 return null.
 */
package app.zennonix.stats;

import app.paywall.CursorColumns;
import app.paywall.RoomQueryHelper;

import android.database.Cursor;

import com.zoho.zennonix.core.ZennonixDB_Impl;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import kotlin.Unit;

import app.zennonix.ZennonixJwtInfo;
import app.zennonix.MigrationController;

import app.handler.PNStats;
import app.dispatch5.ResponseHandler;

import androidx.room.RoomSQLiteQuery;

import app.db.query.Strings;

import app.security.PassphraseComponent;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class CrashStatsQueryCallable implements Callable {
    public final Object query;
    public final Object source;
    public final int kind;

    /**
     * Arguments are kind, source, query; both objects are cast per kind only inside call, so a
     * mismatch throws ClassCastException when call runs, not here.
     */
    public CrashStatsQueryCallable(int kind, Object source, Object query) {
        this.kind = kind;
        this.source = source;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ArrayList arrayList4;
                // Kind 0 maps every row of the AnrStats query into a list of AnrStats.
                Cursor cursor = RoomQueryHelper.query(((AnrStatsDao) this.source).database, (RoomSQLiteQuery) this.query, false);
                try {
                    // Column indices are looked up by name once, before the loop, so the query may
                    // return its columns in any order.
                    int columnIndex = CursorColumns.getColumnIndexOrThrow(cursor, "deviceRowId");
                    int columnIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "userRowId");
                    int columnIndex3 = CursorColumns.getColumnIndexOrThrow(cursor, "timeStamp");
                    int columnIndex4 = CursorColumns.getColumnIndexOrThrow(cursor, "rowId");
                    int columnIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "anrJson");
                    int columnIndex6 = CursorColumns.getColumnIndexOrThrow(cursor, "syncFailedCounter");
                    int columnIndex7 = CursorColumns.getColumnIndexOrThrow(cursor, "sessionStartTime");
                    int columnIndex8 = CursorColumns.getColumnIndexOrThrow(cursor, "retryCount");
                    int columnIndex9 = CursorColumns.getColumnIndexOrThrow(cursor, "firstAttemptTimestamp");
                    int columnIndex10 = CursorColumns.getColumnIndexOrThrow(cursor, "lastAttemptTimestamp");
                    // The list is sized from getCount up front; an empty result gives an empty
                    // list, not null.
                    arrayList4 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // deviceRowId, userRowId and timeStamp go through the constructor; the
                        // remaining columns are set as fields afterwards.
                        AnrStats anrStats = new AnrStats(cursor.getInt(columnIndex), cursor.getInt(columnIndex2), cursor.getLong(columnIndex3));
                        anrStats.rowId = cursor.getInt(columnIndex4);
                        String json;
                        // A NULL anrJson column stays null on the object rather than becoming an
                        // empty string.
                        if (cursor.isNull(columnIndex5)) {
                            json = null;
                        } else {
                            json = cursor.getString(columnIndex5);
                        }
                        anrStats.json = json;
                        anrStats.syncFailedCounter = cursor.getInt(columnIndex6);
                        anrStats.sessionStartTime = cursor.getLong(columnIndex7);
                        anrStats.retryCount = cursor.getInt(columnIndex8);
                        anrStats.firstAttemptTimestamp = cursor.getLong(columnIndex9);
                        anrStats.lastAttemptTimestamp = cursor.getLong(columnIndex10);
                        arrayList4.add(anrStats);
                    }
                    return arrayList4;
                } finally {
                    // Closing the cursor and releasing the query both happen in finally, so they
                    // run even if mapping throws.
                    cursor.close();
                    ((RoomSQLiteQuery) this.query).release();
                }
            }
            case 1: {
                AnrStatsDao anrStatsDao = (AnrStatsDao) this.source;
                // Kinds 1, 3 and 4 share one shape: begin, write, mark successful, end. On any
                // Throwable, the catch ends the transaction without marking it, which rolls the
                // write back, and then rethrows.
                anrStatsDao.database.beginTransaction();
                try {
                    long id = anrStatsDao.insertAdapter.insertAndReturnId((AnrStats) this.query);
                    anrStatsDao.database.setTransactionSuccessful();
                    anrStatsDao.database.endTransaction();
                    // The new row id is boxed as a Long because call returns Object.
                    return Long.valueOf(id);
                } catch (Throwable th) {
                    anrStatsDao.database.endTransaction();
                    throw th;
                }
            }
            case 2: {
                AnrStatsDao anrStatsDao2 = (AnrStatsDao) this.source;
                anrStatsDao2.database.beginTransaction();
                try {
                    // The whole list goes to one handleMultiple call, so all rows succeed or are
                    // rolled back together.
                    anrStatsDao2.updateOrDeleteAdapter.handleMultiple((List) this.query);
                    anrStatsDao2.database.setTransactionSuccessful();
                    anrStatsDao2.database.endTransaction();
                    return Unit.INSTANCE;
                } catch (Throwable th2) {
                    anrStatsDao2.database.endTransaction();
                    throw th2;
                }
            }
            case 3: {
                CrashStatsDao crashStatsDao = (CrashStatsDao) this.source;
                // Kind 3 is the CrashStats counterpart of kind 1 and also returns the new row id.
                crashStatsDao.database.beginTransaction();
                try {
                    long id_2 = crashStatsDao.insertAdapter.insertAndReturnId((CrashStats) this.query);
                    crashStatsDao.database.setTransactionSuccessful();
                    crashStatsDao.database.endTransaction();
                    return Long.valueOf(id_2);
                } catch (Throwable th3) {
                    crashStatsDao.database.endTransaction();
                    throw th3;
                }
            }
            case 4: {
                NonFatalStatsDao nonFatalStatsDao = (NonFatalStatsDao) this.source;
                nonFatalStatsDao.database.beginTransaction();
                try {
                    // Kind 4 returns Unit rather than an id, unlike kinds 1 and 3.
                    nonFatalStatsDao.insertRecord.insert((NonFatalStats) this.query);
                    nonFatalStatsDao.database.setTransactionSuccessful();
                    nonFatalStatsDao.database.endTransaction();
                    return Unit.INSTANCE;
                } catch (Throwable th4) {
                    nonFatalStatsDao.database.endTransaction();
                    throw th4;
                }
            }
            case 5: {
                // Kind 5 reads one ZennonixJwtInfo row through the MigrationController's stateMap
                // field, cast to the stats database.
                Cursor jwtCursor = RoomQueryHelper.query((ZennonixDB_Impl) ((MigrationController) this.source).stateMap, (RoomSQLiteQuery) this.query, false);
                try {
                    // All seven columns are resolved by name before moveToFirst, so they are
                    // looked up even when no row comes back.
                    int columnIndex11 = CursorColumns.getColumnIndexOrThrow(jwtCursor, "mappedDeviceId");
                    int columnIndex12 = CursorColumns.getColumnIndexOrThrow(jwtCursor, "authToken");
                    int columnIndex13 = CursorColumns.getColumnIndexOrThrow(jwtCursor, "fetchedTimeInMillis");
                    int columnIndex14 = CursorColumns.getColumnIndexOrThrow(jwtCursor, "isAnonymous");
                    int columnIndex15 = CursorColumns.getColumnIndexOrThrow(jwtCursor, "anonymousIdTime");
                    int columnIndex16 = CursorColumns.getColumnIndexOrThrow(jwtCursor, "mappedIdForRefresh");
                    int columnIndex17 = CursorColumns.getColumnIndexOrThrow(jwtCursor, "mappedUserIds");
                    ZennonixJwtInfo jwtInfo = null;
                    // Only the first row is read; with no row the result is null.
                    if (jwtCursor.moveToFirst()) {
                        String token = null;
                        // mappedDeviceId and authToken may be NULL in the row and then stay null.
                        String deviceId = jwtCursor.isNull(columnIndex11) ? null : jwtCursor.getString(columnIndex11);
                        if (!jwtCursor.isNull(columnIndex12)) {
                            token = jwtCursor.getString(columnIndex12);
                        }
                        String authToken = token;
                        long fetchedTime = jwtCursor.getLong(columnIndex13);
                        String mappedDeviceId = deviceId;
                        // isAnonymous is stored as an integer, and any non-zero value reads as
                        // true.
                        boolean isAnonymous = jwtCursor.getInt(columnIndex14) != 0;
                        jwtInfo = new ZennonixJwtInfo(mappedDeviceId, authToken, fetchedTime, isAnonymous);
                        // anonymousIdTime, mappedIdForRefresh and mappedUserIds are set after the
                        // constructor, which takes the first four values.
                        jwtInfo.anonymousIdTime = jwtCursor.getLong(columnIndex15);
                        String string4;
                        if (jwtCursor.isNull(columnIndex16)) {
                            string4 = null;
                        } else {
                            string4 = jwtCursor.getString(columnIndex16);
                        }
                        jwtInfo.mappedIdForRefresh = string4;
                        String commaString;
                        if (jwtCursor.isNull(columnIndex17)) {
                            commaString = null;
                        } else {
                            commaString = jwtCursor.getString(columnIndex17);
                        }
                        ArrayList arrayList5 = new ArrayList();
                        // An empty mappedUserIds column gives an empty list without splitting.
                        // Otherwise each piece that Strings.split returns for the comma separator
                        // is added in order.
                        if (commaString.length() > 0) {
                            Iterator iterator = Strings.split(commaString, new String[]{","}).iterator();
                            while (iterator.hasNext()) {
                                arrayList5.add((String) iterator.next());
                            }
                        }
                        jwtInfo.mappedUserIds = arrayList5;
                    }
                    return jwtInfo;
                } finally {
                    jwtCursor.close();
                    ((RoomSQLiteQuery) this.query).release();
                }
            }
            case 6: {
                // Kind 6 reads notification rows through the ResponseHandler's primary field, cast
                // to the stats database.
                Cursor notificationCursor = RoomQueryHelper.query((ZennonixDB_Impl) ((ResponseHandler) this.source).primary, (RoomSQLiteQuery) this.query, false);
                try {
                    int columnIndex18 = CursorColumns.getColumnIndexOrThrow(notificationCursor, "rowId");
                    int columnIndex19 = CursorColumns.getColumnIndexOrThrow(notificationCursor, "deviceRowId");
                    int columnIndex20 = CursorColumns.getColumnIndexOrThrow(notificationCursor, "isAnon");
                    int columnIndex21 = CursorColumns.getColumnIndexOrThrow(notificationCursor, "status");
                    int columnIndex22 = CursorColumns.getColumnIndexOrThrow(notificationCursor, "timeStamp");
                    int columnIndex23 = CursorColumns.getColumnIndexOrThrow(notificationCursor, "notificationId");
                    int columnIndex24 = CursorColumns.getColumnIndexOrThrow(notificationCursor, "syncFailedCounter");
                    ArrayList arrayList6 = new ArrayList(notificationCursor.getCount());
                    while (notificationCursor.moveToNext()) {
                        int i = notificationCursor.getInt(columnIndex18);
                        int i2 = notificationCursor.getInt(columnIndex19);
                        boolean z2 = notificationCursor.getInt(columnIndex20) != 0;
                        int i3 = notificationCursor.getInt(columnIndex21);
                        // Each row becomes one PNStats built from five columns, with isAnon
                        // non-zero meaning true; rowId and syncFailedCounter are set after the
                        // constructor.
                        PNStats notificationRecord = new PNStats(i2, z2, i3, notificationCursor.getLong(columnIndex22), notificationCursor.getLong(columnIndex23));
                        notificationRecord.rowId = i;
                        notificationRecord.syncFailedCounter = notificationCursor.getInt(columnIndex24);
                        arrayList6.add(notificationRecord);
                    }
                    return arrayList6;
                } finally {
                    notificationCursor.close();
                    ((RoomSQLiteQuery) this.query).release();
                }
            }
            case 7: {
                // Kind 7 reads from the vault database held by the PassphraseComponent, not from
                // the stats database.
                Cursor passphraseCursor = RoomQueryHelper.query((VaultDatabase_Impl) ((PassphraseComponent) this.source).database, (RoomSQLiteQuery) this.query, false);
                try {
                    // Reads column 0 of the first row; no row and a NULL value both give null.
                    return (!passphraseCursor.moveToFirst() || passphraseCursor.isNull(0)) ? null : passphraseCursor.getString(0);
                } finally {
                    // Kind 7 only closes the cursor here; its query is released in finalize
                    // instead.
                    passphraseCursor.close();
                }
            }
        }
        // Kind values without a case, including 8, end here with null.
        return null;
    }

    @Override
    public void finalize() throws Throwable {
        // For kinds 7 and 8 this releases the query and skips super.finalize; every other kind
        // only calls super.finalize.
        switch (this.kind) {
            case 7:
                ((RoomSQLiteQuery) this.query).release();
                break;
            case 8:
                ((RoomSQLiteQuery) this.query).release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
