package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Singleton Operation. Class loading registers three bindings once.
 */
public final class HandlerRegistryE implements ObjectEncoder
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final HandlerRegistryE INSTANCE = new HandlerRegistryE();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers one binding per tag, from 1 to 3.
   static
   {
      // Same handler class and Protobuf.IntEncoding.DEFAULT for every tag.
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
   }

   // -------------------------------------------------------------------------------------------
   // Operation

   @Override
   public final void encode(Object target, Object schema)
   {
      // Never returns normally. It throws a ClassCastException for target and ignores schema.
      Objects.requireNonNull(target);
      throw new ClassCastException();
   }

   // -------------------------------------------------------------------------------------------

} // end class
