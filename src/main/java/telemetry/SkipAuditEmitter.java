package telemetry;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// ========================================================================
// SKIP_AUDIT
// ========================================================================

public final class SkipAuditEmitter extends td.i implements Bd.n_2 {
    /**
     * Two-argument suspend block that writes the captured boolean under the SKIP_AUDIT key.
     */
    public SkipAuditEmitter(boolean val, rd.c_2 c) {
        super(2, c);
        this.value = val;
    }

    public final boolean value;
    public Object collector;

    @Override
    public final rd.c_2 create(Object obj, rd.c_2 c) {
        // Each run gets a fresh copy bound to its own collector, so one instance can be invoked
        // many times.
        SkipAuditEmitter emitter = new SkipAuditEmitter(value, c);
        emitter.collector = obj;
        return emitter;
    }

    @Override
    public final Object i(Object obj, Object c) {
        return ((SkipAuditEmitter) create((MutablePreferences) obj, (rd.c_2) c)).invokeSuspend(nd.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences myCollector = (MutablePreferences) this.collector;
        sd.a_2 suspended = sd.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before anything is written.
        L6.Q4_2.c(result);
        Preferences.Key key = new Preferences.Key("SKIP_AUDIT");
        Object v = this.value;
        myCollector.getClass();
        myCollector.set(key, v);
        return nd.C_2.a;
    }
}
