/*
 * Builder created from a default message instance that is handed to the superclass; clone and
 * getDefaultInstanceForType return inherited members.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.U_2;
import com.google.crypto.tink.shaded.protobuf.u_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

public final class ProtoMessageBuilder extends u_2 implements U_2 {

  public ProtoMessageBuilder(x_2 defaultInstance) {
    super(defaultInstance);
  }

  @Override
  public final Object clone() {
    return c_4();
  }

  @Override
  public final x_2 getDefaultInstanceForType() {
    return a;
  }
}
