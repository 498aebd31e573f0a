/*
 * Coroutine body that loads the notification history's initial state for an activity and stores it
 * on the view model. It runs synchronously from invoke and has no suspension point.
 */
package app.auth;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.app.Activity;
import kotlin.ResultKt;

public final class InitializeStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationHistoryViewModel viewModel;
    public final Activity activity;

    public InitializeStateCoroutine(NotificationHistoryViewModel notificationHistoryViewModel, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = notificationHistoryViewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitializeStateCoroutine(this.viewModel, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body directly. The
        // body never suspends, so the state is set before invoke returns.
        InitializeStateCoroutine coroutine = (InitializeStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a normal start.
        ResultKt.throwOnFailure(obj);
        Activity activity = this.activity;
        NotificationHistoryViewModel viewModel = this.viewModel;
        // The loaded state replaces whatever initialState the view model held, and later readers
        // see the new value.
        viewModel.initialState = NotificationHistoryViewModel.loadInitialState(viewModel, activity);
        return Unit.INSTANCE;
    }
}
