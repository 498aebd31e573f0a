/*
 * Suspend block on ZennonixDB that stores one FeedbackData through NetworkDao and returns the new
 * id. create copies the captured feedback and the receiver into a fresh instance, invoke runs it
 * once, and invokeSuspend rethrows a failed input Result before any work. CacheHelper.refresh runs
 * twice before the insert, so both calls have already happened if the insert throws.
 */
package app.network;


import com.zoho.zennonix.core.ZennonixDB;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import base.AppticsModule;
import helpers.CacheHelper;

import java.util.LinkedHashSet;
import kotlin.ResultKt;

public final class InsertFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object database;
    public final FeedbackData feedback;

    public InsertFeedbackCoroutine(FeedbackData FeedbackData, Continuation $completion) {
        super(2, $completion);
        this.feedback = FeedbackData;
    }

    @Override
    public final Continuation create(Object attachmentDao, Continuation $completion) {
        InsertFeedbackCoroutine insertFeedbackCoroutine = new InsertFeedbackCoroutine(this.feedback, $completion);
        insertFeedbackCoroutine.database = attachmentDao;
        return insertFeedbackCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InsertFeedbackCoroutine) create((ZennonixDB) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ZennonixDB zennonixDatabase = (ZennonixDB) this.database;
        FeedbackData feedback = this.feedback;
        LinkedHashSet linkedHashSet = AppticsModule.modules;
        CacheHelper.refresh();
        CacheHelper.refresh();
        // NetworkDao runs the insert in its own transaction and returns the new row's id.
        long feedbackId = zennonixDatabase.getNetworkDao().insertFeedback(feedback);
        // The id is boxed because the block returns Object; an id of 7, for example, comes back as
        // Long 7.
        return new Long(feedbackId);
    }
}
