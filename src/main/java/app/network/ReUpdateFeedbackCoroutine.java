/*
 * Suspend block on ZennonixDB that writes the captured FeedbackData back through
 * NetworkDao.updateFeedback and returns Unit. create copies the feedback and the receiver into a
 * fresh instance, invoke runs it once, and a failed input Result is rethrown before the write. Its
 * body matches UpdateFeedbackCoroutine; the write itself runs in its own transaction inside
 * updateFeedback.
 */
package app.network;


import com.zoho.zennonix.core.ZennonixDB;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ReUpdateFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object database;
    public final FeedbackData feedback;

    public ReUpdateFeedbackCoroutine(FeedbackData FeedbackData, Continuation $completion) {
        super(2, $completion);
        this.feedback = FeedbackData;
    }

    @Override
    public final Continuation create(Object attachmentDao, Continuation $completion) {
        ReUpdateFeedbackCoroutine reUpdateFeedbackCoroutine = new ReUpdateFeedbackCoroutine(this.feedback, $completion);
        reUpdateFeedbackCoroutine.database = attachmentDao;
        return reUpdateFeedbackCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReUpdateFeedbackCoroutine) create((ZennonixDB) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((ZennonixDB) this.database).getNetworkDao().updateFeedback(this.feedback);
        return Unit.INSTANCE;
    }
}
