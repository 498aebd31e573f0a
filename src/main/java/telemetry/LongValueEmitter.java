/*
 * Suspending edit block for a DataStore preferences update that writes one long under a key chosen
 * by the caller. Calling it with a MutablePreferences makes a fresh copy through create and stores
 * the preferences in that copy's collector. It then runs invokeSuspend, which writes the value and
 * finishes without suspending.
 */
package telemetry;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;

// ========================================================================
// Long config
// ========================================================================

public final class LongValueEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public LongValueEmitter(String key, long val, kotlin.coroutines.Continuation c) {
        super(2, c);
        this.key = key;
        this.value = val;
    }

    public final String key;
    public final long value;
    /**
     * Set only by create. An instance made through the constructor alone has no preferences to
     * write to.
     */
    public Object collector;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation c) {
        LongValueEmitter emitter = new LongValueEmitter(key, value, c);
        emitter.collector = obj;
        return emitter;
    }

    @Override
    public final Object invoke(Object obj, Object c) {
        return ((LongValueEmitter) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) c)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences myCollector = (MutablePreferences) this.collector;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(result);
        Preferences.Key key = new Preferences.Key(this.key);
        // Boxed as a Long so the stored value matches a long-typed key.
        Object v = new Long(this.value);
        myCollector.getClass();
        myCollector.set(key, v);
        return kotlin.Unit.INSTANCE;
    }
}
