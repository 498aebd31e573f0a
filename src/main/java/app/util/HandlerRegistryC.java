/*
 * A singleton ObjectEncoder. The static initializer runs after INSTANCE is created and builds five
 * one-entry unmodifiable maps from Protobuf.class to Protobuf annotations for tags 1 to 5, each
 * with the default int encoding. encode writes nothing and ends by throwing: NullPointerException
 * for a null target, ClassCastException otherwise.
 */
package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class HandlerRegistryC implements ObjectEncoder
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final HandlerRegistryC INSTANCE = new HandlerRegistryC();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers one binding per tag, from 1 to 5.
   static
   {
      // Each binding pairs Protobuf.class with a ClickHandler tag and
      // Protobuf.IntEncoding.DEFAULT.
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      // The entries differ only in the tag handed to AtProtobuf.builder().
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      // Tag 5 is the last one built.
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(5).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
   }

   // -------------------------------------------------------------------------------------------
   // Operation

   @Override
   public final void encode(Object target, Object schema)
   {
      // Never returns normally. It throws a ClassCastException for target, and schema is unused.
      Objects.requireNonNull(target);
      // Only a non-null target gets this far, because requireNonNull rejects null first.
      throw new ClassCastException();
   }

   // -------------------------------------------------------------------------------------------

} // end class
