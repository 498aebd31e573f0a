/*
 * A Firebase ObjectEncoder singleton whose class initializer builds one protobuf descriptor, tag 1
 * with default int encoding; encode throws for every input.
 */
package app.paywall;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class SingleBindingRegistry implements com.google.firebase.encoders.ObjectEncoder {
    public static final SingleBindingRegistry INSTANCE = new SingleBindingRegistry();

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null argument fails here with NullPointerException; anything else gets
        // ClassCastException.
        Objects.requireNonNull(obj);
        throw new ClassCastException();
    }
}
