/*
 * Returns the view model's selected account as the result of a coroutine run for the feedback
 * activity. Nothing is modified. A view model that was never assigned raises
 * UninitializedPropertyAccessException inside the coroutine.
 */
package app.feedback;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.zoho.zennonix.feedback.ui.ZennonixFeedbackViewModel;
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;

public final class ViewModelStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The only captured value; its view model is read each time the lambda runs.
     */
    public final IZAFeedbackActivity activity;

    public ViewModelStateLambda(IZAFeedbackActivity iZAFeedbackActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = iZAFeedbackActivity;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewModelStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Binds the same activity to the new continuation.
        return new ViewModelStateLambda(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ZennonixFeedbackViewModel zennonixFeedbackViewModel = this.activity.viewModel;
        if (zennonixFeedbackViewModel != null) {
            // The account is read when the lambda runs, so a selection made after launch but
            // before execution is seen.
            return zennonixFeedbackViewModel.getSelectedAccount();
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        // Not reached, since the call above always throws; it ends the method for the compiler.
        throw null;
    }
}
