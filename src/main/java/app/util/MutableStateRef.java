package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Singleton Operation. The first use of the class runs the static block once and registers four
 * bindings.
 */
public final class MutableStateRef implements ObjectEncoder
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final MutableStateRef INSTANCE = new MutableStateRef();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers one binding per tag, from 1 to 4.
   static
   {
      // All four bindings share Protobuf.class and Protobuf.IntEncoding.DEFAULT. Only the tag
      // differs.
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
   }

   // -------------------------------------------------------------------------------------------
   // Operation

   @Override
   public final void encode(Object target, Object schema)
   {
      // Never returns normally. It throws a ClassCastException for target, and schema is not read.
      Objects.requireNonNull(target);
      throw new ClassCastException();
   }

   // -------------------------------------------------------------------------------------------

} // end class
