/*
 * Coroutine body that records a success analytics event and then calls onSuccess on a
 * ResponseCallback. invoke builds a fresh copy bound to the given continuation through create and
 * runs invokeSuspend once with Unit. invokeSuspend never suspends, so all the work finishes in
 * that one call.
 */
package app.auth.flow;

import app.analytics.AnalyticsEventLogger;
import app.callbacks2.ResponseCallback;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AnalyticsSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives onSuccess after the analytics step, whether or not that step threw.
     */
    public final ResponseCallback callback;

    public AnalyticsSuccessHandler(ResponseCallback responseCallback, Continuation continuation) {
        // Arity 2 matches the Function2 shape of one receiver argument plus the continuation.
        super(2, continuation);
        this.callback = responseCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsSuccessHandler(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AnalyticsSuccessHandler handler = (AnalyticsSuccessHandler) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            AnalyticsEventLogger.trackEventAndGroup("TPA_GET_CALL_SUCCESS-V3_TPA_PAGE", null);
            AnalyticsLogger.shared.logEventProtocol("TPA_GET_CALL_SUCCESS-V3_TPA_PAGE");
        } catch (Exception e2) {
            // The exception is passed to ZennonixNonFatals.a, printed and logged, and is not
            // rethrown, so the callback below still runs.
            ZennonixNonFatals.a(e2, null);
            AnalyticsLogger logger = AnalyticsLogger.shared;
            e2.printStackTrace();
            AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", e2.getMessage(), 3);
        }
        this.callback.onSuccess();
        return Unit.INSTANCE;
    }
}
