/*
 * Zero-argument Kotlin function whose every call builds a new Gson that reads and writes only
 * fields annotated with @Expose; INSTANCE is the shared function object.
 */
package app.security;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonFactoryFunction extends Lambda implements Function0 {
    public static final GsonFactoryFunction INSTANCE = new GsonFactoryFunction(0);

    @Override
    public final Object invoke() {
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        return builder.create();
    }

    public GsonFactoryFunction(int arity) {
        super(arity);
    }
}
