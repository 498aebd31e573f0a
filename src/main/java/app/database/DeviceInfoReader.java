/*
 * Coroutine body that reads the newest row of the dinfo table, taking the highest _id, and returns
 * its udid and jp_id as a Pair, or null. A null result covers a missing database or cursor, no
 * rows, and a null or empty value in either column. It also covers any Exception raised while
 * opening, querying or reading.
 */
package app.database;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeviceInfoReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataMigration store;

    public DeviceInfoReader(DataMigration store, Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeviceInfoReader(this.store, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeviceInfoReader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Pair info;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            // Getting the lazy value may open the database; any Exception from that or from
            // rawQuery is caught by the outer handler and turns into null.
            SQLiteDatabase db = (SQLiteDatabase) this.store.database.getValue();
            if (db == null) {
                return null;
            }
            Cursor cursor = db.rawQuery("select * from dinfo order by _id desc limit 1", null);
            if (cursor == null) {
                return null;
            }
            try {
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return null;
                }

                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent;
                // the inner catch then closes the cursor and returns null.
                String udid = cursor.getString(cursor.getColumnIndexOrThrow("udid"));
                String jpId = cursor.getString(cursor.getColumnIndexOrThrow("jp_id"));
                if (udid == null || jpId == null || udid.length() == 0 || jpId.length() == 0) {
                    cursor.close();
                    return null;
                }

                info = new Pair(udid, jpId);
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                    return null;
                }
                return null;
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
            // On success the cursor is closed only after the Pair has been built from its strings.
            cursor.close();
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
