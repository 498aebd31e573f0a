/*
 * Wrapper holding one ObserverContext; the constructor rejects null.
 */
package app.responses;

import contexts.ObserverContext;
import kotlin.jvm.internal.Intrinsics;


public final class ClientContext {
    public final ObserverContext context;

    public ClientContext(ObserverContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
