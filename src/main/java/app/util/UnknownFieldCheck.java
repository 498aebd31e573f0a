package app.util;

import exceptions.LoadLogoCoroutine;

public abstract class UnknownFieldCheck {
  /**
   * Always throws LoadLogoCoroutine, with the tag in the message.
   */
  public static final void throwUnknownField(int tag) {
    throw new LoadLogoCoroutine(
        ("An unknown field for index " + tag));
  }
}
