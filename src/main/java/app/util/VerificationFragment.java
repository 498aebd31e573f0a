package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Singleton Operation. Loading the class registers a single binding, once.
 */
public final class VerificationFragment implements ObjectEncoder
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final VerificationFragment INSTANCE = new VerificationFragment();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers the binding for tag 1.
   static
   {
      // Pairs Protobuf.class with tag 1 and Protobuf.IntEncoding.DEFAULT.
      Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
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
