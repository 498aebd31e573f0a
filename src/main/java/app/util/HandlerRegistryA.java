/*
 * A singleton ObjectEncoder. Loading the class creates INSTANCE and then runs the static block,
 * which builds seven one-entry unmodifiable maps from Protobuf.class to a Protobuf annotation
 * carrying tags 1 through 7. encode completes only by throwing: NullPointerException for a null
 * target and ClassCastException for any other. The class holds no state beyond INSTANCE.
 */
package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class HandlerRegistryA implements ObjectEncoder
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final HandlerRegistryA INSTANCE = new HandlerRegistryA();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers one binding per tag, from 1 to 7.
   static
   {
      // Every binding pairs Protobuf.class with a ClickHandler that differs only in its
      // tag. The error value is always Protobuf.IntEncoding.DEFAULT.
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      // Each map is a HashMap copy wrapped by Collections.unmodifiableMap, so its single entry
      // cannot be changed through the result.
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(5).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(6).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      // Tag 7 is the highest built here, and another tag would take one more line of the same
      // form.
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(7).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
   }

   // -------------------------------------------------------------------------------------------
   // Operation

   @Override
   public final void encode(Object target, Object schema)
   {
      // Never returns normally. It throws a ClassCastException for the target, and
      // schema is ignored.
      Objects.requireNonNull(target);
      // Reached only for a non-null target, so a caller relying on encode for output always gets
      // an exception.
      throw new ClassCastException();
   }

   // -------------------------------------------------------------------------------------------

} // end class
