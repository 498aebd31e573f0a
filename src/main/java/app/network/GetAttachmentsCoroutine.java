/*
 * Suspend block whose receiver is ZennonixDB. create copies the captured FeedbackData into a new
 * instance and stores the receiver, and invoke runs that instance once. The feedback's rowId is
 * read only when invokeSuspend runs, so a change made to the shared object before then is what
 * gets queried; the block never suspends.
 */
package app.network;


import com.zoho.zennonix.core.ZennonixDB;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Suspend block run against the Zennonix database. Returns the attachments stored for one feedback
 * row, matched on that row's rowId.
 */
public final class GetAttachmentsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object database;
    public final FeedbackData feedback;

    public GetAttachmentsCoroutine(FeedbackData FeedbackData, Continuation $completion) {
        super(2, $completion);
        this.feedback = FeedbackData;
    }

    @Override
    public final Continuation create(Object attachmentDao, Continuation $completion) {
        GetAttachmentsCoroutine getAttachmentsCoroutine = new GetAttachmentsCoroutine(this.feedback, $completion);
        getAttachmentsCoroutine.database = attachmentDao;
        return getAttachmentsCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GetAttachmentsCoroutine) create((ZennonixDB) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Returns getAttachments' list as is, which is empty when the feedback has no attachments.
        return ((ZennonixDB) this.database).getCrashDao().getAttachments(this.feedback.rowId);
    }
}
