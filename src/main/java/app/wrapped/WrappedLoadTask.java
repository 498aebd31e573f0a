/*
 * Runs NoInternetCoroutine as a two-argument suspend lambda. invoke makes a fresh copy through
 * create and starts it. invokeSuspend is a two-state machine keyed by label: it calls the
 * coroutine once, then finishes with Unit whether the call returns at once or resumes later.
 */
package app.wrapped;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


/**
 * Coroutine body the stats screen launches when it has no stats to show: it runs
 * NoInternetCoroutine, which waits, then tells the user the server could not be reached and
 * reports "_no_internet" to onExit.
 */
public final class WrappedLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WrapViewModel viewModel;
    public final Context context;
    public final Function1 onExit;
    /**
     * 0 until NoInternetCoroutine is called, then 1; any other value makes invokeSuspend throw.
     */
    public int label;

    public WrappedLoadTask(WrapViewModel viewModel, Context context, Function1 onExit, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.onExit = onExit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy starts with label 0, so every invoke runs the body from the top.
        return new WrappedLoadTask(this.viewModel, this.context, this.onExit, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((WrappedLoadTask) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // Rethrows a failure passed in as the result before anything runs.
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspension lands in case 1 rather
                // than calling again.
                this.label = 1;
                if (NoInternetCoroutineKt.NoInternetCoroutine(this.viewModel, this.context, this.onExit, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed after the wait inside NoInternetCoroutine.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
