/*
 * A coroutine body that marks the view model's feedback as submitted and then disables feedback,
 * in that order.
 */
package app.feedback;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import com.zoho.zennonix.feedback.ui.ZennonixFeedbackViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ZennonixFeedbackViewModel viewModel;

    public ResetFeedbackCoroutine(ZennonixFeedbackViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ResetFeedbackCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke makes a fresh instance through create and runs its body at once. The body never
        // suspends, so it always returns Unit.
        ResetFeedbackCoroutine coroutine = (ResetFeedbackCoroutine) create(o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Fails fast when resumed with a failed Result, before the view model is touched.
        ResultKt.throwOnFailure(o);
        ZennonixFeedbackViewModel viewModel = this.viewModel;
        viewModel.markFeedbackSubmitted();
        viewModel.setFeedbackEnabled(false);
        return Unit.INSTANCE;
    }
}
