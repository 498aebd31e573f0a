/*
 * A singleton ObjectEncoder that always throws from encode; its static block builds one Protobuf
 * annotation, tag 1 with default int encoding, in an unmodifiable single-entry map.
 */
package app.paywall;

import com.google.firebase.encoders.ObjectEncoder;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class BindingsGroupD implements ObjectEncoder {
    public static final BindingsGroupD INSTANCE = new BindingsGroupD();

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Null fails here, and every other value reaches the ClassCastException.
        Objects.requireNonNull(value);
        throw new ClassCastException();
    }
}
