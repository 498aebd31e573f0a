/*
 * Firebase ObjectEncoder whose encode call never completes normally: the second argument is never
 * read, and every call ends in an exception. Callers share the single INSTANCE.
 */
package app.util;


import com.google.firebase.encoders.ObjectEncoder;

import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * apply always throws a ClassCastException for t (a NullPointerException for null).
 */
public final class ComponentRegistrarB implements ObjectEncoder {

  /**
   * Shared instance; the class has no instance fields, so one object can serve every caller.
   */
  public static final ComponentRegistrarB INSTANCE = new ComponentRegistrarB();

  @Override
  public final void encode(Object t, Object u) {
    Objects.requireNonNull(t);
    // Reached for every non-null t, whatever its runtime type.
    throw new ClassCastException();
  }

  static {
    Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
  }
}
