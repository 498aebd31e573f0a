/*
 * One-shot effect that, when replay is requested, moves saved progress from the view model into a
 * local screen state and resets the view model's copy.
 */
package app.wrapped;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;


public final class ReplayVisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean replay;
    public final WrapViewModel viewModel;
    /**
     * Local Compose state that receives the progress as a boxed int.
     */
    public final MutableState progressState;

    public ReplayVisibilityEffect(boolean z, WrapViewModel wrapviewmodel, MutableState mutablestate, Continuation continuation) {
        super(2, continuation);
        replay = z;
        viewModel = wrapviewmodel;
        progressState = mutablestate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReplayVisibilityEffect(replay, viewModel, progressState, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ReplayVisibilityEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        WrapViewModel wrapviewmodel = viewModel;
        MutableState mutableintstate = progressState;
        // The handoff happens only once. With the view model's progress at 4 and replayPending
        // true, the local state becomes 4, the view model's progress becomes 0 and replayPending
        // turns false. The next run with replay true then falls to the else branch and sets the
        // local state to 0. With replay false nothing changes.
        if (replay && wrapviewmodel.replayPending) {
            mutableintstate.setValue(wrapviewmodel.progressState.getIntValue());
            wrapviewmodel.progressState.setIntValue(0);
            wrapviewmodel.replayPending = false;
        } else {
            if (replay) {
                mutableintstate.setValue(0);
            }
        }
        return Unit.INSTANCE;
    }
}
