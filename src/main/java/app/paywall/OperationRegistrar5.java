package app.paywall;

import app.core.HashCombiner;
import app.errors.Errors;
import app.ops.Operation;

public final class OperationRegistrar5 implements Operation {

    public static final OperationRegistrar5 INSTANCE = new OperationRegistrar5();

    static {
        Class<AppContext> cls = AppContext.class;
        ScopeType scopeType = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.entry(cls, new ScopeBinding(1, scopeType)));
    }

    static {
        Class<AppContext> cls = AppContext.class;
        ScopeType scopeType = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.entry(cls, new ScopeBinding(2, scopeType)));
    }

    static {
        Class<AppContext> cls = AppContext.class;
        ScopeType scopeType = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.entry(cls, new ScopeBinding(3, scopeType)));
    }

    static {
        Class<AppContext> cls = AppContext.class;
        ScopeType scopeType = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.entry(cls, new ScopeBinding(4, scopeType)));
    }

    static {
        Class<AppContext> cls = AppContext.class;
        ScopeType scopeType = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.entry(cls, new ScopeBinding(5, scopeType)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        throw Errors.unexpected(obj);
    }
}
