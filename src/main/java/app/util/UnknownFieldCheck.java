package app.util;

import exceptions.LoadLogoCoroutine;

public abstract class UnknownFieldCheck {
  /**
   * Always throws LoadLogoCoroutine, with the tag in the message.
   */
  public static final void throwUnknownField(int tag) {
    throw new LoadLogoCoroutine(
        com.google.crypto.tink.shaded.protobuf.W_2.h(tag, "An unknown field for index "));
  }
}
