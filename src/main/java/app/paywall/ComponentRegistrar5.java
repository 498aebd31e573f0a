/*
 * ObjectEncoder singleton shared through INSTANCE. Its static block builds one Protobuf field
 * descriptor per tag, 1 through 5, each with default integer encoding, once when the class loads.
 * encode accepts no value: null gives NullPointerException and anything else ClassCastException.
 */
package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ComponentRegistrar5 implements ObjectEncoder {
   public static final ComponentRegistrar5 INSTANCE = new ComponentRegistrar5();

   static {
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      // Tag numbers run consecutively with no gaps.
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(5).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
   }

   @Override
   public final void encode(Object value, Object target) {
      Objects.requireNonNull(value);
      // Reached for every non-null value, so callers must not hand real objects to this encoder.
      throw new ClassCastException();
   }
}
