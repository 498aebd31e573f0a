package app.paywall;

import app.core.HashCombiner;
import app.errors.ErrorFactory;

public final class TypeRegistrarNonuple implements com.google.firebase.encoders.ObjectEncoder {

    public static final TypeRegistrarNonuple INSTANCE = new TypeRegistrarNonuple();

    static {
        // Runs once when the class initializes, after INSTANCE is created, and binds AppContext
        // for indices 1 through 9, all in the default scope.
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(3, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(4, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(5, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(6, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(7, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(8, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(9, ScopeType.DEFAULT)));
    }

    /**
     * Never returns normally: each call throws the error built from subject, and other is ignored.
     */
    @Override
    public final void encode(Object subject, Object other) {
        throw ErrorFactory.forValue(subject);
    }
}
