package app.util;

import app.core.HashCombiner;
import encoding.ValueEncoder;
import app.paywall.HashUtils;

/**
 * Encoder that throws on reject; static setup builds three maps.
 */
public final class ClassRegistrar3 implements ValueEncoder {
    public static final ClassRegistrar3 INSTANCE = new ClassRegistrar3();

    static {
        // Ids 1 to 3; results discarded.
        HashCombiner.unmodifiableCopy(HashCombiner.singletonMap(FieldTag.class, new ClickHandler(1, ServerError.DEFAULT)));
        HashCombiner.unmodifiableCopy(HashCombiner.singletonMap(FieldTag.class, new ClickHandler(2, ServerError.DEFAULT)));
        HashCombiner.unmodifiableCopy(HashCombiner.singletonMap(FieldTag.class, new ClickHandler(3, ServerError.DEFAULT)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw HashUtils.exceptionFor(obj);
    }
}
