/*
 * Zero-argument function whose invoke returns Boolean.TRUE on every call; the shared INSTANCE is
 * built with arity 0, so callers can reuse it instead of allocating one.
 */
package ui.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueLambda extends Lambda implements Function0 {
    public static final AlwaysTrueLambda INSTANCE = new AlwaysTrueLambda(0);

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    public AlwaysTrueLambda(int arity) {
        super(arity);
    }
}
