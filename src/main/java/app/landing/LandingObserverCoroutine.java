/*
 * Attaches an observer to the landing view model's canRefresh value, using the activity as
 * lifecycle owner. invoke builds a fresh instance through create and runs invokeSuspend once. That
 * call registers the observer and returns at once without suspending.
 */
package app.landing;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import app.settings.FunctionObserver;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LandingObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LandingPageActivity activity;

    public LandingObserverCoroutine(LandingPageActivity landingPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = landingPageActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LandingObserverCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the new instance keeps just the activity and the
        // continuation.
        return ((LandingObserverCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LandingPageActivity landingPageActivity = this.activity;
        // Each run adds a new FunctionObserver, so launching this coroutine twice registers two
        // observers on the same value.
        landingPageActivity.getLandingViewModel().canRefresh.observe(landingPageActivity, new FunctionObserver(new LandingPageObserver(landingPageActivity, 14), 10));
        return Unit.INSTANCE;
    }
}
