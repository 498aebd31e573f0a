package app.util;

import app.core.HashCombiner;
import encoding.ValueEncoder;
import app.paywall.HashUtils;

/**
 * Encoder that throws on reject; static setup builds a single map.
 */
public final class ClassRegistrar7 implements ValueEncoder {
    public static final ClassRegistrar7 INSTANCE = new ClassRegistrar7();

    static {
        // Only id 1 is built here.
        HashCombiner.unmodifiableCopy(HashCombiner.singletonMap(FieldTag.class, new ClickHandler(1, ServerError.DEFAULT)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw HashUtils.exceptionFor(obj);
    }
}
