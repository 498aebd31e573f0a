/*
 * A Kotlin function-reference object standing for Sequence.iterator, so that method can be passed
 * wherever a Function1 is expected. The shared ITERATOR_FUNCTION instance is built once, and each
 * invoke returns a new iterator from the sequence passed in.
 */
package app.vault.dispatch2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;

public final class IteratorFunctionReference extends FunctionReferenceImpl implements Function1 {

    /**
     * Arity 1, the owner class, the name and the JVM signature describe the reference for
     * reflection and equality; flags 0 selects no extra options.
     */
    public static final IteratorFunctionReference ITERATOR_FUNCTION = new IteratorFunctionReference(1, Sequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IteratorFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Sequence sequence = (Sequence) obj;
        // A null argument is rejected here, before iterator() is called.
        Intrinsics.checkNotNullParameter(sequence, "p0");
        return sequence.iterator();
    }
}
