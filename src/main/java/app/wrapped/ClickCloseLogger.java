/*
 * Coroutine body that records one close-click analytics event for the wrap screen each time it
 * runs, sending the same event name to both analytics loggers. It captures no state, so create
 * just builds a new instance, and invoke runs invokeSuspend once and returns Unit.
 */
package app.wrapped;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ClickCloseLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClickCloseLogger(2, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ClickCloseLogger logger = (ClickCloseLogger) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A failing logger is caught here, so the coroutine still completes with Unit. The
        // exception is handed to the static call, printed, and its message forwarded through
        // sendEvent.
        try {
            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
            AnalyticsEventLogger.trackEventAndGroup("CLICK_WRAP_CLOSE-OA_WRAP_2024", null);
            AnalyticsLogger.shared.logEventProtocol("CLICK_WRAP_CLOSE-OA_WRAP_2024");
        } catch (Exception e) {
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(e, null);
            AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
            e.printStackTrace();
            AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * arity is the number of lambda parameters; create always passes 2.
     */
    public ClickCloseLogger(int arity, Continuation completion) {
        super(arity, completion);
    }
}
