/*
 * Converts between objects and JSON strings with the shared Gson from GsonProvider. It uses the
 * Type fixed at construction, so generic types keep their type arguments.
 */
package app.security;

import com.zoho.sdk.vault.util.GsonProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Type;

public final class JsonCodecFunction extends Lambda implements Function1 {
    public final int variant;
    public final Type javaType;

    public JsonCodecFunction(int variant, Type javaType) {
        super(1);
        this.variant = variant;
        this.javaType = javaType;
    }

    // Variant 0 encodes the argument to JSON, any other variant decodes a JSON string
    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    String json = GsonProvider.getGson().toJson(o, javaType);
                    // Throws a NullPointerException if Gson returns null.
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    return json;
                }
            default:
                {
                    String json = (String) o;
                    // A null string decodes to null without calling Gson; a non-String argument
                    // fails the cast.
                    return json == null ? null : GsonProvider.getGson().fromJson(json, javaType);
                }
        }
    }
}
