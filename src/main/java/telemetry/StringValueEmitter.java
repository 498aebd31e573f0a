/*
 * Suspending edit block for a DataStore preferences update that stores one string under a key
 * chosen by the caller. invoke hands the MutablePreferences to create, which returns a new
 * instance carrying the same key and value. invokeSuspend on that instance performs the single
 * write and returns Unit directly.
 */
package telemetry;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;

// ========================================================================
// String config
// ========================================================================

public final class StringValueEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public StringValueEmitter(String key, String val, kotlin.coroutines.Continuation c) {
        super(2, c);
        this.key = key;
        this.value = val;
    }

    public final String key;
    public final String value;
    public Object collector;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation c) {
        StringValueEmitter emitter = new StringValueEmitter(key, value, c);
        // The edit target lives on the copy, not on the instance the caller holds.
        emitter.collector = obj;
        return emitter;
    }

    @Override
    public final Object invoke(Object obj, Object c) {
        return ((StringValueEmitter) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) c)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences myCollector = (MutablePreferences) this.collector;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A new key object is built from the stored name on each run.
        Preferences.Key key = new Preferences.Key(this.key);
        Object v = this.value;
        // Throws NullPointerException before the write if no preferences were attached.
        myCollector.getClass();
        myCollector.set(key, v);
        return kotlin.Unit.INSTANCE;
    }
}
