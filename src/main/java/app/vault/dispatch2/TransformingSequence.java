/*
 * Lazily maps every element of the wrapped sequence through transformer. Each call to iterator()
 * starts a new pass over a, and nothing is computed until elements are requested.
 */
package app.vault.dispatch2;

import kotlin.jvm.functions.Function1;


import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class TransformingSequence implements Sequence {

    public final Sequence a;
    public final Function1 transformer;

    public TransformingSequence(Sequence a, Function1 transformer) {
        // Only the transformer is checked for null; a is stored without a check.
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.a = a;
        this.transformer = transformer;
    }

    @Override // Sequence
    public final Iterator iterator() {
        return new TransformingIterator(this);
    }
}
