/*
 * Runs one event send as a suspendable state machine: invoke builds a fresh task for the given
 * continuation and starts it, and invokeSuspend calls SdkInitializer with the fixed event.
 */
package app.auth.flow;

import app.session.ArmEventsConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine AnalyticsLogger launches for each event: it hands the event to SdkInitializer,
 * which sends it under AnalyticsLogger's lock.
 */
public final class SendEventTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArmEventsConfig event;
    /**
     * Step of the state machine: 0 before the send, 1 once SdkInitializer was called; any other
     * value throws.
     */
    public int label;

    public SendEventTask(ArmEventsConfig event, Continuation continuation) {
        super(2, continuation);
        this.event = event;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendEventTask(event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendEventTask task = (SendEventTask) create((CoroutineScope) obj, (Continuation) obj2);
        return task.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call so that if SdkInitializer suspends, the resume enters case 1
                // and finishes with Unit.
                label = 1;
                if (SdkInitializerKt.SdkInitializer(event, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume obj holds SdkInitializer's outcome, and a failure is rethrown here.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
