/*
 * A coroutine body that maps a wrapped failure to one of two fixed integers and writes it into the
 * view model's syncState, where observers of that state can react. It completes in a single step
 * without suspending.
 */
package app.settings;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.android.gms.common.api.ApiException;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.concurrent.ExecutionException;

public final class ExecutionErrorSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExecutionException exception;
    public final WearSyncViewModel viewModel;

    public ExecutionErrorSuspend(ExecutionException executionException, WearSyncViewModel wearSyncViewModel, Continuation continuation) {
        super(2, continuation);
        this.exception = executionException;
        this.viewModel = wearSyncViewModel;
    }

    /**
     * Copies the same exception and view model into a new instance for each start.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExecutionErrorSuspend(this.exception, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExecutionErrorSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The ExecutionException only wraps the real failure, so its cause is tested. An
        // ApiException cause picks the first value; any other cause, including a null one, picks
        // the second.
        if (this.exception.getCause() instanceof ApiException) {
            this.viewModel.syncState.setValue(new Integer(2131951861));
        } else {
            this.viewModel.syncState.setValue(new Integer(2131952148));
        }
        return Unit.INSTANCE;
    }
}
