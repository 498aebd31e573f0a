/*
 * Maps each MethodToInvoke constant's runtime ordinal to a fixed case number from 1 to 7. A switch
 * can then branch on these numbers however the enum happens to be ordered at runtime.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke;

// Ordinal lookup table for switches over the message method kinds.
public abstract class MessageMethodSwitchMap2 {
  /**
   * Same layout as MessageMethodSwitchMap1: one slot per MethodToInvoke constant, 0 meaning no case label
   * matches.
   */
  public static final int[] messageMethodOrdinals = new int[MethodToInvoke.values().length];

  static {
    // If a constant's field is absent at runtime, NoSuchFieldError is caught here alone, so that
    // slot stays 0 and the later stores still run.
    try {
      messageMethodOrdinals[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      // E.g. if NEW_BUILDER has ordinal 1 at runtime, slot 1 holds 2 and the switch takes its case
      // 2.
      messageMethodOrdinals[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      messageMethodOrdinals[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      messageMethodOrdinals[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      messageMethodOrdinals[MethodToInvoke.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      messageMethodOrdinals[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      messageMethodOrdinals[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
