/*
 * Copies the integer currently held in a shared IntRef into the view model's pendingMessages when
 * the coroutine runs.
 */
package app.settings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StatusPostSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WearSyncViewModel viewModel;
    /**
     * The reference is shared, not copied: create passes the same IntRef along, so every copy sees
     * later writes to it.
     */
    public final IntRef state;

    public StatusPostSuspend(WearSyncViewModel viewModel, IntRef ref, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.state = ref;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StatusPostSuspend(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatusPostSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // element is read when the body runs, not when the coroutine was built. For example, a ref
        // set to 3 and then changed to 5 before this line runs posts 5.
        this.viewModel.pendingMessages.setValue(new Integer(this.state.element));
        return Unit.INSTANCE;
    }
}
