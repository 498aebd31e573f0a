package app.paywall;

import app.core.HashCombiner;
import app.errors.ErrorFactory;

public final class TypeRegistrarSeptuple implements com.google.firebase.encoders.ObjectEncoder {

    public static final TypeRegistrarSeptuple INSTANCE = new TypeRegistrarSeptuple();

    static {
        // Runs once when the class initializes, after INSTANCE exists, binding AppContext for
        // indices 1 to 7 in the default scope, one registration per index.
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(3, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(4, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(5, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(6, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(7, ScopeType.DEFAULT)));
    }

    /**
     * Never returns normally: every call throws the error built from subject, and other is
     * ignored.
     */
    @Override
    public final void encode(Object subject, Object other) {
        throw ErrorFactory.forValue(subject);
    }
}
