package app.paywall;

import app.core.HashCombiner;
import app.errors.ErrorFactory;

public final class TypeRegistrarQuadruple implements com.google.firebase.encoders.ObjectEncoder {

    public static final TypeRegistrarQuadruple INSTANCE = new TypeRegistrarQuadruple();

    static {
        // Runs once when the class initializes, after INSTANCE exists, binding AppContext for
        // indices 1 to 4 in the default scope.
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(3, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(4, ScopeType.DEFAULT)));
    }

    /**
     * Always throws the error built from subject; other is ignored.
     */
    @Override
    public final void encode(Object subject, Object other) {
        throw ErrorFactory.forValue(subject);
    }
}
