package app.paywall;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class TripleOptionRegistry implements com.google.firebase.encoders.ObjectEncoder {
    public static final TripleOptionRegistry INSTANCE = new TripleOptionRegistry();

    static {
        // Runs once on class load and registers entries 1 to 3 with DEFAULT.
        A.w0_2.z(A.w0_2.t(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build()));
        A.w0_2.z(A.w0_2.t(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build()));
        A.w0_2.z(A.w0_2.t(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build()));
    }

    /**
     * Always throws.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw Q9.a_2.i(obj);
    }
}
