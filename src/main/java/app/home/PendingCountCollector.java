/*
 * A coroutine body that counts complete account groups into the view model. It walks
 * viewModel.accounts and calls advanceCount(1) for each group whose expectedCount equals its
 * number of secrets. advanceCount posts true on refreshTrigger once the count reaches the number
 * of groups. invoke builds a fresh instance through create, runs its body at once and returns
 * Unit.
 */
package app.home;

import account.TPAGroupWithSecrets;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PendingCountCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountListViewModel viewModel;

    public PendingCountCollector(AccountListViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PendingCountCollector(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PendingCountCollector collector = (PendingCountCollector) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when a failure result was passed in, before any counting.
        ResultKt.throwOnFailure(obj);
        AccountListViewModel viewModel = this.viewModel;
        for (TPAGroupWithSecrets groupWithSecrets : viewModel.accounts) {
            // Example: expected counts 2 and 3 with 2 and 1 secrets advance the count only once,
            // so with these two groups true is not posted.
            if (groupWithSecrets.group.expectedCount == groupWithSecrets.secrets.size()) {
                viewModel.advanceCount(1);
            }
        }
        return Unit.INSTANCE;
    }
}
