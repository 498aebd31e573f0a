/*
 * Suspend block on ZennonixDB that first stores the captured FeedbackData through
 * NetworkDao.insertFeedback, then runs AttachmentDao.deleteByFeedbackPrimaryKey with that
 * feedback's rowId. The two writes use separate transactions: if the insert throws the second step
 * never runs, and if the second throws the insert is already committed. create and invoke pair the
 * feedback with a new receiver and run the block once; it returns Unit.
 */
package app.network;


import com.zoho.zennonix.core.ZennonixDB;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SaveFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object database;
    public final FeedbackData feedback;

    public SaveFeedbackCoroutine(FeedbackData FeedbackData, Continuation $completion) {
        super(2, $completion);
        this.feedback = FeedbackData;
    }

    @Override
    public final Continuation create(Object attachmentDao, Continuation $completion) {
        SaveFeedbackCoroutine saveFeedbackCoroutine = new SaveFeedbackCoroutine(this.feedback, $completion);
        saveFeedbackCoroutine.database = attachmentDao;
        return saveFeedbackCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveFeedbackCoroutine) create((ZennonixDB) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ZennonixDB database = (ZennonixDB) this.database;
        database.getNetworkDao().insertFeedback(this.feedback);
        database.getCrashDao().deleteByFeedbackPrimaryKey(this.feedback.rowId);
        return Unit.INSTANCE;
    }
}
