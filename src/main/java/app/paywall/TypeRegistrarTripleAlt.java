package app.paywall;

import app.core.HashCombiner;
import app.errors.ErrorFactory;

public final class TypeRegistrarTripleAlt implements com.google.firebase.encoders.ObjectEncoder {

    public static final TypeRegistrarTripleAlt INSTANCE = new TypeRegistrarTripleAlt();

    static {
        // Runs once when the class initializes, after INSTANCE exists, binding AppContext for
        // indices 1 to 3.
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(3, ScopeType.DEFAULT)));
    }

    /**
     * Always throws the error built from subject; other is ignored.
     */
    @Override
    public final void encode(Object subject, Object other) {
        throw ErrorFactory.forValue(subject);
    }
}
