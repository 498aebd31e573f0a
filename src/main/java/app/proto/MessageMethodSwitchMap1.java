package app.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke;

// Ordinal lookup table for switches over the message method kinds.
public abstract class MessageMethodSwitchMap1 {
  /**
   * Sized from MethodToInvoke.values() at runtime, so every constant has a slot; any slot not set below stays
   * 0, which a switch reads as its default branch.
   */
  public static final int[] messageMethodOrdinals = new int[MethodToInvoke.values().length];

  static {
    // Each store has its own guard so that one constant missing from MethodToInvoke at runtime leaves only
    // its slot at 0.
    try {
      messageMethodOrdinals[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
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
