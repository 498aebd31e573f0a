/*
 * A two-argument coroutine lambda object. create builds a new instance of arity 2 holding its
 * first argument in value, and invoke runs such a fresh instance only when the argument is null.
 */
package zennonix.feedback;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DiagnosticsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DiagnosticsSuspendLambda lambda = new DiagnosticsSuspendLambda(2, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // With a null argument, the requireNonNull in invokeSuspend throws NullPointerException
        // before throw null is reached. Any other argument leads to the ClassCastException below.
        if (obj == null) {
            ((DiagnosticsSuspendLambda) create(null, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws a ClassCastException for value, which create set from its
        // argument.
        Objects.requireNonNull(value);
        throw new ClassCastException();
    }

    public DiagnosticsSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
