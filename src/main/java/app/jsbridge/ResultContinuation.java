/*
 * Adapts a coroutine continuation into a ValueConsumer, so a suspended caller resumes with a
 * script's string result. The value must be a non-null String; any other type fails the cast.
 */
package app.jsbridge;


import app.vault.ValueConsumer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ResultContinuation implements ValueConsumer {
    public final Continuation continuation;

    public ResultContinuation(Continuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override
    // app.vault.ValueConsumer
    public final void accept(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "value");
        this.continuation.resumeWith(str);
    }
}
