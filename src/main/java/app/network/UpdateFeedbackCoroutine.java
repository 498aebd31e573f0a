/*
 * Suspend block on ZennonixDB that passes the FeedbackData fixed at construction to
 * NetworkDao.updateFeedback, where the userHolder adapter writes it in one transaction. create
 * pairs the same feedback with the receiver in a new instance, and invoke runs it once. The block
 * never suspends and returns Unit, and an exception from the write propagates to the caller.
 */
package app.network;


import com.zoho.zennonix.core.ZennonixDB;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class UpdateFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object database;
    public final FeedbackData feedback;

    public UpdateFeedbackCoroutine(FeedbackData FeedbackData, Continuation $completion) {
        super(2, $completion);
        this.feedback = FeedbackData;
    }

    @Override
    public final Continuation create(Object attachmentDao, Continuation $completion) {
        UpdateFeedbackCoroutine updateFeedbackCoroutine = new UpdateFeedbackCoroutine(this.feedback, $completion);
        updateFeedbackCoroutine.database = attachmentDao;
        return updateFeedbackCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateFeedbackCoroutine) create((ZennonixDB) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((ZennonixDB) this.database).getNetworkDao().updateFeedback(this.feedback);
        return Unit.INSTANCE;
    }
}
