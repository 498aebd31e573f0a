package app.util;

import app.core.HashCombiner;
import encoding.ValueEncoder;
import app.paywall.HashUtils;

/**
 * Encoder that throws on reject; static setup builds two maps.
 */
public final class ClassRegistrar6 implements ValueEncoder {
    public static final ClassRegistrar6 INSTANCE = new ClassRegistrar6();

    static {
        // Ids 1 and 2; results discarded.
        HashCombiner.unmodifiableCopy(HashCombiner.singletonMap(FieldTag.class, new ClickHandler(1, ServerError.DEFAULT)));
        HashCombiner.unmodifiableCopy(HashCombiner.singletonMap(FieldTag.class, new ClickHandler(2, ServerError.DEFAULT)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw HashUtils.exceptionFor(obj);
    }
}
