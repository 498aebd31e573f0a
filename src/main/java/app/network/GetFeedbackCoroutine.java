/*
 * Suspend block on ZennonixDB that looks up one feedback row by the rowId fixed at construction.
 * create builds a new instance with the same rowId and stores the receiver in database; invoke
 * then runs it once. invokeSuspend rethrows a failed input Result before reading. The block never
 * suspends and returns the FeedbackData unchanged, so callers must handle null.
 */
package app.network;


import com.zoho.zennonix.core.ZennonixDB;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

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
        ResultKt.throwOnFailure(obj);
        // NetworkDao reads the row with rowId; with no matching row the result is null.
        FeedbackData feedback = ((ZennonixDB) this.database).getNetworkDao().getFeedback(this.rowId);
        return feedback;
    }
}
