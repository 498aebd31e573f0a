/*
 * Coroutine body that, when invoked, sets the view model's isRefreshing state to false and returns
 * without suspending. create makes a fresh instance holding the same view model, and invoke runs
 * it immediately with Unit as the resume value.
 */
package app.auth;


import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ResetDismissedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationHistoryViewModel $viewModel;

    public ResetDismissedLambda(NotificationHistoryViewModel notificationHistoryViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = notificationHistoryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each create returns a new instance, so repeated invocations share no coroutine state
        // beyond the view model.
        return new ResetDismissedLambda(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResetDismissedLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the state is touched, so isRefreshing stays unchanged
        // on failure.
        ResultKt.throwOnFailure(result);
        this.$viewModel.isRefreshing.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
