package app.network;

/*
 * First-commit lines that were taken out of GetFeedbackCoroutine with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// GetFeedbackCoroutine.java, first-commit lines 3-5
import B3.RoomSQLiteQuery;

// GetFeedbackCoroutine.java, first-commit lines 8-11

import android.database.Cursor;
// GetFeedbackCoroutine.java, first-commit lines 14-20
import com.zoho.zennonix.core.ZennonixDB_Impl;

import Bd.Function2;
import nd.Unit;
import rd.Continuation;
import sd.CoroutineSingletons;
import td.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
// GetFeedbackCoroutine.java, first-commit lines 52-69
        PostAuthParams networkDao = ((ZennonixDB) this.database).getNetworkDao();
        // networkDao must be non-null, because getClass() throws otherwise.
        networkDao.getClass();
        TreeMap queryStatementPool = RoomSQLiteQuery.M;
        RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM FEEDBACKENTITY WHERE rowId = ?", 1);
        query.h(1, this.rowId);
        ZennonixDB_Impl db = (ZennonixDB_Impl) networkDao.database;
        db.b();
        Cursor cursor = DBUtil.query(db, query, false);
        Object feedback;
        try {
            int deviceRowIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
            int userRowIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
            int rowIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
            int feedbackIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "feedbackId");
            int feedInfoJsonCol = CursorUtil.getColumnIndexOrThrow(cursor, "feedInfoJson");
            int guestMamCol = CursorUtil.getColumnIndexOrThrow(cursor, "guestMam");
            int syncFailedCol = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
// GetFeedbackCoroutine.java, first-commit lines 71-77
            boolean moveToFirst = cursor.moveToFirst();
            String guestMam = null;
            feedback = null;
            // With no matching row, feedback stays null and is returned as is.
            if (moveToFirst) {
                int deviceRowId = cursor.getInt(deviceRowIdCol);
                int userRowId = cursor.getInt(userRowIdCol);
// GetFeedbackCoroutine.java, first-commit lines 79-100
                entity.rowId = cursor.getInt(rowIdCol);
                // Read as a long, since getInt would truncate ids beyond the int range.
                entity.feedbackId = cursor.getLong(feedbackIdCol);
                String feedInfoJson = cursor.isNull(feedInfoJsonCol) ? null : cursor.getString(feedInfoJsonCol);
                Intrinsics.checkNotNullParameter(feedInfoJson, "<set-?>");
                entity.feedInfoJson = feedInfoJson;
                if (!cursor.isNull(guestMamCol)) {
                    guestMam = cursor.getString(guestMamCol);
                    feedback = guestMam;
                }
                Intrinsics.checkNotNullParameter(feedback, "<set-?>");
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
