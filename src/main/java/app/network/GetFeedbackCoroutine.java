package app.network;

import B3.RoomSQLiteQuery;

import Cd.Intrinsics;

import L6.Q4_2;
import L6.U4_2;
import L6.V4_2;

import android.database.Cursor;

import com.zoho.zennonix.core.ZennonixDB;
import com.zoho.zennonix.core.ZennonixDB_Impl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.TreeMap;

/**
 * Loads one FEEDBACKENTITY row by rowId. Returns a FeedbackData, or null when no row matches.
 */
public final class GetFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object database;
    public final int rowId;

    public GetFeedbackCoroutine(int rowId, Continuation $completion) {
        super(2, $completion);
        this.rowId = rowId;
    }

    @Override
    public final Continuation create(Object attachmentDao, Continuation $completion) {
        GetFeedbackCoroutine getPendingFeedbacksCoroutine = new GetFeedbackCoroutine(this.rowId, $completion);
        getPendingFeedbacksCoroutine.database = attachmentDao;
        return getPendingFeedbacksCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GetFeedbackCoroutine) create((ZennonixDB) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q4_2.c(obj);
        PostAuthParams networkDao = ((ZennonixDB) this.database).getNetworkDao();
        // networkDao must be non-null, because getClass() throws otherwise.
        networkDao.getClass();
        TreeMap queryStatementPool = RoomSQLiteQuery.M;
        RoomSQLiteQuery query = B3.h_2.a(1, "SELECT * FROM FEEDBACKENTITY WHERE rowId = ?");
        query.h(1, this.rowId);
        ZennonixDB_Impl db = (ZennonixDB_Impl) networkDao.database;
        db.b();
        Cursor cursor = V4_2.g(db, query, false);
        Object feedback;
        try {
            int deviceRowIdCol = U4_2.c(cursor, "deviceRowId");
            int userRowIdCol = U4_2.c(cursor, "userRowId");
            int rowIdCol = U4_2.c(cursor, "rowId");
            int feedbackIdCol = U4_2.c(cursor, "feedbackId");
            int feedInfoJsonCol = U4_2.c(cursor, "feedInfoJson");
            int guestMamCol = U4_2.c(cursor, "guestMam");
            int syncFailedCol = U4_2.c(cursor, "syncFailedCounter");
            // Only the first row is read; further rows with the same rowId are ignored.
            boolean moveToFirst = cursor.moveToFirst();
            String guestMam = null;
            feedback = null;
            // With no matching row, feedback stays null and is returned as is.
            if (moveToFirst) {
                int deviceRowId = cursor.getInt(deviceRowIdCol);
                int userRowId = cursor.getInt(userRowIdCol);
                FeedbackData entity = new FeedbackData(deviceRowId, userRowId);
                entity.rowId = cursor.getInt(rowIdCol);
                // Read as a long, since getInt would truncate ids beyond the int range.
                entity.feedbackId = cursor.getLong(feedbackIdCol);
                String feedInfoJson = cursor.isNull(feedInfoJsonCol) ? null : cursor.getString(feedInfoJsonCol);
                Intrinsics.e(feedInfoJson, "<set-?>");
                entity.feedInfoJson = feedInfoJson;
                if (!cursor.isNull(guestMamCol)) {
                    guestMam = cursor.getString(guestMamCol);
                    feedback = guestMam;
                }
                Intrinsics.e(feedback, "<set-?>");
                entity.guestMam = guestMam;
                entity.syncFailedCounter = cursor.getInt(syncFailedCol);
                // From here on feedback holds the entity. Before this it held only the guestMam
                // value for the check above.
                feedback = entity;
            }
        } finally {
            // The cursor is closed and the query released even when a lookup or read throws.
            cursor.close();
            query.m();
        }
        return feedback;
    }
}
