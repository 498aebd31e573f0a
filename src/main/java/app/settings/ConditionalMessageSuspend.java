/*
 * A coroutine body that, when run in a scope, sets the view model's syncState to one fixed integer
 * only if the captured success flag is false. When the flag is true it finishes without touching
 * any state.
 */
package app.settings;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConditionalMessageSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean success;
    public final WearSyncViewModel viewModel;

    public ConditionalMessageSuspend(boolean z, WearSyncViewModel wearSyncViewModel, Continuation continuation) {
        super(2, continuation);
        this.success = z;
        this.viewModel = wearSyncViewModel;
    }

    /**
     * Builds a fresh copy with the same flag and view model, so each launch gets its own
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalMessageSuspend(this.success, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConditionalMessageSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is written.
        ResultKt.throwOnFailure(obj);
        if (!this.success) {
            this.viewModel.syncState.setValue(new Integer(2131952070));
        }
        return Unit.INSTANCE;
    }
}
