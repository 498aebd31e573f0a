/*
 * Coroutine body that, when run, reads the banner-visibility state once and, if it is true, passes
 * a new BannerScrollLambda built from the list state and view model to Ee.E_2.z together with the
 * captured scope. create copies the captured values into a fresh instance bound to the given
 * completion. invoke chains create with invokeSuspend, so each invocation runs on its own
 * instance.
 */
package app.auth;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class BannerVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope $coroutineScope;
    public final MutableState $isBannerVisible$delegate;
    public final g0.t_2 $listState;
    public final NotificationHistoryViewModel $viewModel;

    public BannerVisibilityCollector(CoroutineScope coroutineScope, MutableState isBannerVisible, g0.t_2 listState, NotificationHistoryViewModel notificationHistoryViewModel, Continuation continuation) {
        super(2, continuation);
        this.$coroutineScope = coroutineScope;
        this.$isBannerVisible$delegate = isBannerVisible;
        this.$listState = listState;
        this.$viewModel = notificationHistoryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance carries the same captured scope, state and view model; only the
        // completion differs.
        BannerVisibilityCollector bannerVisibilityCollector = new BannerVisibilityCollector(this.$coroutineScope, this.$isBannerVisible$delegate, this.$listState, this.$viewModel, completion);
        return bannerVisibilityCollector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BannerVisibilityCollector) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resumed result carries an exception, before any state
        // is read.
        ResultKt.throwOnFailure(result);
        // Only watch the list scroll while the banner is shown
        if ((Boolean) this.$isBannerVisible$delegate.getValue()) {
            // The state's value is unboxed as Boolean, so a null value would throw
            // NullPointerException. The state is read only once per run, so later changes to it
            // are not seen here.
            Ee.E_2.z(this.$coroutineScope, null, null, new BannerScrollLambda(this.$listState, this.$viewModel, null), 3);
        }
        // No suspension point is reached, so invokeSuspend returns Unit directly rather than
        // COROUTINE_SUSPENDED.
        return Unit.INSTANCE;
    }
}
