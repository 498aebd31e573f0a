/*
 * A shared function that requires a non-null Throwable, ignores it and returns Unit; a null
 * argument makes it throw.
 */
package app.continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IgnoreErrorHandler implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override
    public final Object invoke(Object th) {
        Intrinsics.checkNotNullParameter((Throwable) th, "it");
        return Unit.INSTANCE;
    }
}
