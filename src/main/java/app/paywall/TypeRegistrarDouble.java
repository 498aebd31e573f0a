package app.paywall;

import app.core.HashCombiner;
import app.errors.ErrorFactory;

public final class TypeRegistrarDouble implements com.google.firebase.encoders.ObjectEncoder {

    public static final TypeRegistrarDouble INSTANCE = new TypeRegistrarDouble();

    static {
        // Runs once at class initialization, binding AppContext for indices 1 and 2.
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
    }

    /**
     * Always throws; other is ignored.
     */
    @Override
    public final void encode(Object subject, Object other) {
        throw ErrorFactory.forValue(subject);
    }
}
