/*
 * Applies the same error mapping, but writes to the view model's pendingMessages instead of
 * syncState. An ApiException cause and every other cause each map to their own fixed integer, and
 * the body runs to completion in one step.
 */
package app.settings;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.android.gms.common.api.ApiException;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.ExecutionException;

public final class FailureMessageSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExecutionException exception;
    public final WearSyncViewModel viewModel;

    public FailureMessageSuspend(ExecutionException executionException, WearSyncViewModel wearSyncViewModel, Continuation continuation) {
        super(2, continuation);
        this.exception = executionException;
        this.viewModel = wearSyncViewModel;
    }

    /**
     * Each start gets its own instance that shares the captured exception and view model.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FailureMessageSuspend(this.exception, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FailureMessageSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so neither value is written in that case.
        ResultKt.throwOnFailure(obj);
        // instanceof is false for a null cause, so an exception without a cause takes the else
        // branch.
        if (this.exception.getCause() instanceof ApiException) {
            this.viewModel.pendingMessages.setValue(new Integer(2131951861));
        } else {
            this.viewModel.pendingMessages.setValue(new Integer(2131952148));
        }
        return Unit.INSTANCE;
    }
}
