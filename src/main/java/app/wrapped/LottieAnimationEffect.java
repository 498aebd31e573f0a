/*
 * Coroutine body that pauses or resumes a Lottie animation from a Compose boolean state. When the
 * state is true the animation is paused, and otherwise it is resumed. It finishes in one pass
 * without suspending.
 */
package app.wrapped;

import com.airbnb.lottie.LottieAnimationView;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;


public final class LottieAnimationEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the LottieAnimationView once it is known. It may still be null, and then a run does
     * nothing.
     */
    public final Ref.ObjectRef lottieRef;
    public final MutableState isPlayingState;

    public LottieAnimationEffect(Ref.ObjectRef objectref, MutableState mutablestate, Continuation continuation) {
        super(2, continuation);
        lottieRef = objectref;
        isPlayingState = mutablestate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that captures the same reference and state and is
        // bound to the new continuation.
        return new LottieAnimationEffect(lottieRef, isPlayingState, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LottieAnimationEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Read once per run, so a later change in the state only takes effect when the effect is
        // launched again.
        if (((Boolean) isPlayingState.getValue()).booleanValue()) {
            LottieAnimationView lottie = (LottieAnimationView) lottieRef.element;
            if (lottie != null) {
                lottie.pauseAnimation();
            }
        } else {
            LottieAnimationView lottie = (LottieAnimationView) lottieRef.element;
            if (lottie != null) {
                lottie.resumeAnimation();
            }
        }
        return Unit.INSTANCE;
    }
}
