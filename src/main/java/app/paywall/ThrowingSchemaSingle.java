/*
 * Defines a singleton ObjectEncoder that builds one protobuf field descriptor, tag 1 with DEFAULT
 * integer encoding, when its class is initialized.
 */
package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingSchemaSingle implements ObjectEncoder {
    public static final ThrowingSchemaSingle INSTANCE = new ThrowingSchemaSingle();

    static {
        Class cls = Protobuf.class;
        Protobuf.IntEncoding scopeType = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding = AtProtobuf.builder().tag(1).intEncoding(scopeType).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls, binding)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // A null first argument throws NullPointerException; every other call throws
        // ClassCastException, so no encoding occurs.
        Objects.requireNonNull(obj);
        throw new ClassCastException();
    }
}
