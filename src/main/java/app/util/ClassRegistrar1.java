package app.util;

import app.core.HashCombiner;
import encoding.ValueEncoder;
import app.paywall.HashUtils;

/**
 * Encoder whose reject always throws the exception built from its first argument.
 */
public final class ClassRegistrar1 implements ValueEncoder {
    public static final ClassRegistrar1 INSTANCE = new ClassRegistrar1();

    static {
        HashCombiner.unmodifiableCopy(HashCombiner.singletonMap(FieldTag.class, new ClickHandler(1, ServerError.DEFAULT)));
        HashCombiner.unmodifiableCopy(HashCombiner.singletonMap(FieldTag.class, new ClickHandler(2, ServerError.DEFAULT)));
        HashCombiner.unmodifiableCopy(HashCombiner.singletonMap(FieldTag.class, new ClickHandler(3, ServerError.DEFAULT)));
        HashCombiner.unmodifiableCopy(HashCombiner.singletonMap(FieldTag.class, new ClickHandler(4, ServerError.DEFAULT)));
        HashCombiner.unmodifiableCopy(HashCombiner.singletonMap(FieldTag.class, new ClickHandler(5, ServerError.DEFAULT)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw HashUtils.exceptionFor(obj);
    }
}
