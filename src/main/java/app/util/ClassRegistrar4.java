/*
 * A ValueEncoder singleton that builds one Protobuf descriptor, tag one, when loaded; its encode
 * method always throws.
 */
package app.util;

import com.google.firebase.encoders.ValueEncoder;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassRegistrar4 implements ValueEncoder {
    public static final ClassRegistrar4 INSTANCE = new ClassRegistrar4();

    static {
        // The descriptor uses default int encoding inside an unmodifiable single-entry map.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Null throws NullPointerException; anything else throws ClassCastException.
        Objects.requireNonNull(obj);
        throw new ClassCastException();
    }
}
