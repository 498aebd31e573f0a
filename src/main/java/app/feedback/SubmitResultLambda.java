/*
 * Finishes feedback submission on the UI side once the outcome is known. Both outcomes dismiss the
 * status dialog held in the shared ObjectRef and show a message. A success shows the thank-you
 * text and closes the activity. A failure shows an error text and leaves the activity open.
 */
package app.feedback;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dialogs.StatusDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;

public final class SubmitResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IZAFeedbackActivity activity;
    public final boolean success;
    /**
     * Read only when the lambda runs, so it sees the dialog stored there at that moment; it must
     * hold a StatusDialog or the cast throws.
     */
    public final ObjectRef dialogHolder;

    public SubmitResultLambda(boolean z, ObjectRef objectRef, IZAFeedbackActivity iZAFeedbackActivity, Continuation continuation) {
        super(2, continuation);
        this.success = z;
        this.dialogHolder = objectRef;
        this.activity = iZAFeedbackActivity;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitResultLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Carries over the outcome, dialog slot and activity unchanged into the copy bound to the
        // new continuation.
        return new SubmitResultLambda(success, dialogHolder, activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Both branches dismiss first, so the dialog is gone before the message appears.
        if (success) {
            ((StatusDialog) dialogHolder.element).dismiss();
            String string = activity.getString(R.string.zennonix_thank_you);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.zennonix_thank_you)");
            activity.showMessage(string);
            // Closing the activity after a success ends the feedback screen; on failure it stays
            // open with the entered data.
            activity.finish();
        } else {
            ((StatusDialog) dialogHolder.element).dismiss();
            String string2 = activity.getString(R.string.zennonix_something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.zennonix_something_went_wrong)");
            activity.showMessage(string2);
        }
        return Unit.INSTANCE;
    }
}
