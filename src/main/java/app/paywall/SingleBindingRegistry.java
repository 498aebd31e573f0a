package app.paywall;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class SingleBindingRegistry implements com.google.firebase.encoders.ObjectEncoder {
    public static final SingleBindingRegistry INSTANCE = new SingleBindingRegistry();

    static {
        // Registers a single entry, number 1, once on class load.
        A.w0_2.z(A.w0_2.t(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build()));
    }

    /**
     * Always throws.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw Q9.a_2.i(obj);
    }
}
