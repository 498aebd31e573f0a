package app.proto;

import com.google.crypto.tink.shaded.protobuf.w_2;

// Ordinal lookup table for switches over the message method kinds.
public abstract class MessageMethodSwitchMap2 {
  /**
   * Same layout as MessageMethodSwitchMap1: one slot per w_2 constant, 0 meaning no case label
   * matches.
   */
  public static final int[] messageMethodOrdinals = new int[w_2.values().length];

  static {
    // A NoSuchFieldError from one constant skips just that entry; the rest of the table and class
    // initialisation still complete.
    try {
      messageMethodOrdinals[w_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      messageMethodOrdinals[w_2.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      messageMethodOrdinals[w_2.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      messageMethodOrdinals[w_2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      messageMethodOrdinals[w_2.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      messageMethodOrdinals[w_2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      messageMethodOrdinals[w_2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
