package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import encoding.Operation;

/**
 * Operation whose apply always throws the exception built from its first argument. The second
 * argument is never read.
 */
public final class ThrowingSchemaEleven implements Operation {
    public static final ThrowingSchemaEleven INSTANCE = new ThrowingSchemaEleven();

    static {
        // Class initialization registers twelve ServiceBinding entries for AppContext, all with
        // DEFAULT scope, numbered 1 through 12 in ascending order. This happens once, the first
        // time the class is touched, for example through INSTANCE. Each entry goes through
        // HashCombiner.entryFor before it is registered.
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
        Class cls8 = AppContext.class;
        ScopeType scopeType8 = ScopeType.DEFAULT;
        ServiceBinding binding8 = new ServiceBinding(8, scopeType8);
        HashCombiner.register(HashCombiner.entryFor(cls8, binding8));
        Class cls9 = AppContext.class;
        ScopeType scopeType9 = ScopeType.DEFAULT;
        ServiceBinding binding9 = new ServiceBinding(9, scopeType9);
        HashCombiner.register(HashCombiner.entryFor(cls9, binding9));
        Class cls10 = AppContext.class;
        ScopeType scopeType10 = ScopeType.DEFAULT;
        ServiceBinding binding10 = new ServiceBinding(10, scopeType10);
        HashCombiner.register(HashCombiner.entryFor(cls10, binding10));
        Class cls11 = AppContext.class;
        ScopeType scopeType11 = ScopeType.DEFAULT;
        ServiceBinding binding11 = new ServiceBinding(11, scopeType11);
        HashCombiner.register(HashCombiner.entryFor(cls11, binding11));
        Class cls12 = AppContext.class;
        ScopeType scopeType12 = ScopeType.DEFAULT;
        ServiceBinding binding12 = new ServiceBinding(12, scopeType12);
        HashCombiner.register(HashCombiner.entryFor(cls12, binding12));
    }

    @Override
    public void apply(Object obj, Object obj2) {
        throw HashUtils.createException(obj);
    }
}
