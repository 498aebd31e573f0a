/*
 * A singleton ObjectEncoder. Its static initializer runs after INSTANCE is created and builds six
 * one-entry unmodifiable maps, each from Protobuf.class to a Protobuf annotation with tags 1
 * through 6 and the default int encoding. encode produces no output: a null target throws
 * NullPointerException and any other target throws ClassCastException.
 */
package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class SyntheticMarker implements ObjectEncoder
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final SyntheticMarker INSTANCE = new SyntheticMarker();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers one binding per tag, from 1 to 6.
   static
   {
      // All six bindings use Protobuf.class and Protobuf.IntEncoding.DEFAULT. Only the
      // ClickHandler tag changes.
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      // Each map is an unmodifiable view over a HashMap copy of a singleton map.
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(5).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
      // Tag 6 is the highest built, and another tag would take one more line of the same form.
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(6).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
   }

   // -------------------------------------------------------------------------------------------
   // Operation

   @Override
   public final void encode(Object target, Object schema)
   {
      // Never returns normally. It throws a ClassCastException for the target, and schema
      // is unused.
      Objects.requireNonNull(target);
      // Only a non-null target reaches this throw, because requireNonNull rejects null first.
      throw new ClassCastException();
   }

   // -------------------------------------------------------------------------------------------

} // end class
