package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;

/**
 * Singleton operation whose handle always throws; its static block registers eight service
 * bindings for AppContext when the class is first loaded.
 */
public final class EightTypeRegistrar implements app.encoding.Operation {
    public static final EightTypeRegistrar INSTANCE = new EightTypeRegistrar();

    @Override // app.encoding.Operation
    public final void handle(Object executor, Object reason) {
        // handle never returns normally: it always throws the error built from the executor, and
        // reason is ignored.
        throw HashUtils.newError(executor);
    }

    static {
        Class<AppContext> contextType1 = AppContext.class;
        ScopeType scope1 = ScopeType.DEFAULT;
        // Bindings are registered in order 1 to 8, each with DEFAULT scope; registration runs once
        // per class load because it sits in the static initializer.
        HashCombiner.register(HashCombiner.describe(contextType1, new ServiceBinding(1, scope1)));
        Class<AppContext> contextType2 = AppContext.class;
        ScopeType scope2 = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.describe(contextType2, new ServiceBinding(2, scope2)));
        Class<AppContext> contextType3 = AppContext.class;
        ScopeType scope3 = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.describe(contextType3, new ServiceBinding(3, scope3)));
        Class<AppContext> contextType4 = AppContext.class;
        ScopeType scope4 = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.describe(contextType4, new ServiceBinding(4, scope4)));
        Class<AppContext> contextType5 = AppContext.class;
        ScopeType scope5 = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.describe(contextType5, new ServiceBinding(5, scope5)));
        Class<AppContext> contextType6 = AppContext.class;
        ScopeType scope6 = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.describe(contextType6, new ServiceBinding(6, scope6)));
        Class<AppContext> contextType7 = AppContext.class;
        ScopeType scope7 = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.describe(contextType7, new ServiceBinding(7, scope7)));
        Class<AppContext> contextType8 = AppContext.class;
        ScopeType scope8 = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.describe(contextType8, new ServiceBinding(8, scope8)));
    }
}
