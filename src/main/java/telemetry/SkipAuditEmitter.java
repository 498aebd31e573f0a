/*
 * Suspending edit block for a DataStore preferences update that stores one boolean under the fixed
 * SKIP_AUDIT key. Each call to invoke goes through create, which copies the flag into a new
 * instance and attaches the MutablePreferences. invokeSuspend then writes the flag in one step.
 */
package telemetry;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;

// ========================================================================
// SKIP_AUDIT
// ========================================================================

public final class SkipAuditEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public SkipAuditEmitter(boolean val, kotlin.coroutines.Continuation c) {
        super(2, c);
        this.value = val;
    }

    public final boolean value;
    /**
     * Holds the MutablePreferences set by create. It stays null on an instance built only by the
     * constructor.
     */
    public Object collector;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation c) {
        SkipAuditEmitter emitter = new SkipAuditEmitter(value, c);
        emitter.collector = obj;
        return emitter;
    }

    @Override
    public final Object invoke(Object obj, Object c) {
        return ((SkipAuditEmitter) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) c)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences myCollector = (MutablePreferences) this.collector;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown before anything is written.
        ResultKt.throwOnFailure(result);
        Preferences.Key key = new Preferences.Key("SKIP_AUDIT");
        Object v = this.value;
        myCollector.getClass();
        myCollector.set(key, v);
        return kotlin.Unit.INSTANCE;
    }
}
