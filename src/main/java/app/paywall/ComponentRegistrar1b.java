/*
 * ObjectEncoder singleton shared through INSTANCE. Its static block builds a single Protobuf field
 * descriptor, tag 1, with default integer encoding. encode accepts no value: null gives
 * NullPointerException and anything else ClassCastException.
 */
package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ComponentRegistrar1b implements ObjectEncoder {
   public static final ComponentRegistrar1b INSTANCE = new ComponentRegistrar1b();

   static {
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
   }

   @Override
   public final void encode(Object value, Object target) {
      Objects.requireNonNull(value);
      throw new ClassCastException();
   }
}
