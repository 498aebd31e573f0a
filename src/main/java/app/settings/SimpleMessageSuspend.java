/*
 * A coroutine body that, each time it is launched, asks the view model to show one fixed sync
 * message and then finishes without suspending.
 */
package app.settings;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SimpleMessageSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WearSyncViewModel viewModel;

    public SimpleMessageSuspend(WearSyncViewModel wearSyncViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = wearSyncViewModel;
    }

    /**
     * Only the view model is captured, so every copy shows the same message.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SimpleMessageSuspend(this.viewModel, continuation);
    }

    /**
     * Creates a fresh copy for the given scope and runs it at once, with Unit as the starting
     * result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SimpleMessageSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, and in that case no message is shown.
        ResultKt.throwOnFailure(obj);
        this.viewModel.showSyncMessage(2131951912);
        return Unit.INSTANCE;
    }
}
