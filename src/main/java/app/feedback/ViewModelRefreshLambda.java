/*
 * Reads the selected account from the feedback activity's view model inside a coroutine and
 * returns it as the coroutine's result. No state changes; it throws if the view model was never
 * assigned.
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

public final class ViewModelRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The only captured value; its view model is read each time the lambda runs.
     */
    public final IZAFeedbackActivity activity;

    public ViewModelRefreshLambda(IZAFeedbackActivity iZAFeedbackActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = iZAFeedbackActivity;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewModelRefreshLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Binds the same activity to the new continuation.
        return new ViewModelRefreshLambda(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ZennonixFeedbackViewModel zennonixFeedbackViewModel = this.activity.viewModel;
        if (zennonixFeedbackViewModel != null) {
            // Whatever getSelectedAccount returns becomes the suspend call's value, with no
            // conversion.
            return zennonixFeedbackViewModel.getSelectedAccount();
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        // Not reached, since the call above always throws; it ends the method for the compiler.
        throw null;
    }
}
