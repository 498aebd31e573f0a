/*
 * ObjectEncoder singleton shared through INSTANCE. Its static block builds Protobuf field
 * descriptors for tags 1 and 2 with default integer encoding. encode accepts no value: null gives
 * NullPointerException and anything else ClassCastException.
 */
package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ComponentRegistrar1 implements ObjectEncoder {
   public static final ComponentRegistrar1 INSTANCE = new ComponentRegistrar1();

   static {
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
   }

   @Override
   public final void encode(Object value, Object target) {
      Objects.requireNonNull(value);
      // Reached for every non-null value, so no object can be encoded through this class.
      throw new ClassCastException();
   }
}
