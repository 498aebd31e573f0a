/*
 * Suspend block, run with ZennonixDB as its receiver, that hands a captured list to the crash
 * DAO's EntityInsertAdapter. create copies the list into a fresh instance and stores the receiver
 * in database; invoke builds that instance and runs invokeSuspend once with Unit, which never
 * suspends and returns Unit. CacheHelper.refresh runs only for a non-empty list. After b and c run
 * on the DAO's database, the adapter call z sits in a try whose finally always calls t.
 */
package app.network;


import com.zoho.zennonix.core.ZennonixDB;
import com.zoho.zennonix.core.ZennonixDB_Impl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.zennonix.stats.EntityInsertAdapter;
import base.AppticsModule;
import helpers.CacheHelper;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.ResultKt;

public final class DeleteFeedbacksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object database;
    public final List feedbacks;

    public DeleteFeedbacksCoroutine(List feedbackList, Continuation $completion) {
        super(2, $completion);
        this.feedbacks = feedbackList;
    }

    @Override
    public final Continuation create(Object attachmentDao, Continuation $completion) {
        DeleteFeedbacksCoroutine deleteFeedbacksCoroutine = new DeleteFeedbacksCoroutine(this.feedbacks, $completion);
        deleteFeedbacksCoroutine.database = attachmentDao;
        return deleteFeedbacksCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DeleteFeedbacksCoroutine) create((ZennonixDB) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the value passed in is a failed Result, before any database
        // work starts.
        ResultKt.throwOnFailure(obj);
        ZennonixDB zennonixDatabase = (ZennonixDB) this.database;
        Collection feedbackList = this.feedbacks;
        if (!feedbackList.isEmpty()) {
            LinkedHashSet linkedHashSet = AppticsModule.modules;
            CacheHelper.refresh();
        }
        // getCrashDao returns an AttachmentDao in its DAO role, so database is a ZennonixDB_Impl
        // and authService the EntityInsertAdapter.
        AttachmentDao attachmentDao = zennonixDatabase.getCrashDao();
        ZennonixDB_Impl db = (ZennonixDB_Impl) attachmentDao.database;
        db.b();
        db.c();
        try {
            ((EntityInsertAdapter) attachmentDao.authService).z(feedbackList);
            db.z();
        } finally {
            db.t();
        }
        return Unit.INSTANCE;
    }
}
