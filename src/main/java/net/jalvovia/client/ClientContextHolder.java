/*
 * Wraps one non-null e_2 context, and the constructor rejects null.
 */
package net.jalvovia.client;

import fd.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class ClientContextHolder {
    public final e_2 context;

    public ClientContextHolder(e_2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
