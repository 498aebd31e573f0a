/*
 * Function reference to ObserverConfig's no-argument constructor, used as a plugin's config
 * factory. Each invoke builds a new ObserverConfig whose block is a fresh ResponseObserverSuspend
 * and whose config stays null. Calls therefore share no state.
 */
package app.responses;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ResponseDataFactory extends FunctionReferenceImpl implements Function0 {
    public static final ResponseDataFactory DEFAULT_FACTORY = new ResponseDataFactory(0, ObserverConfig.class, "<init>", "<init>()V", 0);

    public ResponseDataFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        ObserverConfig config = new ObserverConfig();
        ResponseObserverSuspend resp = new ResponseObserverSuspend(2, null);
        config.block = resp;
        return config;
    }
}
