package app.paywall;

import app.core.HashCombiner;
import app.errors.Errors;
import app.ops.Operation;

public final class OperationRegistrar1 implements Operation {

    public static final OperationRegistrar1 INSTANCE = new OperationRegistrar1();

    static {
        Class<AppContext> cls = AppContext.class;
        ScopeType scopeType = ScopeType.DEFAULT;
        HashCombiner.register(HashCombiner.entry(cls, new ScopeBinding(1, scopeType)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        throw Errors.unexpected(obj);
    }
}
