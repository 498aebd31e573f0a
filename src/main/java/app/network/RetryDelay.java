/*
 * Suspend block on ZennonixDB that runs two one-argument statements against the same rowId and
 * then calls CacheHelper.refresh. The first is the crash DAO's statement in userRecord, the second
 * the network DAO's statement in resultCallback. Each is taken with a, bound, run with
 * executeUpdateDelete and handed back with u in its own finally. The steps are separate, so if the
 * second throws, the first has already finished and refresh is skipped.
 */
package app.network;

import B3.SharedSQLiteStatement;


import app.zennonix.stats.MaintenanceStatement;
import base.AppticsModule;
import helpers.CacheHelper;

import com.zoho.zennonix.core.ZennonixDB;
import com.zoho.zennonix.core.ZennonixDB_Impl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.LinkedHashSet;
import kotlin.ResultKt;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RetryDelay extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object database;
    public final int rowId;

    public RetryDelay(int rowId, Continuation $completion) {
        super(2, $completion);
        this.rowId = rowId;
    }

    @Override
    public final Continuation create(Object attachmentDao, Continuation $completion) {
        RetryDelay deleteAttachmentsCoroutine = new RetryDelay(this.rowId, $completion);
        deleteAttachmentsCoroutine.database = attachmentDao;
        return deleteAttachmentsCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RetryDelay) create((ZennonixDB) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ZennonixDB zennonixDatabase = (ZennonixDB) this.database;

        // getCrashDao returns the DAO-role AttachmentDao, whose userRecord holds the statement
        // bound below.
        AttachmentDao attachmentDao = zennonixDatabase.getCrashDao();
        ZennonixDB_Impl db = (ZennonixDB_Impl) attachmentDao.database;
        db.b();
        SharedSQLiteStatement stmt = (MaintenanceStatement) attachmentDao.userRecord;
        SupportSQLiteStatement stmt2 = stmt.a();
        stmt2.bindLong(1, (long) this.rowId);
        db.c();

        try {
            stmt2.executeUpdateDelete();
            db.z();
        } finally {
            db.t();
            stmt.u(stmt2);
        }
        // getNetworkDao returns the DAO-role PostAuthParams, whose resultCallback slot holds the
        // second statement.
        PostAuthParams networkDao = zennonixDatabase.getNetworkDao();
        ZennonixDB_Impl db2 = (ZennonixDB_Impl) networkDao.database;
        db2.b();
        SharedSQLiteStatement stmt3 = (MaintenanceStatement) networkDao.resultCallback;
        SupportSQLiteStatement stmt4 = stmt3.a();
        int rowId = this.rowId;
        // The int rowId is widened for bindLong, so a rowId of 12 binds as 12L, the same value as
        // the first statement.
        stmt4.bindLong(1, rowId);
        db2.c();
        try {
            stmt4.executeUpdateDelete();
            db2.z();
        } finally {
            db2.t();
            stmt3.u(stmt4);
        }
        LinkedHashSet linkedHashSet = AppticsModule.modules;
        CacheHelper.refresh();
        return Unit.INSTANCE;
    }
}
