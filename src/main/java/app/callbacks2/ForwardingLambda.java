package app.callbacks2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument lambda that hands its argument on to the wrapped function and returns its
 * result (ActionCallback types 5 and 6 invoke it with a success result).
 */
public final class ForwardingLambda extends Lambda implements Function1 {
    public final Function1 target;

    public ForwardingLambda(Function1 target) {
        super(1);
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        return this.target.invoke(value);
    }
}
