package telemetry;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// ========================================================================
// String config
// ========================================================================

public final class StringValueEmitter extends td.i implements Bd.n_2 {
    /**
     * Two-argument suspend block that writes the captured string under a caller-given key.
     */
    public StringValueEmitter(String key, String val, rd.c_2 c) {
        super(2, c);
        this.key = key;
        this.value = val;
    }

    public final String key;
    public final String value;
    public Object collector;

    @Override
    public final rd.c_2 create(Object obj, rd.c_2 c) {
        // Each run gets a fresh copy bound to its own collector, carrying the same key and value.
        StringValueEmitter emitter = new StringValueEmitter(key, value, c);
        emitter.collector = obj;
        return emitter;
    }

    @Override
    public final Object i(Object obj, Object c) {
        return ((StringValueEmitter) create((MutablePreferences) obj, (rd.c_2) c)).invokeSuspend(nd.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences myCollector = (MutablePreferences) this.collector;
        sd.a_2 suspended = sd.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before anything is written.
        L6.Q4_2.c(result);
        Preferences.Key key = new Preferences.Key(this.key);
        // Passed on as is; nothing here checks the value for null.
        Object v = this.value;
        myCollector.getClass();
        myCollector.set(key, v);
        return nd.C_2.a;
    }
}
