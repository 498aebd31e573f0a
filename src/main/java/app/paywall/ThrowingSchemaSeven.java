package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import encoding.Operation;

/**
 * Operation whose apply always throws the exception built from its first argument. The second
 * argument is ignored.
 */
public final class ThrowingSchemaSeven implements Operation {
    public static final ThrowingSchemaSeven INSTANCE = new ThrowingSchemaSeven();

    static {
        // On class initialization, registers seven ServiceBinding entries for AppContext with
        // DEFAULT scope, numbered 1 to 7 in that order. This runs once, at the first use of the
        // class, such as reading INSTANCE.
        Class cls = AppContext.class;
        ScopeType scopeType = ScopeType.DEFAULT;
        ServiceBinding binding = new ServiceBinding(1, scopeType);
        HashCombiner.register(HashCombiner.entryFor(cls, binding));
        Class cls2 = AppContext.class;
        ScopeType scopeType2 = ScopeType.DEFAULT;
        ServiceBinding binding2 = new ServiceBinding(2, scopeType2);
        HashCombiner.register(HashCombiner.entryFor(cls2, binding2));
        Class cls3 = AppContext.class;
        ScopeType scopeType3 = ScopeType.DEFAULT;
        ServiceBinding binding3 = new ServiceBinding(3, scopeType3);
        HashCombiner.register(HashCombiner.entryFor(cls3, binding3));
        Class cls4 = AppContext.class;
        ScopeType scopeType4 = ScopeType.DEFAULT;
        ServiceBinding binding4 = new ServiceBinding(4, scopeType4);
        HashCombiner.register(HashCombiner.entryFor(cls4, binding4));
        Class cls5 = AppContext.class;
        ScopeType scopeType5 = ScopeType.DEFAULT;
        ServiceBinding binding5 = new ServiceBinding(5, scopeType5);
        HashCombiner.register(HashCombiner.entryFor(cls5, binding5));
        Class cls6 = AppContext.class;
        ScopeType scopeType6 = ScopeType.DEFAULT;
        ServiceBinding binding6 = new ServiceBinding(6, scopeType6);
        HashCombiner.register(HashCombiner.entryFor(cls6, binding6));
        Class cls7 = AppContext.class;
        ScopeType scopeType7 = ScopeType.DEFAULT;
        ServiceBinding binding7 = new ServiceBinding(7, scopeType7);
        HashCombiner.register(HashCombiner.entryFor(cls7, binding7));
    }

    @Override
    public void apply(Object obj, Object obj2) {
        throw HashUtils.createException(obj);
    }
}
