package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;

/**
 * Singleton operation whose handle always throws; its static block registers bindings 1 to 3 for
 * AppContext with DEFAULT scope when the class is loaded.
 */
public final class ThreeTypeRegistrarA implements app.encoding.Operation {
    public static final ThreeTypeRegistrarA INSTANCE = new ThreeTypeRegistrarA();

    @Override // app.encoding.Operation
    public final void handle(Object executor, Object reason) {
        throw HashUtils.newError(executor);
    }

    static {
        Class<AppContext> contextType1 = AppContext.class;
        ScopeType scope1 = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.describe(contextType1, new ServiceBinding(1, scope1)));
        Class<AppContext> contextType2 = AppContext.class;
        ScopeType scope2 = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.describe(contextType2, new ServiceBinding(2, scope2)));
        Class<AppContext> contextType3 = AppContext.class;
        ScopeType scope3 = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.describe(contextType3, new ServiceBinding(3, scope3)));
    }
}
