/*
 * Suspending edit block for a DataStore preferences update that stores one int threshold under the
 * fixed SEND_LOGS_COUNT_THRESHOLD key. invoke builds a fresh copy through create that holds the
 * received MutablePreferences. It then runs invokeSuspend on that copy, which writes the boxed
 * Integer and returns Unit without ever suspending.
 */
package telemetry;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;

// ========================================================================
// SEND_LOGS_COUNT_THRESHOLD
// ========================================================================

public final class SendLogsThresholdEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public SendLogsThresholdEmitter(int threshold, kotlin.coroutines.Continuation c) {
        super(2, c);
        this.threshold = threshold;
    }

    public final int threshold;
    /**
     * Filled only by create. Each invocation gets its own copy, so one instance can be reused for
     * several edits.
     */
    public Object collector;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation c) {
        SendLogsThresholdEmitter emitter = new SendLogsThresholdEmitter(threshold, c);
        emitter.collector = obj;
        return emitter;
    }

    @Override
    public final Object invoke(Object obj, Object c) {
        return ((SendLogsThresholdEmitter) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) c)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences myCollector = (MutablePreferences) this.collector;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Preferences.Key key = new Preferences.Key("SEND_LOGS_COUNT_THRESHOLD");
        Object v = new Integer(this.threshold);
        // getClass acts as a null check and throws NullPointerException if no preferences were
        // attached.
        myCollector.getClass();
        myCollector.set(key, v);
        return kotlin.Unit.INSTANCE;
    }
}
