/*
 * A Function0 that builds a new HttpLoggingConfig on every invoke. INSTANCE describes the
 * no-argument constructor as a function reference of arity 0.
 */
package net.jalvovia.client;

public final class ConfigBuilderFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public static final ConfigBuilderFactory INSTANCE = new ConfigBuilderFactory(0, HttpLoggingConfig.class, "<init>", "<init>()V", 0);

    public ConfigBuilderFactory(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new HttpLoggingConfig();
    }
}
