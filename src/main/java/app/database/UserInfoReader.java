/*
 * Coroutine body that resolves the current user from the uinfo row marked iscurrent = 1. It
 * returns a Triple of email id, jp_id and the send mode from DataMigration.computeSendMode. When
 * no such row exists, it falls back to shared preferences and returns nulls with a computed mode.
 * Unlike DeviceInfoReader, it rethrows errors from reading the cursor rather than turning them
 * into null.
 */
package app.database;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.CursorUtils;
import kotlin.ResultKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Triple;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UserInfoReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataMigration store;

    public UserInfoReader(DataMigration store, Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UserInfoReader(this.store, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UserInfoReader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cursor query;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        DataMigration dataMigration = this.store;
        // A null lazy database yields null, not the preferences fallback.
        if (dataMigration.database.getValue() == null) {
            return null;
        }
        SQLiteDatabase database = (SQLiteDatabase) dataMigration.database.getValue();
        if (database != null) {
            query = database.rawQuery("select * from uinfo where iscurrent = 1 limit 1", null);
        } else {
            query = null;
        }
        boolean hasRow;
        Triple userInfo = null;
        try {
            // A null cursor also counts as no row, which sends control to the fallback with a null
            // cursor.
            hasRow = query != null && query.moveToFirst();
            if (hasRow) {
                String emailId = query.getString(query.getColumnIndexOrThrow("emailid"));
                String jpId = query.getString(query.getColumnIndexOrThrow("jp_id"));
                if (jpId != null && emailId != null && emailId.length() != 0 && jpId.length() != 0) {
                    // The flags are stored as strings; Boolean.parseBoolean yields true only for
                    // "true" in any letter case, so null or any other text reads as false.
                    boolean isUserAnonymous = Boolean.parseBoolean(query.getString(query.getColumnIndexOrThrow("anonymous")));
                    int sendMode = DataMigration.computeSendMode(dataMigration, Boolean.parseBoolean(query.getString(query.getColumnIndexOrThrow("donttrack"))), Boolean.parseBoolean(query.getString(query.getColumnIndexOrThrow("should_send_crash"))), isUserAnonymous);
                    userInfo = new Triple(emailId, jpId, new Integer(sendMode));
                }
            }
        } catch (Throwable th) {
            // The cursor and the failure are handed to CursorUtils.closeWith before rethrowing, so
            // the exception reaches the caller.
            CursorUtils.closeWith(query, th);
            throw th;
        }
        if (!hasRow) {
            // No current user row: fall back to the stored handset settings.
            CursorUtils.closeWith(query, null);
            Context context = dataMigration.context;
            SharedPreferences preferences = context.getSharedPreferences("JProxyHandsetId", 0);
            // With no stored preferences, tracking is enabled, crash-alone defaults to true and
            // anonymous is forced to true, so computeSendMode(false, true, true) gives 4.
            boolean trackingDisabled = !preferences.getBoolean("is_enabled", true);
            boolean shouldSendAlone = preferences.getBoolean("default_send_crash_alone", true);
            int sendMode = DataMigration.computeSendMode(dataMigration, trackingDisabled, shouldSendAlone, true);
            return new Triple(null, null, new Integer(sendMode));
        }
        // A row with a missing email or id yields null.
        query.close();
        return userInfo;
    }
}
